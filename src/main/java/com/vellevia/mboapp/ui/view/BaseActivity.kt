/*
 * Base for the app's activities: it locks them to portrait, logs lifecycle callbacks, and on each
 * resume refreshes the access token. Outside NativeLoginActivity, each resume also fetches remote
 * config and then runs the force-update check. It also offers shared transition animations and
 * builds message dialogs. Their button clicks go through the top-level handlers below, which
 * notify an optional BaseFragment.DialogClickListener and cancel the dialog. pgDialog holds one
 * loading dialog at a time: showProgressDialog replaces it, dismissProgressDialog hides it but
 * keeps the reference, and onDestroy dismisses and drops it.
 */
package com.vellevia.mboapp.ui.view

import timber.log.Timber

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.Task

import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.util.LoginUtil
import com.vellevia.mboapp.util.AppUtilKt.forceUpdateRequired

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseActivity : AppCompatActivity() {

    /**
     * The loading dialog this activity owns; null before the first showProgressDialog and after
     * onDestroy.
     */
    private var pgDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Timber.i("$localClassName onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a dialog still on screen is dismissed, since after dismissProgressDialog it is
        // already hidden.
        pgDialog?.takeIf { it.isShowing }
            ?.dismiss()
        pgDialog = null
        Timber.i("$localClassName onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Timber.i("$localClassName onPause")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background repeats the remote config
        // fetch.
        checkForceUpdate()
        Timber.i("$localClassName onResume")
        // A new scope on the main dispatcher is made on each resume, and the rest of onResume does
        // not wait for the token update.
        CoroutineScope(Dispatchers.Main).launch { LoginUtil.updateAccessToken() }
    }

    override fun onStop() {
        super.onStop()
        Timber.i("$localClassName onStop")
    }

    private fun checkForceUpdate() {
        // The login activity is skipped; for the rest, a null app instance or config anywhere in
        // the safe-call chain means no fetch. Because the listener is bound to this activity, the
        // task delivers it on the main thread and removes it when the activity stops.
        when (this) {
            is NativeLoginActivity -> return
            else -> MboApp.mboInstance?.firebaseRemoteConfig?.fetchAndActivate()?.addOnCompleteListener(this, ::onResultReceived)
        }
    }

    fun onResultReceived(forceUpdateResult: Task<Boolean>) {
        // Only success is checked: the Boolean result, which says whether newly fetched values
        // were activated, is ignored, so the check also runs when cached values stay in place.
        if (forceUpdateResult.isSuccessful) {
            // forceUpdateRequired is given an empty callback, so nothing more happens here after
            // it returns.
            forceUpdateRequired(this) {}
        }
    }

    fun setStatusBarColor(colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    fun backPressAnim(activity: BaseActivity?) {
        // A null activity finishes nothing and plays no animation; the activity that finishes may
        // differ from this one, yet the pop transition is applied on this activity.
        activity?.apply {
            finish()
            this@BaseActivity.popAnimation()
        }
    }

    fun fadeInAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun pushAnimation() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
    }

    fun popAnimation() {
        overridePendingTransition(R.anim.hold, R.anim.slide_to_right_exit)
    }

    fun dismissProgressDialog() {
        // The reference is kept, so a later showProgressDialog still dismisses it before replacing
        // it, and onDestroy can still reach it.
        pgDialog?.dismiss()
    }

    fun showErrorDialog(context: Context, msg: String, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(msg)
            setCancelable(isCancelable)
            setPositiveButton(getString(R.string.ok), ::onErrorDialogClick)
        }
        builder.create().show()
    }

    fun showOkDialog(
        context: Context,
        msg: String,
        isCancelable: Boolean,
        listener: BaseFragment.DialogClickListener?
    ) {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(msg)
            setCancelable(isCancelable)
            // OK notifies the listener first and then cancels the dialog.
            setPositiveButton(getString(R.string.ok)) { dialog, which -> onOkDialogClick(listener, dialog, which) }
        }
        builder.create().show()
    }

    fun showOkCancelDialog(
        context: Context,
        msg: String,
        positiveBtnText: String,
        negativeBtnText: String,
        isCancelable: Boolean,
        listener: BaseFragment.DialogClickListener?
    ) {
        val builder = AlertDialog.Builder(context).apply {
            setMessage(msg)
            setCancelable(isCancelable)
            setPositiveButton(positiveBtnText) { dialog, which -> onOkCancelPositiveClick(listener, dialog, which) }
            setNegativeButton(negativeBtnText) { dialog, which -> onOkCancelNegativeClick(listener, dialog, which) }
        }
        builder.create().show()
    }

    fun showToastShort(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call builds a new dialog, closes the one shown before and stores the new one as the one
     * that dismissProgressDialog and onDestroy close.
     */
    fun showProgressDialog(context: Context, message: String?) = getAlertDialog(context, R.layout.layout_loading_indicator, false, message)
            .apply {
                pgDialog?.dismiss()
                pgDialog = this
                // No dimming and a transparent window background, so only the inflated loading
                // layout shows over the screen.
                window?.setDimAmount(0f)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
            }

    private fun getAlertDialog(context: Context, layout: Int, cancelable: Boolean, message: String?): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // Inflated without a parent because setView makes the dialog its container.
        val layoutView = layoutInflater.inflate(layout, null)
        // A null message leaves whatever text the loading layout already gives pgTextView.
        message?.let { layoutView.findViewById<TextView>(R.id.pgTextView).text = message }
        builder.setView(layoutView)
        return builder.create().apply {
            // Only touches outside the dialog are governed here; setCancelable is never called on
            // this builder.
            setCanceledOnTouchOutside(cancelable)
        }
    }

}

/**
 * Private to this file, so the same-named handler in BaseFragment.kt does not clash; the click
 * needs no action beyond the dialog closing.
 */
private fun onErrorDialogClick(dialog: DialogInterface, which: Int) {
}

fun onOkDialogClick(
    listener: BaseFragment.DialogClickListener?,
    dialog: DialogInterface,
    which: Int
) {
    listener?.onPositiveClick()
    dialog.cancel()
}

fun onOkCancelPositiveClick(
    listener: BaseFragment.DialogClickListener?,
    dialog: DialogInterface,
    which: Int
) {
    listener?.onPositiveClick()
    dialog.cancel()
}

fun onOkCancelNegativeClick(
    listener: BaseFragment.DialogClickListener?,
    dialog: DialogInterface,
    which: Int
) {
    // The negative path cancels before notifying the listener, the reverse of the positive
    // handlers above.
    dialog.cancel()
    listener?.onNegativeClick()
}

/*
 * Base for the app's fragments: it logs lifecycle callbacks by full class name and offers a toast,
 * a reusable loading dialog and message dialogs. DialogClickListener is the callback shape shared
 * with BaseActivity's dialogs. In this file's showDialog, the OK button reaches the listener
 * through onDialogPositiveClick, while Cancel only closes the dialog. The loading dialog is
 * created once and is then shown and hidden again on later calls.
 */
package com.vellevia.mboapp.ui.view

import timber.log.Timber

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.vellevia.mboapp.R

open class BaseFragment : Fragment() {

    private var pgDialog: AlertDialog? = null

    /**
     * Implemented by callers of the dialog helpers here and in BaseActivity; passing a null
     * listener skips the callbacks.
     */
    interface DialogClickListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    fun showToastShort(msg: String) {
        // requireContext throws when the fragment is not attached, so this only works between
        // attach and detach.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showProgressDialog(context: Context): AlertDialog {
        // The dialog is built from the context of the first call; later calls reuse it and ignore
        // their own context.
        pgDialog = pgDialog ?: getAlertDialog(context, R.layout.layout_loading_indicator, false)

        pgDialog!!.apply {
            window?.let {
                it.setDimAmount(0f)
                it.setBackgroundDrawableResource(android.R.color.transparent)
            }
            show()
        }

        // Returned so callers hold the same instance that dismissProgressDialog hides.
        return pgDialog!!
    }

    fun dismissProgressDialog() {
        pgDialog?.dismiss()
    }

    private fun getAlertDialog(context: Context, layout: Int, cancelable: Boolean): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // Inflated without a parent and no message is set, so the layout's own text is what shows.
        val layoutView = layoutInflater.inflate(layout, null)
        builder.setView(layoutView)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }

    fun showErrorDialog(context: Context, msg: String, isCancelable: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setCancelable(isCancelable)
        builder.setPositiveButton(getString(R.string.ok), ::onErrorDialogClick)
        builder.create().show()
    }

    fun showDialog(
        context: Context,
        msg: String,
        isCancelable: Boolean,
        listener: DialogClickListener?
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setCancelable(isCancelable)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            onDialogPositiveClick(listener, dialog, which)
        }
        // The cancel handler receives no listener, so onNegativeClick is never called from this
        // dialog.
        builder.setNegativeButton(getString(R.string.cancel), ::onDialogCancelClick)
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i(javaClass.name + " onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i(javaClass.name + " onDestroy")
    }

    override fun onPause() {
        super.onPause()
        Timber.i(javaClass.name + " onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.i(javaClass.name + " onResume")
    }

    override fun onStop() {
        super.onStop()
        Timber.i(javaClass.name + " onStop")
    }

}

private fun onErrorDialogClick(dialog: DialogInterface, which: Int) {
}

fun onDialogPositiveClick(
    listener: BaseFragment.DialogClickListener?,
    dialog: DialogInterface,
    which: Int
) {
    listener?.onPositiveClick()
    dialog.cancel()
}

fun onDialogCancelClick(dialog: DialogInterface, which: Int) {
    dialog.cancel()
}

/*
 * Shows an unauthorized message with one action: notify by email. A tap logs an event and shows an
 * OK dialog. Confirming ends impersonation and closes the screen when in that flow. Otherwise it
 * shows progress and asks BrowserSignInViewModel to log out of the browser. The state observer
 * then reacts to LoggedOut: with no error it opens NativeLoginActivity and finishes, and with an
 * error it shows a toast and keeps this screen.
 */
package com.vellevia.mboapp.ui.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import timber.log.Timber
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ActivityUnauthorizedBinding
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserState
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnAuthorizedActivity : Hilt_UnAuthorizedActivity() {
    private lateinit var binding: ActivityUnauthorizedBinding
    private val browserSignInViewModel: BrowserSignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnauthorizedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without "UNAUTH_MSG" the text keeps whatever the layout defines.
        if (intent.extras != null && intent.extras!!.getString("UNAUTH_MSG") != null) {
            binding.neutralText.text = intent.extras!!.getString("UNAUTH_MSG")
        }

        binding.notify.setOnClickListener { onNotifyByMailClick() }
        addObserver()
    }

    private fun addObserver() {
        // Only LoggedOut is handled, so the progress dialog stays up through any other state.
        browserSignInViewModel.state.observe(this) { browserState: BrowserState? ->
            if (browserState is BrowserState.LoggedOut) {
                // Dismissed before branching, so a failed logout does not leave the dialog
                // showing.
                dismissProgressDialog()
                if (browserState.errorMessage == null) {
                    dismissProgressDialog()
                    val intent = Intent(this, NativeLoginActivity::class.java)
                    startActivity(intent)
                    pushAnimation()
                    // Finishing after starting login keeps back from the login screen from
                    // returning here.
                    finish()
                } else {
                    // The screen stays open, so the user can tap notify again to retry.
                    Timber.i("log out failed...")
                    Toast.makeText(this, browserState.errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    fun onNotifyByMailClick() {
        logEvent("notify_by_email", null)

        showOkDialog(this, getString(R.string.we_will_send_you_email), true, object : BaseFragment.DialogClickListener {
            override fun onPositiveClick() {
                // The impersonation branch starts no logout, so the observer is not involved
                // there.
                if (AppModel.isImpersonateFlow()) {
                    AppModel.endImpersonate()
                    finish()
                } else {
                    showProgressDialog(this@UnAuthorizedActivity, null)
                    browserSignInViewModel.logoutOfBrowser(this@UnAuthorizedActivity)
                }
            }

            // Declining leaves the screen and session unchanged.
            override fun onNegativeClick() {
            }
        })
    }
}

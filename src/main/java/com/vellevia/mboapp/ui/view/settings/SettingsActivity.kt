/*
 * Hosts the settings screen, whose fragment calls back into this activity to open account settings
 * or to switch the server environment. An environment switch is asynchronous: onEnvSelected shows
 * progress, starts a browser logout and records the chosen index, then the browser-state observer
 * dismisses progress and, on success, calls onLogOut. A logout reported by the session token view
 * model also reaches onLogOut. onLogOut saves envSelected and group to preferences, then restarts
 * the app from SplashActivity and ends the process, so every path that reaches it restarts the
 * app.
 */
package com.vellevia.mboapp.ui.view.settings

import timber.log.Timber
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ActivitySettingsBinding
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.startPushActivity

class SettingsActivity : Hilt_SettingsActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Starts as the stored environment, so a logout that did not come from the dialog writes the
     * same value back.
     */
    private var envSelected = AppPreference.currentEnv
    /**
     * Read when the activity is created and written back in onLogOut, so the group held before the
     * logout is the one the restarted app sees.
     */
    private var group = AppPreference.userGroup

    private val sessionTokenViewModel: SessionTokenViewModel by viewModels()
    private val browserSignInViewModel: BrowserSignInViewModel by viewModels()

    /**
     * Enabled from the start, so every system back press goes through backPressAnim, the same as
     * the toolbar arrow.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressAnim(this@SettingsActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.titleLayout.titleTv.text = getString(R.string.settings)

        binding.titleLayout.closeButton.setBackgroundResource(R.drawable.ic_arrow_back)
        binding.titleLayout.closeButton.setOnClickListener { backPressAnim(this) }

        supportFragmentManager.beginTransaction().add(R.id.settingsFragmentContainer, SettingsFragment(), "SettingsFragment").commit()

        observeBrowserLoginUpdate()
        observeLogout()
        logEvent("page_view", bundleOf("title" to "Settings"))
    }

    fun chooseEnvDialog() {
        val items = arrayOf("Development", "Pre production", "Production", "QA")

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose environment")
        // which is the index into items, and that index is what gets stored as currentEnv, so the
        // order of items must not change.
        builder.setItems(items, SettingsDialogClickListener(0, this))
        builder.create().show()
    }

    fun onEnvSelected(dialog: DialogInterface, which: Int) {
        // The progress dialog stays up until the browser state observer gets a LoggedOut state,
        // whether that state reports success or failure.
        showProgressDialog(this, null)
        browserSignInViewModel.logoutOfBrowser(this)
        envSelected = which
    }

    private fun observeBrowserLoginUpdate() {
        browserSignInViewModel.state.observe(this) {
            if (it is BrowserState.LoggedOut) {
                dismissProgressDialog()
                // A null errorMessage means the logout succeeded; on failure the app is not
                // restarted and envSelected keeps the new index until another logout reaches
                // onLogOut.
                if (it.errorMessage == null) {
                    onLogOut()
                } else {
                    Timber.i("log out failed...")
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun observeLogout() {
        sessionTokenViewModel.state.observe(this, {
            if (it is SessionTokenState.LoggedOut) {
                onLogOut()
            }
        })
    }

    private fun onLogOut() {
        // For example, picking "QA" gives which = 3, so 3 is stored here and is read after the
        // restart.
        AppPreference.currentEnv = envSelected
        AppPreference.setAppLaunchAfterEnvChange(true)
        AppPreference.userGroup = group

        // restart the app from the splash screen
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes the existing activities, so SplashActivity
            // becomes the only one in the new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Ending the process drops all in-memory state, so the next start reads the
            // environment and group only from preferences.
            Runtime.getRuntime().exit(0)
        }, 100)
    }

    fun onAccountSettingsClick() {
        val accountSettings = AppModel.getAccountSettingsUrl()
        // With no URL the tap does nothing and no analytics event is logged.
        if (accountSettings != null) {
            logEvent("account_settings_click", null)
            startPushActivity(accountSettings, this, true, getString(R.string.acc_settings))
        }
    }
}

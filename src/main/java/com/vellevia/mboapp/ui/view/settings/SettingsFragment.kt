/*
 * Builds the settings list inside SettingsActivity and wires its rows. The view binding exists
 * only between onCreateView and onDestroyView, and the getter throws outside that window.
 * onViewCreated decides whether the hidden environment chooser is active and whether the biometric
 * switch is usable, then attaches click listeners to the rows. The public click handlers open
 * in-app web pages, attach the log file to an email, or forward to the host SettingsActivity.
 */
package com.vellevia.mboapp.ui.view.settings

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.FragmentSettingsBinding
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.BaseActivity
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.biometric.BiometricUtil
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.getFile
import com.vellevia.mboapp.util.BuildConfigHelperKt.isDebugBuild
import com.vellevia.mboapp.util.BuildConfigHelperKt.isProdBuild
import com.vellevia.mboapp.util.sendLogEmailWithAttachment
import com.vellevia.mboapp.util.startPushActivity
import java.io.File

class SettingsFragment: BaseFragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null only while the view exists; using it earlier or later throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var clickCount = 0
    private val maxClickCount = 3

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the fragment from holding destroyed views while it stays
        // alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In a build that is neither prod nor debug, or during impersonation, no listener is set
        // and taps on the chooser view do nothing.
        if (isProdBuild() && EnvironmentConfig.isEligibleToChangeEnvInProd && !AppModel.isImpersonateFlow) { //show env selector in prod build only when eligible
            enableEnvSelector()
        } else if (isDebugBuild() && !AppModel.isImpersonateFlow) {
            enableEnvSelector()
        }

        //biometric switch
        if(!AppModel.isImpersonateFlow && BiometricUtil.isBiometricReady(requireContext())) {
            // The switch is set before the listener is attached, so showing the stored value does
            // not log an event or rewrite the preference.
            binding.touchIdSwitch.isChecked = AppPreference.isBiometricEnabled
            binding.touchIdSwitch.setOnCheckedChangeListener { _, isChecked ->
                logEvent("biometric_enabled_settings", bundleOf("is_enabled" to isChecked.toString()))
                AppPreference.isBiometricEnabled = isChecked
            }
        } else {
            // The switch then stays in its layout-defined checked state and cannot be changed.
            binding.touchIdSwitch.isEnabled = false
        }

        //TOS click
        binding.termsOfUse.setOnClickListener(SettingsClickListener(this, 4))

        //privacy policy click
        binding.privacyPolicy.setOnClickListener(SettingsClickListener(this, 0))

        binding.accountSettings.setOnClickListener(SettingsClickListener(this, 1))

        binding.submitFeedback.setOnClickListener(SettingsClickListener(this, 2))

    }

    fun onTermsClick(view: View?) {
        startPushActivity(
            "https://www.vendor.example/terms-and-conditions/?params=mobile",
            requireContext(),
            true,
            getString(R.string.terms_of_use_settings)
        )
    }

    fun onPrivacyClick(view: View?) {
        startPushActivity(
            "https://www.vendor.example/privacy-policy/?params=mobile",
            requireContext(),
            true,
            getString(R.string.privacy_settings)
        )
    }

    /**
     * The safe cast makes this a no-op when the host is not SettingsActivity.
     */
    fun onAccountClick(view: View?) {
        (activity as? SettingsActivity)?.onAccountSettingsClick()
    }

    fun onSendLogClick(view: View?) {
        Timber.i("send email log click")
        // With no log file the tap does nothing; otherwise the host must be a BaseActivity, or the
        // cast throws.
        val file: File? = getFile("mbo_log")
        file?.let {
            sendLogEmailWithAttachment(file, activity as BaseActivity)
        }
    }

    private fun enableEnvSelector() {
        // the environment chooser opens after repeated taps
        binding.envChooserView.setOnClickListener(SettingsClickListener(this, 3))
    }

    fun onEnvChooserClick(view: View?) {
        // Pre-increment: taps one to three raise the count to 1..3, which is not above 3; the
        // fourth tap makes it 4, resets it to 0 and opens the dialog. The count is not reset by
        // time, only when the fragment instance is recreated.
        if(++clickCount > maxClickCount){
            clickCount = 0
            (activity as? SettingsActivity)?.chooseEnvDialog()
        }
    }
}

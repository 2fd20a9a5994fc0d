/*
 * Shows a screen where the user chooses whether to turn on biometric login, with the switch
 * writing its state to AppPreference each time it changes. Pressing continue logs an analytics
 * event carrying the switch state, then either opens a biometric prompt (switch on) or reports a
 * login without biometrics to the LoginViewModel shared with the host activity. Prompt results
 * come back through the BiometricAuthListener callbacks and become LoginState updates. The binding
 * may only be used between onCreateView and onDestroyView.
 */
package com.vellevia.mboapp.ui.view.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.vellevia.mboapp.databinding.FragmentEnableDisableBiometricBinding
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.BaseActivity
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.biometric.BiometricAuthListener
import com.vellevia.mboapp.util.biometric.BiometricUtil

class EnableBiometricFragment : BaseFragment(), BiometricAuthListener {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
     * view alive.
     */
    private var _binding: FragmentEnableDisableBiometricBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so login state updates reach whatever else observes that shared view
     * model.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnableDisableBiometricBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener {
            // The switch state is sent as the string "true" or "false".
            logEvent("biometric_enabled_login", bundleOf("is_enabled" to binding.touchIdSwitch.isChecked.toString()))
            onContinueClick()
        }

        // The preference follows every toggle at once, not only on continue.
        binding.touchIdSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPreference.setBiometricEnabled(isChecked)
        }
    }

    private fun onContinueClick() {
        if (binding.touchIdSwitch.isChecked) {
            // There is no crypto object and no device credential fallback, so only a biometric
            // match succeeds.
            BiometricUtil.showBiometricPrompt(
                activity = requireActivity() as BaseActivity,
                listener = this,
                cryptoObject = null,
                allowDeviceCredential = false
            )
        } else {
            loginViewModel.updateLoginState(LoginState.LoggedInWithoutBiometric)
        }
    }

    /**
     * Any prompt error, including a cancel, ends here; the switch is turned off, which resets the
     * preference it saved.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        binding.touchIdSwitch.isChecked = false
        loginViewModel.updateLoginState(LoginState.BiometricError(errorMessage))
    }

    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        loginViewModel.updateLoginState(LoginState.BiometricSuccess)
    }

    companion object {
        @JvmStatic
        fun onContinueButtonClicked(fragment: EnableBiometricFragment, view: View?) {
            logEvent("biometric_enabled_login", bundleOf("is_enabled" to fragment.binding.touchIdSwitch.isChecked.toString()))
            fragment.onContinueClick()
        }
    }
}

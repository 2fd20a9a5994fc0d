/*
 * Collects an email and password, checks them locally and starts a sign-in through
 * SessionTokenViewModel, then reports the outcome to LoginViewModel. Two text watchers keep the
 * validEmail and validPassword flags current. Those flags set the sign-in button's opacity and
 * decide whether a click starts a login or marks the failing fields. startLogin registers the
 * state observer, shows a progress dialog and calls login. The observer then closes the dialog and
 * maps the state to an inline error, a toast, an unlock dialog or a new LoginState. The biometric
 * path fills both fields from LoginUtil and calls startLogin directly.
 */
package com.vellevia.mboapp.ui.view.login

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.FragmentNativeLoginBinding
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.BaseActivity
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.LoginUtil
import com.vellevia.mboapp.util.biometric.BiometricAuthListener
import com.vellevia.mboapp.util.biometric.BiometricUtil
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.forgotPasswordLink
import com.vellevia.mboapp.util.hideSoftKeyboard
import com.vellevia.mboapp.util.isValidEmail
import com.vellevia.mboapp.util.openLinkInBrowser
import com.vellevia.mboapp.util.showSoftKeyboard
import com.vellevia.mboapp.util.unlockAccountLink
import timber.log.Timber

/**
 * Implements BiometricAuthListener so the fragment can pass itself to BiometricUtil and receive
 * the prompt's result.
 */
class UsernamePasswordFragment : BaseFragment(), BiometricAuthListener {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException from the !! on the next line.
     */
    private var _binding: FragmentNativeLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are activity-scoped, so their state outlives this fragment's view and is
     * shared with the activity's other fragments.
     */
    private val viewModel: SessionTokenViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Both flags start false, so a click before any typing marks both fields as errors instead of
     * signing in.
     */
    var validEmail = false
    var validPassword = false

    private fun addObserver() {
        // Each sign-in attempt observes again, so the previous observer of this view goes first.
        viewModel.state.removeObservers(viewLifecycleOwner)
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is SessionTokenState.Error -> {
                    dismissProgressDialog()
                    // A case-insensitive substring match on the message decides the case; only
                    // messages containing that text get the inline credential error, and every
                    // other error gets a toast.
                    if (it.message.contains("Authentication failed", true)) {
                        logEvent(
                            "login_error",
                            bundleOf("error_type" to "incorrect username/password")
                        )
                        binding.errorTV.visibility = View.VISIBLE
                        binding.errorTV.text = getString(R.string.email_pass_error_msg)
                    } else {
                        showToastShort("Something went wrong, please try after sometime")
                    }
                    Timber.i("Error ${it.message}")
                    // Error and AccountLocked are reset after handling, while Token and
                    // MFARequired are left as they are.
                    viewModel.resetState()
                }

                is SessionTokenState.AccountLocked -> {
                    dismissProgressDialog()
                    // The positive button opens the unlock link in a browser, and the negative
                    // button only closes the dialog.
                    showDialog(
                        requireContext(),
                        getString(R.string.unlock_account_msg),
                        true,
                        object : DialogClickListener {
                            override fun onNegativeClick() {}

                            override fun onPositiveClick() {
                                openLinkInBrowser(unlockAccountLink, requireContext())
                            }
                        },
                    )
                    viewModel.resetState()
                }

                is SessionTokenState.Token -> {
                    dismissProgressDialog()
                    // This fragment only reports the outcome; it does not navigate anywhere
                    // itself.
                    loginViewModel.updateLoginState(LoginState.LoggedIn)
                }

                is SessionTokenState.MFARequired -> {
                    dismissProgressDialog()
                    // The factor list carried by the state is passed on unchanged.
                    loginViewModel.updateLoginState(LoginState.MFARequired(it.factorList))
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNativeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Closing the dialog here keeps it from outliving the visible fragment while a request is
     * still pending.
     */
    override fun onStop() {
        super.onStop()
        dismissProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        binding.signInBtn.setOnClickListener { onSignInClick() }
        binding.resetPassword.setOnClickListener { onForgotPasswordClick() }
    }

    private fun initUI() {
        binding.emailInputLayout.hint = getString(R.string.Email)
        binding.passwordInputLayout.hint = getString(R.string.Password)
        binding.emailET.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.passwordET.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.passwordInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE)
        binding.passwordInputLayout.setEndIconDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.password_field_toggle,
            ),
        )
        binding.passwordET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Length is the only password rule: seven characters give false, and eight give
                // true.
                validPassword = (s.toString().length >= 8)
                updateSignInBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Any edit clears this field's error and hides the credential message. INVISIBLE keeps
            // the message's space in the layout.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.passwordInputLayout.error = null
                binding.errorTV.visibility = View.INVISIBLE
            }
        })
        // The keyboard's Done action follows the same path as the button. Returning false leaves
        // the editor's default handling of the action in place.
        binding.passwordET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                onSignInClick()
            return@setOnEditorActionListener false
        }
        binding.emailET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The result of isValidEmail on the whole current text replaces the flag on every
                // edit.
                validEmail = s.toString().isValidEmail()
                updateSignInBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.emailInputLayout.error = null
                binding.errorTV.visibility = View.INVISIBLE
            }
        })

        showSoftKeyboard(binding.emailET)

        // Returning false leaves the touch unconsumed.
        binding.parentLayout.setOnTouchListener { view, _ ->
            if (view !is TextInputEditText) {
                hideSoftKeyboard(requireActivity())
            }
            return@setOnTouchListener false
        }

        // The fingerprint button is shown only when the biometric preference is on. Its prompt has
        // no crypto object and no device-credential fallback.
        if (AppPreference.isBiometricEnabled()) {
            binding.fingerprint.visibility = View.VISIBLE

            binding.fingerprint.setOnClickListener {
                BiometricUtil.showBiometricPrompt(
                    activity = requireActivity() as BaseActivity,
                    listener = this,
                    cryptoObject = null,
                    allowDeviceCredential = false,
                )
            }
        } else
            binding.fingerprint.visibility = View.GONE
    }

    fun onSignInClick() {
        // Both flags must hold to sign in. With a valid email and a 5-character password, the
        // email error is cleared, the password error is shown and no request is sent.
        if (validEmail && validPassword) {
            // A null field text becomes an empty string.
            startLogin(binding.emailET.text?.toString() ?: "", binding.passwordET.text?.toString() ?: "")
            LoginUtil.isAnotherUser(binding.emailET.text?.toString() ?: "", binding.passwordET.text?.toString() ?: "")
        } else {
            updateEmailField()
            updatePasswordField()
        }
    }

    /**
     * The analytics event is logged before the browser is opened.
     */
    fun onForgotPasswordClick() {
        logEvent("forgot_password_click", null)
        openLinkInBrowser(forgotPasswordLink, requireContext())
    }

    /**
     * setText triggers the text watchers, so the flags and button opacity are refreshed.
     * startLogin is then called without checking those flags.
     */
    override fun onBiometricAuthenticationSuccess(result: BiometricPrompt.AuthenticationResult) {
        binding.emailET.setText(LoginUtil.userName)
        binding.passwordET.setText(LoginUtil.pass)
        startLogin(LoginUtil.userName, LoginUtil.pass)
    }

    /**
     * Errors and cancellations leave the screen as it is, so the user can still type credentials.
     */
    override fun onBiometricAuthenticationError(errorCode: Int, errorMessage: String) {
        // no-op
    }

    /**
     * The observer is registered before login is called so that the resulting states reach it. The
     * progress dialog is shown first and is closed by the observer's handled cases or by onStop.
     */
    private fun startLogin(username: String, password: String) {
        addObserver()
        showProgressDialog(requireContext())
        viewModel.login(username, password)
    }

    private fun updateEmailField() {
        if (validEmail)
            binding.emailInputLayout.error = null
        else
            binding.emailInputLayout.error = getString(R.string.valid_username_msg)
    }

    private fun updatePasswordField() {
        if (validPassword)
            binding.passwordInputLayout.error = null
        else
            binding.passwordInputLayout.error = getString(R.string.valid_password_msg)
    }

    /**
     * Only the opacity changes and the button stays clickable. A click with invalid input shows
     * the field errors instead of signing in.
     */
    private fun updateSignInBtn() {
        if (validEmail && validPassword)
            binding.signInBtn.alpha = 1f
        else
            binding.signInBtn.alpha = 0.3f
    }
}

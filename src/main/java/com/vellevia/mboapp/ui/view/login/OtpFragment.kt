/*
 * Runs the one-time-code step of login. The user fills an OtpView and taps verify or presses Done,
 * and the fragment passes the code to SessionTokenViewModel. It then reacts to the state and
 * failure that view model publishes. onVerifyClick starts the loading UI and disables the button.
 * handleVerifyResponse and handleFailure restore the button and animation through
 * updateUIOnVerifyResponse, then show a dialog, toast or inline error. Both view models are
 * activity-scoped, so the fragment shares their state with the rest of the activity, and a Token
 * state moves LoginViewModel to LoggedIn.
 */
package com.vellevia.mboapp.ui.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import com.vellevia.mboapp.R
import com.vellevia.mboapp.core.exception.Failure
import com.vellevia.mboapp.core.extension.failure
import com.vellevia.mboapp.core.extension.observe
import com.vellevia.mboapp.databinding.FragmentOtpBinding
import com.vellevia.mboapp.datalayer.login.LoginFailure
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.ui.widget.OtpView
import com.vellevia.mboapp.util.openLinkInBrowser
import com.vellevia.mboapp.util.unlockAccountLink
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class OtpFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentOtpBinding? = null
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val sessionTokenViewModel: SessionTokenViewModel by activityViewModels()
    /**
     * Set only by the OtpView complete listener, so a verify attempt before the code is complete
     * is silently ignored by the isInitialized check.
     */
    lateinit var otpAnswer: String

    /**
     * Restores the verify button and stops the animation before choosing a message, so every
     * failure leaves the screen ready for another attempt.
     */
    private fun handleFailure(failure: Failure) {
        updateUIOnVerifyResponse()
        when (failure) {
            is Failure.NetworkConnection -> showToastShort(getString(R.string.failure_network_connection))
            is Failure.ServerError -> showToastShort(getString(R.string.failure_server_error))
            is LoginFailure -> {
                // Case-insensitive match on the server message text. A wrong code gets the inline
                // error line instead of a toast, and focus returns to the last field for retyping.
                if (failure.errorMsg.contains("invalid passcode/answer", true)) {
                    logEvent("login_error", bundleOf("error_type" to "incorrect code"))
                    binding.otpView.focusToLastField()
                    binding.otpView.showErrorLine()
                    binding.codeError.visibility = View.VISIBLE
                } else {
                    // For example, a message containing "Invalid Token" is logged as "code
                    // expired", while any other message is logged verbatim as the error type.
                    val eventType = if (failure.errorMsg.contains("invalid token", true)) {
                        "code expired"
                    } else failure.errorMsg

                    logEvent("login_error", bundleOf("error_type" to eventType))

                    binding.otpView.focusToLastField()
                    showToastShort(failure.errorMsg)
                }
            }
            else -> showToastShort("Something went wrong, please try after sometime")
        }
    }

    /**
     * Nulls and any unlisted states fall through to the else branch and are only logged.
     */
    private fun handleVerifyResponse(sessionTokenState: SessionTokenState?) {
        when (sessionTokenState) {
            is SessionTokenState.AccountLocked -> {
                showDialog(requireContext(), getString(R.string.unlock_account_msg), true, object :
                    BaseFragment.DialogClickListener {
                    override fun onPositiveClick() {
                        openLinkInBrowser(unlockAccountLink, requireContext())
                    }

                    override fun onNegativeClick() {
                        // no-op
                    }
                })
                sessionTokenViewModel.resetState()
            }
            is SessionTokenState.Error -> {
                updateUIOnVerifyResponse()
                Timber.i("Error ${sessionTokenState.message}")
                showErrorDialog(requireContext(), sessionTokenState.message, true)
                sessionTokenViewModel.resetState()
            }
            is SessionTokenState.Token -> {
                Timber.i("Login Success $sessionTokenState")
                updateUIOnVerifyResponse()
                // updateUIOnVerifyResponse has just re-enabled the button, so it is disabled again
                // here to stop a verified code from being resubmitted.
                binding.verifyBtn.isEnabled = false
                binding.verifyingText.visibility = View.INVISIBLE
                binding.verifiedGroup.visibility = View.VISIBLE
                binding.loadingDots.pauseAnimation()
                binding.otpView.stopAnimation()
                // LoginViewModel is shared with the activity, so this hands control to whatever
                // observes the login state there.
                loginViewModel.updateLoginState(LoginState.LoggedIn)
            }
            is SessionTokenState.OTPSend -> {
                dismissProgressDialog()
                // The resend confirmation appears only when resending is available, matching the
                // visibility set by updateResendLink.
                if (sessionTokenViewModel.getIsResendAvailable()) {
                    showToastShort(getString(R.string.code_resend))
                }
            }
            else -> {
                Timber.i("State is $sessionTokenState")
            }
        }
    }

    private fun observeVerifyText() {
        sessionTokenViewModel.verifyText.observe(
            viewLifecycleOwner
        ) {
            // verifyText carries a string resource id, which is resolved here.
            binding.labelText.text = getString(it)
        }
    }

    fun onVerifyClick() {
        if (::otpAnswer.isInitialized) {
            binding.otpView.requestFocusToRootLayout()
            binding.otpView.showBlueBottomLine()
            binding.codeError.visibility = View.INVISIBLE
            binding.verifyingText.visibility = View.VISIBLE
            binding.loadingDots.playAnimation()
            // The animation coroutine uses the view lifecycle scope, so it ends with the view.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                with(binding.otpView) { viewLifecycleOwner.lifecycle.coroutineScope.animateLoading() }
            }
            sessionTokenViewModel.verifyOtp(otpAnswer)
            // Stays disabled until a state or failure reaches updateUIOnVerifyResponse, which
            // prevents duplicate verify requests while one is pending.
            binding.verifyBtn.isEnabled = false
        }
    }

    fun resendOtp() {
        // A resend is recorded under the same login_error event as real errors, with its own
        // error_type.
        logEvent("login_error", bundleOf("error_type" to "resend code"))
        // The progress dialog is dismissed when the OTPSend state arrives or in
        // updateUIOnVerifyResponse.
        showProgressDialog(requireContext())
        sessionTokenViewModel.resendCode()
    }

    private fun updateResendLink() {
        // INVISIBLE rather than GONE keeps the layout space, so the screen does not shift when
        // resend availability changes.
        if (sessionTokenViewModel.getIsResendAvailable()) {
            binding.issuesWithCodeTV.visibility = View.VISIBLE
            binding.resendCode.visibility = View.VISIBLE
        } else {
            binding.issuesWithCodeTV.visibility = View.INVISIBLE
            binding.resendCode.visibility = View.INVISIBLE
        }
    }

    /**
     * Shared by the failure, Error and Token paths; Token then overrides the enabled button.
     */
    private fun updateUIOnVerifyResponse(){
        dismissProgressDialog()
        binding.verifyBtn.isEnabled = true
        binding.otpView.stopAnimation()
        binding.verifyingText.visibility = View.INVISIBLE
        binding.loadingDots.pauseAnimation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Resets the shared session-token state and closes any open progress dialog whenever the
        // fragment stops.
        sessionTokenViewModel.resetState()
        dismissProgressDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(sessionTokenViewModel) {
            // Observers are bound to this fragment before any listener can trigger a verify or
            // resend request.
            observe(state, ::handleVerifyResponse)
            failure(failure, ::handleFailure)
        }
        binding.otpView.setOtpCompleteListener(object : OtpView.OnOtpComplete {
            override fun onComplete(otp: String) {
                super.onComplete(otp)
                binding.verifyBtn.alpha = 1f
                otpAnswer = otp
            }
        })
        // Case-insensitive check: a verifyType such as "Phone call" passes 5 to addView, and any
        // other type passes 6.
        if (sessionTokenViewModel.verifyType.contains("call", true)) {
            binding.otpView.addView(5)
        } else {
            binding.otpView.addView(6)
        }
        binding.resendCode.setOnClickListener {
            resendOtp()
        }
        binding.verifyBtn.setOnClickListener {
            onVerifyClick()
        }
        // Returns false, so the Done action is not consumed and the keyboard still gets its
        // default handling.
        binding.otpView.getLastEditText().setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onVerifyClick()
            }
            false
        }
        updateResendLink()
        observeVerifyText()
        // Requests the label text after observeVerifyText has registered the observer that
        // displays it.
        sessionTokenViewModel.updateVerifyText()
    }
}

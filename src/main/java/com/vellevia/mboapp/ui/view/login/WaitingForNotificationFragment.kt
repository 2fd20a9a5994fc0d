/*
 * Shows a waiting screen while a push verification is pending, then switches to a success view and
 * marks the user as logged in. When the view is created with a "factorId" argument, it subscribes
 * to the shared session-token state and then requests the push challenge, so the first result is
 * not missed. The resend button switches back to the waiting view and asks the view model to
 * resend. Both view models are scoped to the activity, so their state is shared with the other
 * login screens.
 */
package com.vellevia.mboapp.ui.view.login

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.vellevia.mboapp.AppResources
import com.vellevia.mboapp.databinding.FragmentWaitingOktaPushBinding
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.openLinkInBrowser
import com.vellevia.mboapp.util.unlockAccountLink

class WaitingForNotificationFragment : BaseFragment() {
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val sessionTokenViewModel: SessionTokenViewModel by activityViewModels()
    private var _binding: FragmentWaitingOktaPushBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWaitingOktaPushBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy so the fragment does not keep it alive after its view
        // is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "factorId", no observer is registered and no challenge is requested, so the
        // screen stays on the waiting layout.
        arguments?.getString("factorId")?.let { factorId ->
            addObserver()
            sessionTokenViewModel.getOtp(factorId, "Push")
        }
        binding.resendCode.setOnClickListener{

            resendCodeClick()
        }
    }

    private fun resendCodeClick() {
        binding.waitingLayout.visibility = View.VISIBLE
        binding.successLayout.visibility = View.INVISIBLE
        sessionTokenViewModel.resendCode()
    }

    companion object {
        /**
         * Static entry point to the private resend handler; the view parameter is ignored.
         */
        @JvmStatic
        fun onResendClickListener(fragment: WaitingForNotificationFragment, view: View?) = fragment.resendCodeClick()
    }

    private fun addObserver() {
        // Bound to the view lifecycle, so updates stop at onDestroyView, before the binding is
        // cleared.
        sessionTokenViewModel.state.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            when (it) {
                is SessionTokenState.Token -> {
                    binding.waitingLayout.visibility = View.INVISIBLE
                    binding.successLayout.visibility = View.VISIBLE
                    loginViewModel.updateLoginState(LoginState.LoggedIn)
                }
                is SessionTokenState.NotificationRejected -> {
                    // Resets the one-shot outcome so the same state is not handled again.
                    sessionTokenViewModel.resetState()
                    showToastShort(getString(AppResources.string.verification_rejected))
                }
                is SessionTokenState.NotificationApproved -> {
                    sessionTokenViewModel.resetState()

                }
                is SessionTokenState.Error -> {
                    // Unlike the rejected, approved and locked cases, this state is not reset
                    // after it is shown.
                    showToastShort("Something went wrong, please try after sometime")
                }
                is SessionTokenState.InvalidToken -> {
                    loginViewModel.updateLoginState(LoginState.InvalidToken)
                }
                is SessionTokenState.AccountLocked -> {
                    showDialog(
                        requireContext(),
                        getString(AppResources.string.unlock_account_msg),
                        isCancelable = true,
                        listener = object : DialogClickListener {
                            override fun onNegativeClick() {
                            }

                            override fun onPositiveClick() {
                                openLinkInBrowser(unlockAccountLink, requireContext())
                            }

                        })
                    // Resets after the dialog is shown; the browser link opens only if the user
                    // taps the positive button.
                    sessionTokenViewModel.resetState()
                }
                else -> Timber.i("State is $it")
            }
        }
    }
}

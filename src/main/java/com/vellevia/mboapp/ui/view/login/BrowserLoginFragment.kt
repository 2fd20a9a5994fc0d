/*
 * Drives browser-based sign-in. Sign-in can start from a tap on the SSO button through
 * ViewClickDispatcher. It can also start on the first resume when the host activity's intent
 * carries isFromFTUE. signIn dims the button, shows the progress bar and asks
 * BrowserSignInViewModel to log in. The state observer hands success to LoginViewModel as
 * LoggedIn, or restores the button when an error message is present. isSignInEnabled is the shared
 * flag that blocks repeat taps and sets the progress bar on each resume.
 */
package com.vellevia.mboapp.ui.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.FragmentBrowserSigninBinding
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.view.ViewClickDispatcher
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel
import com.vellevia.mboapp.ui.viewmodel.login.BrowserState
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import timber.log.Timber

/**
 * [BrowserLoginFragment] has logic to manage browser based login
 */
class BrowserLoginFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentBrowserSigninBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    /**
     * Activity-scoped, so the sign-in state outlives this fragment's view and is shared with the
     * host activity.
     */
    private val browserSignInViewModel by activityViewModels<BrowserSignInViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * A field of the fragment instance, so the FTUE auto sign-in fires at most once per instance,
     * not on every resume.
     */
    private var isFirstResume = true

    /**
     * False from signIn until an error state calls updateSignInBtn(true); both onResume and
     * onSsoButtonClick read it.
     */
    private var isSignInEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBrowserSigninBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Starts sign-in on the first resume when coming from FTUE and
     * shows the progress bar while sign-in is in progress
     */
    override fun onResume() {
        super.onResume()

        if(isFirstResume)
        {
            isFirstResume = false

            // Missing extras skip the block, and a missing isFromFTUE key reads as false.
            requireActivity().intent?.extras?.let { bundle ->
                if (bundle.getBoolean("isFromFTUE", false)) {
                    signIn()
                }
            }
        }

        // Example: after signIn, with no error state yet, the flag is false, so each resume keeps
        // the bar visible.
        if(isSignInEnabled) {
            binding.pgbar.visibility = View.GONE
        } else {
            binding.pgbar.visibility = View.VISIBLE
        }
    }

    private fun addBrowserLoginObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and no update
        // touches a cleared binding.
        browserSignInViewModel.state.observe(viewLifecycleOwner, { state ->

            when (state) {

                is BrowserState.Loading -> {
                    // Loading only shows the bar and leaves the button state unchanged.
                    binding.pgbar.visibility = View.VISIBLE
                }

                is BrowserState.LoggedIn -> {

                    // On success, LoginViewModel takes over. On error, the button is re-enabled,
                    // the progress bar hidden, the error is logged and a toast is shown.
                    if(state.errorMessage == null)
                        loginViewModel.updateLoginState(LoginState.LoggedIn)
                    else
                    {
                        updateSignInBtn(true)
                        binding.pgbar.visibility = View.GONE
                        Timber.i("browser login fail ${state.errorMessage}")
                        Toast.makeText(requireContext(), getString(R.string.unable_login), Toast.LENGTH_LONG).show()
                    }
                }

                is BrowserState.LoggedOut -> {

                    // A LoggedOut state without an error leaves the button disabled; one with an error
                    // re-enables it and hides the progress bar.
                    if(state.errorMessage != null) {
                        updateSignInBtn(true)
                        binding.pgbar.visibility = View.GONE
                    }
                }
            }


        })
    }

    private fun initUI() {
        binding.ssoBtn.setOnClickListener(ViewClickDispatcher(8, this))
    }

    private fun signIn() {
        // Disabled before the login call, so a second tap is ignored while the request is pending.
        updateSignInBtn(false)
        binding.pgbar.visibility = View.VISIBLE

        browserSignInViewModel.login(requireContext())
    }

    /**
     * Changes only the flag and the alpha (1f enabled, 0.3f dimmed); the button stays clickable,
     * and taps are gated by the flag in onSsoButtonClick.
     */
    private fun updateSignInBtn(isSignInEnabled: Boolean) {

        this.isSignInEnabled = isSignInEnabled

        if (isSignInEnabled)
            binding.ssoBtn.alpha = 1f
        else
            binding.ssoBtn.alpha = 0.3f
    }


    companion object {
        @JvmStatic
        fun onSsoButtonClick(
            browserLoginFragment: BrowserLoginFragment,
            ssoBtn: View?
        ) {
            if (browserLoginFragment.isSignInEnabled)
                browserLoginFragment.signIn()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observer and click listener are set up on every view creation because the observer is
        // tied to the view lifecycle.
        addBrowserLoginObserver()
        initUI()
    }
}

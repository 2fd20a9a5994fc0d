/*
 * Lists the login's verification factors and starts verification of the one the user taps. Tapping
 * a push factor moves the shared login state to waiting for a notification. Tapping any other
 * factor shows a progress dialog and requests a one-time code through the session token view
 * model. The fragment then watches that model's state: it moves login on to the code step, shows
 * an error or account-locked dialog, or marks the token as invalid. Both view models are scoped to
 * the activity, so these state changes reach the other login screens.
 */
package com.vellevia.mboapp.ui.view.login

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.FragmentVerifyFactorsBinding
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.view.adapter.VerifyFactorListAdapter
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.openLinkInBrowser
import com.vellevia.mboapp.util.unlockAccountLink

class VerifyFactorListFragment: BaseFragment() {
    private val loginViewModel: LoginViewModel by activityViewModels()

    private val sessionTokenViewModel: SessionTokenViewModel by activityViewModels()

    private var _binding: FragmentVerifyFactorsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    private fun updateAdapter(){
        // The factor list is read once, when the view is created, and every row shares the same
        // click listener.
        val listOfFactors = loginViewModel.getFactorList()
        val adapter = VerifyFactorListAdapter(onClickListener,listOfFactors)
        binding.verifyFactorList.layoutManager = LinearLayoutManager(requireContext())
        binding.verifyFactorList.adapter = adapter

    }

    private fun addObserver(){

        // Every state update, including the initial one, closes the progress dialog shown before
        // the code request. Each tap observes again, so the previous observer of this view goes first.
        sessionTokenViewModel.state.removeObservers(viewLifecycleOwner)
        sessionTokenViewModel.state.observe(viewLifecycleOwner){
            dismissProgressDialog()
            when(it){
                is SessionTokenState.OTPSend -> {
                    // The fragment does not navigate itself; changing the shared login state hands
                    // control to whatever observes it.
                    loginViewModel.updateLoginState(LoginState.OTP)
                }
                is SessionTokenState.Error -> {
                    // Error and AccountLocked both show a dialog and then reset the token state,
                    // while OTPSend and InvalidToken only update the login state.
                    showErrorDialog(requireContext(), it.message, true)
                    sessionTokenViewModel.resetState()

                }
                is SessionTokenState.AccountLocked -> {
                    val message = getString(R.string.unlock_account_msg)
                    showDialog(requireContext(),message , true, object :DialogClickListener{
                        override fun onNegativeClick() {

                        }

                        override fun onPositiveClick() {
                            openLinkInBrowser(unlockAccountLink, requireContext())
                        }

                    })
                    sessionTokenViewModel.resetState()
                }
                is SessionTokenState.InvalidToken -> loginViewModel.updateLoginState(LoginState.InvalidToken)
                else -> {
                    // Any other state only gets logged.
                    Timber.i("State is $it")
                }
            }
        }
    }

    // Push factors wait for approval; other factors request a one-time code.
    private val onClickListener = VerifyFactorListAdapter.OnClickListener{
        if (it.type.equals("Push", true)) {
            loginViewModel.updateLoginState(LoginState.WaitingForNotification( it.id))
        }
        else{
            addObserver()
            showProgressDialog(requireContext())
            // The observer is attached before the request, so the result of this call is seen
            // here.
            sessionTokenViewModel.getOtp(it.id,it.type)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerifyFactorsBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; later binding access throws instead of
        // touching destroyed views.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // Stopping closes a progress dialog still open from a code request and resets the token
        // state.
        dismissProgressDialog()
        sessionTokenViewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, since building the list needs the binding.
        updateAdapter()
    }
}

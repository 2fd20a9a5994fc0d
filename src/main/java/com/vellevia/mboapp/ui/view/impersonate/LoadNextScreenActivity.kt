/*
 * Starts two server requests on creation and moves to the next screen based on the navigation
 * state that ImpersonateViewModel emits. A Loading state shows a progress dialog. Each of the
 * other three handled states dismisses that dialog before navigating. UnAuthorized opens the
 * unauthorized screen with the server message, ShowLandingPage opens the given landing page URL,
 * and NavMenuReceived opens the impersonation dashboard.
 */
package com.vellevia.mboapp.ui.view.impersonate

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import com.vellevia.mboapp.ui.view.BaseActivity
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity
import com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel
import com.vellevia.mboapp.util.showImpDashboard
import com.vellevia.mboapp.util.startLandingPage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LoadNextScreenActivity : Hilt_LoadNextScreenActivity() {

    /**
     * Scoped to this activity; its state LiveData is the only input that drives navigation here.
     */
    private val impersonateViewModel by viewModels<ImpersonateViewModel>()

    /**
     * Finishes this activity first so Back does not return here. The message travels as the
     * "UNAUTH_MSG" intent extra, where UnAuthorizedActivity reads it.
     */
    private fun loadUnAuthScreen(msg: String?) {

        finish()

        val intent = Intent(this, UnAuthorizedActivity::class.java)

        val options: Bundle? = ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        intent.putExtra("UNAUTH_MSG", msg)

        startActivity(intent, options)
    }

    private fun observeMenuListUpdates() {
        // With the activity as lifecycle owner, LiveData delivers updates only while the activity
        // is at least started.
        impersonateViewModel.state.observe(this, { state ->

            when (state) {

                is ImpersonateViewModel.NavigationState.UnAuthorized -> {
                    dismissProgressDialog()
                    loadUnAuthScreen(state.msg)
                }
                is ImpersonateViewModel.NavigationState.ShowLandingPage -> {
                    dismissProgressDialog()
                    startLandingPage(state.landingPageUrl, this, true, null)
                }
                is ImpersonateViewModel.NavigationState.NavMenuReceived -> {
                    dismissProgressDialog()
                    showImpDashboard(this)
                }
                is ImpersonateViewModel.NavigationState.Loading -> showProgressDialog(this, null)
                else -> {}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page registry is requested before the observer is attached and the menu list after,
        // so the observer is in place when the menu request starts.
        impersonateViewModel.getPageRegistryFromServer()
        observeMenuListUpdates()
        impersonateViewModel.getMenuListFromServer()
    }

}

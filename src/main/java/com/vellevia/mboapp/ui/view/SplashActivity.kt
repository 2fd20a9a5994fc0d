/*
 * Runs the app's startup screen: it shows the splash, plays an animation, and then routes the user
 * onward. When the animation ends, Firebase Remote Config is fetched to check for a forced update.
 * After that check, a network check and the session token decide what happens next. A logged-out
 * state opens login, while a token triggers the menu and page-registry requests. The navigation
 * state observer registered in onCreate then opens the landing page, the dashboard, the
 * unauthorized screen, or an error.
 */
package com.vellevia.mboapp.ui.view

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.databinding.ActivitySplashBinding
import com.vellevia.mboapp.log.LogUtil
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.AppUtilKt.forceUpdateRequired
import com.vellevia.mboapp.util.startLandingPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt fills networkHandler during super.onCreate, before any animation callback can reach
 * loadNextScreen.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Stays null until the first online call of loadNextScreen, so onPause's safe call does
     * nothing before then.
     */
    private var sessionTokenViewModel: SessionTokenViewModel? = null

    private val mainNavigationViewModel: MainNavigationViewModel by viewModels()

    private val pageRegistryViewModel: PageRegistryViewModel by viewModels()

    @Inject
    lateinit var networkHandler: NetworkHandler

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Lets the layout extend past the system bars, so the splash fills the whole screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The observer is attached here, before getMenuList can be triggered, so every navigation
        // result has a listener.
        addMenuListPageRegistryObserver()
        LogUtil.clearLog()
    }

    private fun addMenuListPageRegistryObserver() {
        // Each handled state first closes the progress dialog that loadNextScreen opened; any
        // other state is ignored.
        mainNavigationViewModel.state.observe(this) { state ->
            when (state) {
                is MainNavigationViewModel.NavigationState.NavMenuReceived -> {
                    dismissProgressDialog()
                    if (mainNavigationViewModel.showLandingPage()) {
                        // The landing page URL can be null when the menu data lacks it, and it is
                        // passed on unchanged.
                        startLandingPage(AppModel.menuListData?.landing_page?.url, this, true, null)
                    } else {
                        showDashboard()
                    }
                }
                is MainNavigationViewModel.NavigationState.NoNetwork -> {
                    dismissProgressDialog()
                    showNoNetwork()
                }
                is MainNavigationViewModel.NavigationState.NavMenuFailed -> {
                    dismissProgressDialog()
                    showToastShort("Something went wrong, please try after sometime")
                    // Finishing here ends startup without opening any other screen.
                    finish()
                }
                is MainNavigationViewModel.NavigationState.UnAuthorized -> {
                    dismissProgressDialog()
                    loadUnAuthScreen(state.msg)
                }
                else -> {}
            }
        }
    }


    private fun forceUpdate() {
        // The dialog stays up until handleForceUpdateResult dismisses it.
        showProgressDialog(this, null)
        // Passing the activity scopes the listener to it, so Play Services drops the listener when
        // the activity stops.
        MboApp.mboInstance?.firebaseRemoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener(this, ::handleForceUpdateResult)
    }

    fun handleForceUpdateResult(task: Task<Boolean>) {
        dismissProgressDialog()
        if (task.isSuccessful) {
            // forceUpdateRequired keeps the lambda to continue later, and loadNextScreen runs
            // directly only when the result is exactly false.
            val isForceUpdated = forceUpdateRequired(this) {
                loadNextScreen()
            }
            if (isForceUpdated == false) {
                loadNextScreen()
            }
        } else {
            // A failed task from fetchAndActivate() still moves on, so startup never waits
            // on this check succeeding.
            loadNextScreen()
        }
    }

    private fun loadLoginScreen() {
        // Finishing first keeps the splash out of the back stack behind login.
        finish()
        val intent = Intent(this, NativeLoginActivity::class.java)
        startActivity(intent,
            ActivityOptionsCompat
                .makeSceneTransitionAnimation(this).toBundle())
        Timber.i("show login screen")
    }


    internal fun loadNextScreen() {
        // When offline, only a snackbar is shown, and nothing retries until a later resume's
        // animation ends again.
        if (networkHandler.isNetworkAvailable()) {
            showProgressDialog(this, null)
            // The activity-scoped ViewModel is created on first use, so later calls get the same
            // instance.
            val model: SessionTokenViewModel by viewModels()
            sessionTokenViewModel = model
            // onPause removes all observers of this state, so the next call starts with a fresh
            // one.
            sessionTokenViewModel?.state?.observe(this) { state ->
                when (state) {
                    is SessionTokenState.LoggedOut -> {
                        dismissProgressDialog()
                        loadLoginScreen()
                    }
                    is SessionTokenState.Token -> {
                        // Both requests start, but only the menu list result drives navigation in
                        // this screen.
                        mainNavigationViewModel.getMenuList(false)
                        pageRegistryViewModel.getPageRegistry(false)
                    }
                    else -> {}
                }

            }
        } else {
            showNoNetwork()
        }
    }

    private fun loadUnAuthScreen(msg: String?) {
        finish()
        val intent = Intent(this, UnAuthorizedActivity::class.java)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        // A null message is stored as a null extra.
        intent.putExtra("UNAUTH_MSG", msg)
        startActivity(intent, options)
    }


    private fun showDashboard() {
        // The dashboard starts before the splash finishes, so the fade runs between the two
        // screens.
        startActivity(Intent(this, NavDrawerWithBottomTabActivity::class.java))
        fadeInAnimation()
        finish()
        Timber.i("show dashboard")
    }

    override fun onPause() {
        super.onPause()
        // Stop listening for session token updates while the screen is not visible
        sessionTokenViewModel?.state?.removeObservers(this)
    }

    private fun showNoNetwork() {
        // The user stays on the splash screen with no automatic retry.
        Snackbar.make(binding.root, getString(R.string.failure_network_connection), Snackbar.LENGTH_LONG).show()
    }

    override fun onResume() {
        super.onResume()
        // The animation restarts on every resume, so each return reruns the whole startup check
        // once it ends.
        binding.splashAnimationView.apply {
            playAnimation()
            // onResume runs again after each return, so the listener of an earlier resume goes
            // first; otherwise the animation's end runs the update check and the navigation after
            // it once for every resume so far.
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    forceUpdate()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }
}

/*
 * Runs the login screen: it picks which navigation graph hosts the login flow, then reacts to
 * login, session and menu state by moving between login fragments or leaving for another activity.
 * A LoggedIn state starts the menu and page registry fetches. A received menu then leads to the
 * biometric enrolment step, or straight on to first-time experience, landing page or dashboard.
 * Network failures and menu errors end in toasts, and an unauthorized menu response hands off to a
 * dedicated screen with its message.
 */
package com.vellevia.mboapp.ui.view.login

import timber.log.Timber
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.ActivityNativeLoginBinding
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.ui.viewmodel.login.LoginState
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.BuildConfigHelperKt.isProdBuild
import com.vellevia.mboapp.util.startLandingPage
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.biometric.BiometricUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NativeLoginActivity : Hilt_NativeLoginActivity() {

    private val loginViewModel: LoginViewModel by viewModels()
    private val sessionViewModel: SessionTokenViewModel by viewModels()
    private val mainNavigationViewModel: MainNavigationViewModel by viewModels()

    private val pageRegistryViewModel: PageRegistryViewModel by viewModels()

    /**
     * Both are set in onCreate, and navController must be assigned before addObserver runs,
     * because the observers navigate through it.
     */
    private lateinit var binding: ActivityNativeLoginBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNativeLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the window lay out beyond the screen's normal limits, such as under the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph: NavGraph
        // In a prod build, environment value 2 selects the browser login graph; in other builds,
        // value 1 does. Any other value falls back to nav_login, so a non-prod build at
        // environment 2 gets nav_login.
        if (isProdBuild()) {
            val currentEnv = EnvironmentConfig.getCurrentEnvironment()
            if (currentEnv == 2) {
                navGraph = navController.navInflater.inflate(R.navigation.nav_browser_login)
                val bundle = Bundle()
                // The isFromFTUE launch extra, false when absent, is copied into the start
                // destination's arguments; the nav_login graph gets no arguments.
                bundle.putBoolean("isFromFTUE",intent.getBooleanExtra("isFromFTUE",false))
                navController.setGraph(navGraph,bundle)
            } else {
                navGraph = navController.navInflater.inflate(R.navigation.nav_login)
                navController.setGraph(navGraph, null)
            }
        } else {
            val currentEnvironment = EnvironmentConfig.getCurrentEnvironment()
            if (currentEnvironment == 1) {
                navGraph = navController.navInflater.inflate(R.navigation.nav_browser_login)
                val bundle = Bundle()
                bundle.putBoolean("isFromFTUE",intent.getBooleanExtra("isFromFTUE",false))
                navController.setGraph(navGraph,bundle)
            } else {
                navGraph = navController.navInflater.inflate(R.navigation.nav_login)
                navController.setGraph(navGraph, null)
            }
        }
        // Observers are registered after setGraph, so any navigate call they make has a graph to
        // resolve its action against.
        addObserver()
    }

    private fun addObserver() {
        sessionViewModel.state.observe(this) {
            if (it is SessionTokenState.NoNetwork) {
                showToastShort(getString(R.string.failure_network_connection))
            }
        }
        // Branches are checked in order and only the first match runs; Error, Idle and Loading are
        // received but do nothing here.
        loginViewModel.state.observe(this) {
            when {
                (it is LoginState.LoggedIn) -> {
                    // Both fetches pass false; the next screen is chosen only when the menu
                    // observer below sees NavMenuReceived.
                    mainNavigationViewModel.getMenuList(false)
                    pageRegistryViewModel.getPageRegistry(false)
                }
                (it is LoginState.InvalidToken) -> {
                    navController.navigate(
                        R.id.actionVerifyFactorListFragmentToUsernamePassword,
                        null
                    )
                }
                (it is LoginState.MFARequired) -> {
                    navController.navigate(R.id.actionUserNameToVerifyList)
                }
                (it is LoginState.WaitingForNotification) -> {
                    // The factor id from the login state is passed to the waiting fragment as its
                    // "factorId" argument.
                    val bundle = Bundle()
                    bundle.putString("factorId", it.factorId)
                    navController.navigate(
                        R.id.actionVerifyFactorListFragmentToWaitingNotificationFragment,
                        bundle
                    )
                }
                (it is LoginState.Error) -> {

                }
                (it == LoginState.Idle) -> {

                }
                (it == LoginState.Loading) -> {

                }
                (it is LoginState.OTP) -> {
                    navController.navigate(R.id.action_verifyFactorListFragment_to_otpFragment)
                }
                (it is LoginState.BiometricSuccess) -> {
                    // Unlike LoggedIn, this branch starts no menu fetch and goes straight to the
                    // FTUE-or-dashboard decision.
                    showFTUEOrDashboard()
                }
                (it == LoginState.LoggedInWithoutBiometric) -> { // user logged in without biometric
                    showFTUEOrDashboard()
                }
            }
        }
        mainNavigationViewModel.state.observe(this) {
            if (it is MainNavigationViewModel.NavigationState.NavMenuReceived) {
                // The logged user type is null when AppModel holds no menu data.
                logEvent("user_type", bundleOf("user_type" to AppModel.menuListData?.authorization?.user_type))
                showNextScreen()
            } else if (it is MainNavigationViewModel.NavigationState.NoNetwork) {
                dismissProgressDialog()
                showToastShort(getString(R.string.failure_network_connection))
            } else if (it is MainNavigationViewModel.NavigationState.NavMenuFailed) {
                dismissProgressDialog()
                showToastShort("Something went wrong, please try after sometime")
            } else if (it is MainNavigationViewModel.NavigationState.UnAuthorized) {
                // Logs the same user type event as the success path before leaving for the
                // unauthorized screen.
                logEvent("user_type", bundleOf("user_type" to AppModel.menuListData?.authorization?.user_type))
                dismissProgressDialog()
                loadUnAuthScreen(it.msg)
            }
        }
    }

    private fun loadFTUE() {
        // finish only marks the activity to close, so the startActivity below still runs and can
        // use this activity for the scene transition.
        finish()
        val ftueIntent = Intent(this, FirstTimeExperienceActivity::class.java)
        startActivity(
            ftueIntent,
            ActivityOptionsCompat.makeSceneTransitionAnimation(this@NativeLoginActivity).toBundle()
        )
        Timber.i("show ftue")
    }

    // User is not authorized
    private fun loadUnAuthScreen(msg: String?) {
        val unAuthorizedIntent = Intent(this, UnAuthorizedActivity::class.java)
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        // The message, which may be null, reaches the next screen under the UNAUTH_MSG key.
        unAuthorizedIntent.putExtra("UNAUTH_MSG", msg)
        startActivity(unAuthorizedIntent, bundle)
        finish()
    }

    private fun showDashboard() {
        startActivity(Intent(this, NavDrawerWithBottomTabActivity::class.java))
        fadeInAnimation()
        finish()
        Timber.i("show dashboard")
    }

    private fun showFTUEOrDashboard() {
        // The returning-user flag is saved before the FTUE launch, so the first-time experience
        // appears after the first completed login only, and later logins go to the landing page or
        // dashboard.
        if (!AppPreference.returningUser) {
            AppPreference.returningUser = true
            loadFTUE()
        } else {
            val showLandingPage = mainNavigationViewModel.showLandingPage()
            if (showLandingPage) {
                // The landing url is null when AppModel holds no menu data, and it is passed on as
                // is.
                val url = AppModel.menuListData?.landing_page?.url
                startLandingPage(url,this,true,null)
            } else {
                showDashboard()
            }
        }
    }

    private fun showNextScreen() {
        // The enable-biometric step is offered only when biometric login is off and the device
        // reports biometrics ready; otherwise the flow continues exactly as after a biometric
        // login.
        if (!AppPreference.isBiometricEnabled() && BiometricUtil.isBiometricReady(this)) {
            navController.navigate(R.id.actionEnableBiometricFragment)
        } else {
            showFTUEOrDashboard()
        }
    }
}

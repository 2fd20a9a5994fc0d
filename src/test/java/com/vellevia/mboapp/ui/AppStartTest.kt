package com.vellevia.mboapp.ui

import androidx.lifecycle.ViewModelProvider
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel.NavigationState
import com.vellevia.mboapp.util.LoginUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app starts as its users start it: MboApp, then the launcher activity, with Hilt's graph behind them. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StandInsTest() {

    @Test
    fun hiltInjectsTheSplashScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertTrue(splash.networkHandler.isNetworkAvailable())
    }

    /** A token the portal refuses: the menu request fails, and the Either's failure side ends the load. */
    @Test
    fun refusedMenuRequestEndsAsFailure() {
        LoginUtil.updateAccessToken("not-a-token")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val navigation = ViewModelProvider(splash)[MainNavigationViewModel::class.java]
        navigation.getMenuList(false)
        runUntil({ navigation.state.value != NavigationState.Loading }, 30)
        assertEquals(NavigationState.NavMenuFailed, navigation.state.value)
    }
}

/*
 * Drives a password sign-in and a menu load through SessionTokenViewModel and
 * MainNavigationViewModel, both taken from a SplashActivity's ViewModelProvider. The tests wait on
 * the view models' LiveData states instead of on callbacks. The login must reach a Token state
 * before getMenuList runs. A first menu load leaves the parsed menu in AppModel, and a second load
 * splits it into tab and side-menu lists. A wrong password must end in an Error state.
 */
package com.vellevia.mboapp.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel.NavigationState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in against the Okta stand-in, then the menu from the portal stand-in, through the app's own view models. */
@RunWith(RobolectricTestRunner::class)
class SignInAndMenuTest : StandInsTest() {

    /**
     * Polls until done accepts the current value or the limit of 30 runs out, then returns the
     * value either way, so callers must assert on the result themselves.
     */
    private fun <T> awaitValue(data: LiveData<T>, done: (T?) -> Boolean): T? {
        runUntil({ done(data.value) }, 30)
        return data.value
    }

    @Test
    fun passwordUserSignsInAndGetsTheirMenu() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val provider = ViewModelProvider(activity)
        val session = provider[SessionTokenViewModel::class.java]
        // Waiting for LoggedOut first lets the view model settle its initial state before login is
        // called.
        awaitValue(session.state) { it is SessionTokenState.LoggedOut }

        session.login("tina@talent.test", "Welcome#2026")
        // Stopping on Error as well as Token ends the wait as soon as a failed login is known;
        // only Token passes the assertion.
        assertTrue(awaitValue(session.state) { it is SessionTokenState.Token || it is SessionTokenState.Error } is SessionTokenState.Token)

        val navigation = provider[MainNavigationViewModel::class.java]
        navigation.getMenuList(false)
        assertEquals(NavigationState.NavMenuReceived, awaitValue(navigation.state) { it == NavigationState.NavMenuReceived || it == NavigationState.NavMenuFailed })
        // The portal's user_type is read from AppModel.menuListData, where the first load leaves
        // the parsed menu.
        assertEquals("talent", AppModel.menuListData?.authorization?.user_type)
        // The next load reads the cached menu and splits it: promotable items to the tabs, the rest to the side menu.
        navigation.getMenuList(false)
        // Idling the main looper runs the posted LiveData updates from the second load before the
        // lists are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Dashboard", "Payments", "Onboarding"), navigation.bottomNavList.value?.map { it.nav_display_title })
        // The five cached items split three to the tabs and two to the side menu, each list
        // keeping the menu's order.
        assertEquals(listOf("Projects", "Help Center"), navigation.sideMenuList.value?.map { it.nav_display_title })
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val session = ViewModelProvider(activity)[SessionTokenViewModel::class.java]
        awaitValue(session.state) { it is SessionTokenState.LoggedOut }

        session.login("tina@talent.test", "not-the-password")
        val state = awaitValue(session.state) { it is SessionTokenState.Error }
        // The Error state carries the text to show the user, here exactly Authentication failed.
        assertEquals("Authentication failed", (state as SessionTokenState.Error).message)
    }
}

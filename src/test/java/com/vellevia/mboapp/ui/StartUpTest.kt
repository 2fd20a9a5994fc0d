/*
 * Starts SplashActivity under Robolectric and checks which activity it launches next. Without a
 * stored sign-in it launches the login screen. Otherwise it launches the main tabs, the landing
 * page or the unauthorised screen, depending on the menu the portal returns for the signed-in
 * user. Each test reads the launched Intent through nextScreen, which polls the activity's
 * started-activity queue while network calls finish. Repeated pausing and resuming during the
 * splash animation must still lead to a single launch. With no active network the splash shows a
 * snackbar and launches nothing.
 */
package com.vellevia.mboapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession.signIn
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The start-up job: the splash screen routes by the stored sign-in and the user's menu from the portal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartUpTest : StandInsTest() {

    /** Runs the main looper (and real time for the network) until the activity starts another one. */
    private fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        // nextStartedActivity removes the Intent it returns from the queue, so the Intent is
        // captured inside the predicate; reading it again afterwards would give null.
        runUntil({ shadowOf(activity).nextStartedActivity?.also { next = it } != null }, 60)
        return next
    }

    /**
     * setup() drives the splash through create, start and resume, so its animation and routing run
     * as on a real start.
     */
    private fun startApp(): Intent? = nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get())

    @Test
    fun withoutStoredSignInTheLoginScreenShows() {
        assertEquals(NativeLoginActivity::class.java.name, startApp()?.component?.className)
    }

    @Test
    fun splashResumedAgainDuringItsAnimationMovesOnOnce() {
        // Frames wait for the clock, so the animation still runs while the user leaves and comes back.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Two pause/resume cycles give the splash two chances to schedule routing while its
        // animation is still pending.
        repeat(2) { controller.pause().resume() }
        assertEquals(NativeLoginActivity::class.java.name, nextScreen(controller.get())?.component?.className)
        // A further wait of 5 must see no second launch, so the repeated resumes lead to exactly
        // one start.
        assertFalse(runUntil({ shadowOf(controller.get()).nextStartedActivity != null }, 5))
    }

    @Test
    fun storedSignInRoutesByTheUsersMenu() {
        // signIn is called with loadMenu = false, so the menu that decides the route comes from
        // the splash's own start.
        signIn("tina@talent.test", loadMenu = false)
        assertEquals(NavDrawerWithBottomTabActivity::class.java.name, startApp()?.component?.className)
    }

    @Test
    fun menuWithLandingPageOpensIt() {
        signIn("lara@talent.test", loadMenu = false)
        val landing = startApp()
        assertEquals(LandingPageActivity::class.java.name, landing?.component?.className)
        // The landing page address reaches LandingPageActivity in the URL extra.
        assertEquals("https://localhost:18081/portal/landing", landing?.getStringExtra("URL"))
    }

    @Test
    fun userWithoutRoleSeesTheServersMessage() {
        signIn("nora@norole.test", loadMenu = false)
        val unauthorized = startApp()
        assertEquals(UnAuthorizedActivity::class.java.name, unauthorized?.component?.className)
        // The message reaches UnAuthorizedActivity through the UNAUTH_MSG extra, with the exact
        // text the test expects.
        assertEquals("Your account has no role yet. Please contact your administrator.", unauthorized?.getStringExtra("UNAUTH_MSG"))
    }

    @Test
    fun withoutNetworkTheSnackbarSays() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the splash find no connection before it starts.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(runUntil({ texts(splash.window.decorView).contains("No network connection") }, 30))
        // Without a network the splash stops at the snackbar and starts no other activity.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /**
     * Collects the text of every TextView in the tree depth-first, in child order. Buttons count
     * too, since they are TextViews, and other leaf views add nothing. For a layout with a
     * TextView "A" followed by a group holding "B", the result is [A, B].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

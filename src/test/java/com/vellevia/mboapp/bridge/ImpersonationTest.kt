/*
 * Drives impersonation from end to end under Robolectric, with the portal page's part played
 * through the bridge helpers of PortalPageBase. The impersonate helper has the page post an
 * impersonate_user message and checks that the id lands in AppModel. It then follows the
 * impersonation link and runs LoadNextScreenActivity until that screen starts the next one. The
 * tests check which screen comes next, what the acting screen shows, and how ending the session
 * clears AppModel. The last test skips the page and feeds ImpersonateViewModel a stored menu
 * directly, and after every test the base class calls AppModel.endImpersonate.
 */
package com.vellevia.mboapp.bridge

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.vellevia.mboapp.R
import com.vellevia.mboapp.datalayer.menulist.MenuListData
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity
import com.vellevia.mboapp.ui.view.impersonate.LoadNextScreenActivity
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity
import com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 28: the portal names a user to act as; the app loads that user's menu and ends the session on request. */
@RunWith(RobolectricTestRunner::class)
class ImpersonationTest : PortalPageBase() {

    /** The portal stores the user through the bridge, then opens its impersonation page; returns what the app starts next. */
    private fun impersonate(email: String, id: String, name: String): Intent {
        // The dashboard must be open first, because the web view of its first portal fragment
        // carries the bridge that receives the message.
        val page = openDashboard()
        // data is an array even for a single user; PopUpTest sends an empty array and expects no
        // id to be stored.
        portalSends(page, """{"key":"impersonate_user","data":[{"email":"$email","impersonate_id":"$id","name":"$name"}]}""")
        assertEquals(id, AppModel.impersonateId)
        // pageOpens returns the result of the app's shouldOverrideUrlLoading, so true means the
        // app took over this link instead of letting the web view load it.
        assertTrue(pageOpens(page, "https://localhost:18081/portal/impersonate"))
        // nextStartedActivity removes the intent it returns, so this reads the one start that the
        // link caused.
        val loader = shadowOf(dashboard).nextStartedActivity
        assertEquals(LoadNextScreenActivity::class.java.name, loader.component?.className)
        val loading = open(Robolectric.buildActivity(LoadNextScreenActivity::class.java, loader))
        // The loader finishes its work asynchronously; peekNextStartedActivity only looks, which
        // leaves the intent in place for the next line to take.
        assertTrue(runUntil({ shadowOf(loading).peekNextStartedActivity() != null }, 30))
        // Which screen comes next depends on the impersonated user: this user gets
        // ImpersonateNavDrawerActivity, while the landing-page user below gets
        // LandingPageActivity.
        return shadowOf(loading).nextStartedActivity
    }

    @Test
    fun impersonatedUserGetsTheirDashboardUntilTheSessionEnds() {
        val next = impersonate("erin@enterprise.test", "imp-erin", "Erin Enterprise")
        assertEquals(ImpersonateNavDrawerActivity::class.java.name, next.component?.className)
        val acting = open(Robolectric.buildActivity(ImpersonateNavDrawerActivity::class.java, next))
        val tabs = acting.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // The bottom tabs fill only once the menu fetch completes, so the test waits for at least
        // one item before it reads the titles.
        assertTrue(runUntil({ tabs.menu.size() > 0 }, 30))
        // The menu of the impersonated enterprise user, fetched with x-impersonate-id, not tina's own.
        assertEquals(listOf("Dashboard", "Time and Expenses"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        // The drawer header shows the impersonated user's email, and the logout row is relabelled
        // to end the session.
        val header = acting.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("erin@enterprise.test", header.findViewById<TextView>(R.id.userEmailTV).text.toString())
        assertEquals("End session", acting.findViewById<TextView>(R.id.logoutTv).text.toString())

        // Back asks first; "No" keeps the session.
        acting.onBackPressedDispatcher.onBackPressed()
        // Back does not leave the screen directly; it shows an AlertDialog whose message is
        // end_impersonate_msg.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(acting.getString(R.string.end_impersonate_msg), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button dismisses the dialog, and the activity and the impersonation flag
        // both stay as they were.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(acting.isFinishing)
        assertTrue(AppModel.isImpersonateFlow)

        // The logout row ends the session with no confirmation: the activity finishes,
        // isImpersonateFlow turns false and impersonateId becomes empty.
        click(acting.findViewById(R.id.logout))
        assertTrue(acting.isFinishing)
        assertFalse(AppModel.isImpersonateFlow)
        assertEquals("", AppModel.impersonateId)
        // Tina's own dashboard stays underneath and shows again.
        assertFalse(dashboard.isFinishing)
    }

    @Test
    fun impersonatedUserWithALandingPageGetsIt() {
        val next = impersonate("lara@talent.test", "imp-lara", "Lara Landing")
        // The landing address reaches the next screen in the "URL" extra.
        assertEquals(LandingPageActivity::class.java.name, next.component?.className)
        assertEquals("https://localhost:18081/portal/landing", next.getStringExtra("URL"))
    }

    @Test
    fun storedMenuWithoutItsDynamicPartFailsTheLoad() {
        // A created SplashActivity serves only as the ViewModelStoreOwner; it is never started or
        // resumed.
        val impersonation = ViewModelProvider(Robolectric.buildActivity(SplashActivity::class.java).create().get())[ImpersonateViewModel::class.java]
        val states = ArrayList<ImpersonateViewModel.NavigationState?>()
        // observeForever records each emitted state without a lifecycle owner, so the assertion
        // checks membership rather than a position in the list.
        impersonation.state.observeForever { states.add(it) }
        // This stored impersonation menu has an authorization block under data and nothing else.
        AppModel.impersonateMenuData = Gson().fromJson("""{"data":{"authorization":{"authorized":true,"role":[]}}}""", MenuListData::class.java)
        // Loading from this menu must emit NavMenuFailed and leave bottomNavList with no value.
        impersonation.getMenuListFromServer()
        assertTrue(ImpersonateViewModel.NavigationState.NavMenuFailed in states)
        assertNull(impersonation.bottomNavList.value)
    }
}

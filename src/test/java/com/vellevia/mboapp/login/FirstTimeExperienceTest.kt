/*
 * Drives the first-time experience screen under Robolectric. Each test signs a user in through
 * TestSession, builds the activity, turns its ViewPager2 to a page and reads or taps that page's
 * fragment. The number of pages and their titles follow the signed-in user's menu. The second test
 * therefore clears both the stored menu file and AppModel before it opens the screen again, to see
 * the other page set.
 */
package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.signIn
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.vellevia.mboapp.R
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FTUEFragment
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-time experience after the first sign-in: the pages for the user's type, Skip and Get started. */
@RunWith(RobolectricTestRunner::class)
class FirstTimeExperienceTest : LoginScreens() {

    private fun open(): FirstTimeExperienceActivity = Robolectric.buildActivity(FirstTimeExperienceActivity::class.java).setup().get()

    private fun FirstTimeExperienceActivity.pager() = findViewById<ViewPager2>(R.id.viewpager)

    /**
     * Pages are fragments the pager creates on demand. So this jumps to the position without
     * animation and idles the main looper so the fragment gets attached. It then finds the
     * fragment by its PAGE_POS argument rather than by list order, and first throws if no attached
     * page has that position.
     */
    private fun FirstTimeExperienceActivity.page(position: Int): FTUEFragment {
        pager().setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<FTUEFragment>().first { it.requireArguments().getInt(FTUEFragment.PAGE_POS) == position }
    }

    @Test
    fun talentPagesSkipToTheDashboard() {
        signIn("tina@talent.test")
        val ftue = open()
        // A talent user gets three pages, against the four expected once the menu is cleared at
        // the end of the next test.
        assertEquals(3, ftue.pager().adapter?.itemCount)
        assertEquals("Your dashboard", ftue.page(0).requireView().findViewById<TextView>(R.id.title).text.toString())
        // Skip on the very first page already ends the flow. The started intent is only read from
        // the activity's shadow, never launched.
        ftue.findViewById<TextView>(R.id.skip_textview).performClick()
        assertEquals(NavDrawerWithBottomTabActivity::class.java.name, shadowOf(ftue).nextStartedActivity?.component?.className)
    }

    @Test
    fun getStartedOnTheLastPageOpensTheLandingPage() {
        signIn("lara@talent.test")
        val ftue = open()
        // Index 2 is the last of the three talent pages, the one holding the Get started button.
        val last = ftue.page(2)
        assertEquals("Get started", last.text(R.id.title))
        last.click(R.id.getStarted)
        val next = shadowOf(ftue).nextStartedActivity
        assertEquals(LandingPageActivity::class.java.name, next?.component?.className)
        // The landing page receives the address it should load in the URL extra.
        assertEquals("https://localhost:18081/portal/landing", next?.getStringExtra("URL"))

        // Without a talent menu (signed out: no cached menu) the enterprise pages show.
        java.io.File(ftue.filesDir, "menulist").delete()
        // Deleting the file is not enough on its own, because AppModel also holds the menu in
        // memory. Both are cleared before the screen is opened a second time.
        AppModel.clear()
        assertEquals(4, open().pager().adapter?.itemCount)
    }
}

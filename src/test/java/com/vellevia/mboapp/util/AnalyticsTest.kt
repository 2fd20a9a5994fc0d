/*
 * Checks the events the app logs to Firebase Analytics through the AnalyticsRecorder shadow, whose
 * last(name) returns the parameters of the most recent event with that name. One test shows that a
 * screen's page_view carries the signed-in user's name, email and roles. The other shows that
 * logEvent renames an event after the current page title and leaves out client_id and
 * time_milliseconds.
 */
package com.vellevia.mboapp.util

import androidx.core.os.bundleOf
import com.vellevia.mboapp.AnalyticsRecorder
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.ui.view.settings.SettingsActivity
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the app sends to Firebase Analytics. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsRecorder::class])
class AnalyticsTest : StandInsTest() {

    @Test
    fun eventsCarryTheSignedInUser() {
        TestSession.signIn("tina@talent.test")
        // Setting up SettingsActivity is enough for it to log a page_view titled Settings.
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val view = AnalyticsRecorder.last("page_view")!!
        assertEquals("Settings", view.getString("title"))
        assertEquals("Tina Talent", view.getString("user_name"))
        assertEquals("tina@talent.test", view.getString("user_email"))
        assertEquals("talent", view.getString("user_roles"))
    }

    @Test
    fun filterEventsAreNamedByPageAndOnlyKnownParametersGo() {
        // The page title becomes a lower-case suffix: native_filter_click under the title Payments
        // is recorded as native_filter_click_payments.
        MboApp.mboInstance!!.setPageTitle("Payments")
        logEvent("native_filter_click", bundleOf("value" to "Acme", "client_id" to "c1", "time_milliseconds" to 0L))
        val event = AnalyticsRecorder.last("native_filter_click_payments")!!
        assertEquals("Acme", event.getString("value"))
        assertFalse(event.containsKey("client_id"))
        assertFalse(event.containsKey("time_milliseconds"))
    }
}

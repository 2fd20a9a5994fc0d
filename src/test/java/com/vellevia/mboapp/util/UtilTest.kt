/*
 * Checks three helpers from the util package under Robolectric: that the environment configuration
 * follows the environment number stored in AppPreference, that the internal file helpers write,
 * read, date and delete a file by name, and that transition sends each kind of URL to the right
 * intent or screen with the help of a page registry.
 */
package com.vellevia.mboapp.util

import android.app.Activity
import android.content.Intent
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.model.PageRegistryModel
import com.vellevia.mboapp.model.PageRegistryModelItem
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.PushActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilTest : StandInsTest() {

    @Test
    fun environmentFollowsTheStoredChoice() {
        AppPreference.currentEnv = 3
        EnvironmentConfig.configEnv()
        assertEquals("mbo-qa", EnvironmentConfig.currentEnvConfiguration.oktaProp.clientId)
        // configEnv is not called again, so the next check passes only if currentEnvConfiguration
        // follows the stored number each time it is read.
        AppPreference.currentEnv = 0
        assertEquals("mbo-debug", EnvironmentConfig.currentEnvConfiguration.oktaProp.clientId)
    }

    @Test
    fun internalFilesRoundTrip() {
        assertFalse(fileExist("menulist"))
        writeToFile("menulist", "{\"a\":1}")
        assertTrue(fileExist("menulist"))
        assertEquals("{\"a\":1}", readFile("menulist"))
        assertTrue(getInternalFileCreationDate("menulist") > 0)
        deleteFile("menulist")
        assertNull(getFile("menulist"))
        // A missing file gives a creation date of 0 rather than an error.
        assertEquals(0L, getInternalFileCreationDate("menulist"))
    }

    @Test
    fun transitionRoutesEachKindOfUrl() {
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = PageRegistryModel().apply {
            add(PageRegistryModelItem("https://localhost:18081", false, "Pay statement", "push", "https://localhost:18081/portal/payments/details", true))
        }
        val started = shadowOf(app)

        // With no registry at all, even the registered push URL is not handled, and transition
        // returns false.
        assertFalse(transition(app, "https://localhost:18081/portal/payments/details", true, null))

        assertTrue(transition(app, "mailto:help@vellevia.test", false, registry))
        assertEquals(Intent.ACTION_SENDTO, started.nextStartedActivity.action)

        // A host the registry does not know goes to the outside browser through ACTION_VIEW.
        assertTrue(transition(app, "https://elsewhere.test/page", false, registry))
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)

        assertTrue(transition(app, "https://localhost:18081/portal/payments/details", true, registry))
        val push = started.nextStartedActivity
        assertEquals(PushActivity::class.java.name, push.component?.className)
        // The pushed screen gets the URL with the mobile and platform query appended, while the
        // registry holds it without that query.
        assertEquals("https://localhost:18081/portal/payments/details?params=mobile&platform=android", push.getStringExtra("URL"))
    }
}

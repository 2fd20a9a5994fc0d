/*
 * Checks the app's force-update handling. The VersionChecker JSON in Remote Config gives a minimum
 * version, a store link and a force flag, and SplashActivity compares that minimum with the app's
 * own version after a fetch has been activated. The tests set the JSON as Remote Config defaults
 * and hand the splash a finished activation task directly, then inspect the dialog it shows and
 * the activity it starts. A forced update blocks the app with a non-cancelable dialog that opens
 * the store. An optional update can be dismissed and is offered at most once per run through
 * AppModel.optionalForceUpdateShown, and an equal version shows nothing.
 */
package com.vellevia.mboapp.util

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.tasks.Tasks
import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.util.AppUtilKt.compareVersions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The force-update check against Remote Config's VersionChecker (the app is 1.0.9). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ForceUpdateTest : StandInsTest() {

    private val store = "https://play.google.com/store/apps/details?id=com.vellevia.mboapp"

    /** The VersionChecker value, set as Remote Config defaults: what the server would serve. */
    private fun serverSays(minimum: String, force: Boolean) {
        // Builds the JSON the splash reads, with the store link, the dialog text, the force flag
        // and the minimum version under android.
        val json = """{"android":{"appStore_url":"$store","description":"Please update the app","force_update":$force,"minimum_Version":"$minimum"}}"""
        // Remote Config returns defaults when no fetched value overrides them, which lets the test
        // control VersionChecker without a server.
        val task = MboApp.mboInstance!!.firebaseRemoteConfig.setDefaultsAsync(mapOf("VersionChecker" to json))
        // setDefaultsAsync completes in the background, so the test waits for the task before the
        // splash reads the value.
        assertTrue(TestSession.await(10) { task.isComplete })
    }

    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Only dialogs carrying the update text count, so unrelated dialogs don't change the totals;
     * getShownDialogs keeps every dialog shown during the test, not only the open ones.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filter { message(it) == "Please update the app" }

    private fun nextScreen(): String? {
        var next: Intent? = null
        // Polls the application's started-activity queue for up to 30 and returns the class name,
        // or null if nothing started.
        TestSession.await(30) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next?.component?.className
    }

    @Test
    fun forcedUpdateBlocksTheAppAndOpensTheStore() {
        // A minimum of 1.1.0 is above the app's 1.0.9, and force is true.
        serverSays("1.1.0", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // What the Remote Config fetch hands on once it has activated the server's values.
        splash.handleForceUpdateResult(Tasks.forResult(true))

        val dialog = updateDialogs().single() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the click, so the finish and the store launch have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        // ACTION_VIEW on the appStore_url is what opens the store page.
        assertEquals(store, next.dataString)
    }

    @Test
    fun optionalUpdateShowsOncePerRunAndAnEqualVersionGoesOn() {
        // The flag lives in the shared AppModel object, so it is cleared here in case an earlier
        // test set it.
        AppModel.optionalForceUpdateShown = false
        // 1.0.10 is higher than 1.0.9 when parts compare as numbers (10 > 9), though lower as
        // text, so an update is offered but not forced.
        serverSays("1.0.10", false)
        // Started but not resumed, so the splash animation (and with it the real fetch) doesn't run.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().start().get()
        splash.handleForceUpdateResult(Tasks.forResult(true))
        val dialog = updateDialogs().single() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancel goes on with the start: no stored sign-in, so the login screen.
        assertEquals(NativeLoginActivity::class.java.name, nextScreen())
        // Every later screen checks again on resume (BaseActivity); the optional update isn't offered twice in a run.
        splash.onResultReceived(Tasks.forResult(true))
        // The count staying at 1 shows that the second result in the same run offers nothing more.
        assertEquals(1, updateDialogs().size)

        // An equal minimum compares as 0, so even with force true no dialog appears and start-up
        // goes on.
        serverSays("1.0.9", true)
        val again = Robolectric.buildActivity(SplashActivity::class.java).create().start().get()
        again.handleForceUpdateResult(Tasks.forResult(true))
        assertEquals(NativeLoginActivity::class.java.name, nextScreen())
        // The new splash added no update dialog; the single one counted is the earlier optional
        // dialog.
        assertEquals(1, updateDialogs().size)
    }

    @Test
    fun offlineTheFetchFailsAndStartUpGoesOn() {
        serverSays("1.1.0", true)
        // setup() resumes the splash, which runs the real Remote Config fetch; here that fetch
        // fails, and the defaults set above produce no dialog.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(NativeLoginActivity::class.java.name, nextScreen())
        assertTrue(updateDialogs().isEmpty())
    }

    @Test
    fun versionsCompareByNumberPartByPart() {
        // compareVersions returns -1, 0 or 1 comparing part by part as numbers, so 1.10 beats 1.9.
        // A shorter version that is equal so far counts as lower (1.2 against 1.2.0 gives -1), and
        // a part that is not a number, as in 1.1-beta, gives -2.
        assertEquals(-1, compareVersions("1.0.9", "1.0.10"))
        assertEquals(1, compareVersions("1.10", "1.9"))
        assertEquals(0, compareVersions("1.0.9", "1.0.9"))
        assertEquals(-1, compareVersions("1.2", "1.2.0"))
        assertEquals(-2, compareVersions("1.0.9", "1.1-beta"))
    }
}

/*
 * Tests SettingsActivity under Robolectric, with analytics events captured by the
 * AnalyticsRecorder shadow. nextStarted reads every started intent from the application's shadow,
 * and can poll when an intent comes after network work. The environment test walks the full path:
 * repeated taps open the chooser, and picking an entry leads to a browser logout that the test
 * plays by hand. The app then exits its process and restarts. untilProcessExit turns that exit
 * into an exception so the JVM survives, and the restart intent and stored preferences can then be
 * checked.
 */
package com.vellevia.mboapp.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import com.okta.webauthenticationui.ForegroundActivity
import com.okta.webauthenticationui.RedirectActivity
import com.vellevia.mboapp.AnalyticsRecorder
import com.vellevia.mboapp.R
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.PushActivity
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.view.settings.SettingsActivity
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.LoginUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber
import java.io.File
import java.security.Permission
import java.time.Duration

/** The settings screen: its rows, the hidden environment chooser and the support e-mail with the log. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsRecorder::class])
class SettingsTest : StandInsTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSettings(): SettingsActivity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * The default of zero seconds suits intents that a click starts synchronously. If nothing was
     * started, null comes back and the caller's assertion fails.
     */
    private fun nextStarted(seconds: Int = 0): Intent? {
        var next: Intent? = null
        TestSession.await(seconds) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next
    }

    @Test
    fun rowsOpenTheirPagesAndTheBiometricSwitchIsStored() {
        TestSession.signIn("tina@talent.test")
        // Makes the device report that it can authenticate, which the switch's enabled check below
        // depends on.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val settings = openSettings()

        settings.findViewById<View>(R.id.termsOfUse).performClick()
        val terms = nextStarted()
        // Terms and privacy open inside the app's PushActivity, with the page address passed in
        // the URL extra.
        assertEquals(PushActivity::class.java.name, terms?.component?.className)
        assertEquals("https://www.vendor.example/terms-and-conditions/?params=mobile", terms?.getStringExtra("URL"))
        settings.findViewById<View>(R.id.privacyPolicy).performClick()
        assertEquals("https://www.vendor.example/privacy-policy/?params=mobile", nextStarted()?.getStringExtra("URL"))
        settings.findViewById<View>(R.id.accountSettings).performClick()
        val account = nextStarted()
        assertEquals(PushActivity::class.java.name, account?.component?.className)
        assertEquals("https://localhost:18081/portal/account/settings", account?.getStringExtra("URL"))

        val switch = settings.findViewById<SwitchCompat>(R.id.touchIdSwitch)
        assertTrue(switch.isEnabled)
        // One tap stores the flag at once and logs an analytics event whose is_enabled value is a
        // string.
        switch.performClick()
        assertTrue(AppPreference.isBiometricEnabled)
        assertEquals("true", AnalyticsRecorder.last("biometric_enabled_settings")?.getString("is_enabled"))
    }

    @Test
    fun eligibleUserSwitchesTheEnvironmentAndTheAppRestartsInIt() {
        TestSession.signIn("tess@test.test")
        // The portal page's start hands the token to the page and stores the user's groups (MboWebViewClient).
        LoginUtil.oktaToken
        val settings = openSettings()
        val row = settings.findViewById<View>(R.id.envChooserView)
        // Three taps open nothing; the fourth tap brings up the chooser.
        repeat(3) { row.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
        row.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("Development", "Pre production", "Production", "QA"), (0 until list.count).map { list.adapter.getItem(it).toString() })
        // Position 3 is the fourth entry in the list just checked. The row view is passed as null.
        list.performItemClick(null, 3, 3)

        // The browser logout: the app opens Okta's end-session page, the browser follows it back to the app.
        val foregroundIntent = nextStarted(30)
        assertEquals(ForegroundActivity::class.java.name, foregroundIntent?.component?.className)
        // The ForegroundActivity must be set up before it starts the browser intent that is read
        // next.
        val foreground = Robolectric.buildActivity(ForegroundActivity::class.java, foregroundIntent).setup()
        val browser = nextStarted(30)!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Fetching the end-session page gives the redirect location that a browser would land on.
        val location = TestSession.fetch(browser.dataString!!).second!!
        // The redirect activity forwards the redirect. The intent it starts comes from the
        // app-wide queue and is handed back to the foreground activity.
        Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(location))).create()
        foreground.newIntent(nextStarted())

        // Switching environment ends the process. This returns false if no exit came within 30
        // seconds.
        assertTrue(untilProcessExit(30))
        val restart = nextStarted()
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
        // Masking with both flags checks that each one is set while ignoring any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart!!.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        assertEquals(3, AppPreference.currentEnv)
        assertTrue(AppPreference.isAppLaunchAfterEnvChange)
        assertTrue(AppPreference.userGroup.contains("test_account"))
        assertEquals("", LoginUtil.accessToken)
        // The Okta client configuration now matches the chosen environment.
        assertEquals("mbo-qa", EnvironmentConfig.currentEnvConfiguration.oktaProp.clientId)
    }

    @Test
    fun chooserStaysHiddenFromOtherUsers() {
        TestSession.signIn("tina@talent.test")
        LoginUtil.oktaToken
        val row = openSettings().findViewById<View>(R.id.envChooserView)
        // Eight taps, more than the four that open the chooser for an eligible user, still show
        // nothing for this user.
        repeat(8) { row.performClick() }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun submitFeedbackMailsTheLogOrSaysThereIsNoMailApp() {
        TestSession.signIn("tina@talent.test")
        Timber.i("feedback check")
        val log = File(app.filesDir, "mbo_log")
        // The log line may reach the file only after the call returns, so the test polls for it
        // before mailing.
        assertTrue(TestSession.await(10) { log.exists() && log.readText().contains("feedback check") })
        val row = openSettings().findViewById<View>(R.id.submitFeedback)

        row.performClick()
        val mail = nextStarted()!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf("mobilesupport@acme.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        val attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The log is attached as a content URI from the app's FileProvider, not as a file path.
        assertEquals("content://com.vellevia.mboapp.provider/logs/mbo_log", attachment.toString())
        // The provider is built from its manifest entry so that the content URI can be opened
        // below.
        Robolectric.buildContentProvider(FileProvider::class.java).create(app.packageManager.resolveContentProvider("com.vellevia.mboapp.provider", PackageManager.GET_META_DATA)!!)
        assertTrue(app.contentResolver.openInputStream(attachment)!!.reader().readText().contains("feedback check"))

        // Makes intent resolution strict. With no activity to handle the send intent, starting it
        // fails and the app shows a toast instead.
        shadowOf(app).checkActivities(true)
        row.performClick()
        assertEquals("Unable to send email", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs the main looper until the app ends its process (Runtime.exit); meanwhile a security manager turns the
     * exit into an exception, so this test JVM lives on.
     */
    @Suppress("DEPRECATION")
    private fun untilProcessExit(seconds: Int): Boolean {
        val previous = System.getSecurityManager()
        // This security manager allows everything except exit. checkExit throws, so a call to
        // Runtime.exit becomes an exception.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkPermission(perm: Permission?, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end) {
                try {
                    // Each round runs 100 ms of the main looper's posted work. When the exit
                    // comes, its exception surfaces here.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                } catch (e: Throwable) {
                    // The SecurityException may arrive wrapped by whatever ran the exit, so the
                    // whole cause chain is searched. Any other failure is rethrown.
                    if (generateSequence(e) { it.cause }.any { it is SecurityException }) return true
                    throw e
                }
                Thread.sleep(20)
            }
            return false
        } finally {
            // Restores the earlier security manager whether the loop returned or threw.
            System.setSecurityManager(previous)
        }
    }
}

/*
 * Covers biometric sign-in on the login screens. Switching biometrics on and continuing shows the
 * system prompt, and success there leads to the first-time experience. When credentials are
 * stored, the fingerprint button signs in again. On a new day the dashboard asks again, and
 * cancelling closes it. ShadowBiometricPrompt exposes the current prompt and lets the test succeed
 * or fail it.
 */
package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.await
import com.vellevia.mboapp.TestSession.signIn
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.widget.CompoundButton
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.vellevia.mboapp.R
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity
import com.vellevia.mboapp.util.LoginUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/** Biometric sign-in: the offer after the first sign-in, the fingerprint button, and the daily re-sign-in gate. */
@RunWith(RobolectricTestRunner::class)
class BiometricTest : LoginScreens() {

    /**
     * Polls until a prompt exists, because it is shown asynchronously.
     */
    private fun promptShown() = await(10) { ShadowBiometricPrompt.getCurrentPrompt() != null }

    /**
     * Runs only the main-looper tasks that are already due, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun enablingBiometricsAsksForTheFingerprint() {
        val login = openLogin()
        // Goes straight to the enable-biometrics screen, without signing in first.
        NavHostFragment.findNavController(login.shown()!!).navigate(R.id.actionEnableBiometricFragment)
        idle()
        val offer = login.shown()!!
        // Flipping the switch stores the preference at once, before Continue is pressed.
        offer.requireView().findViewById<CompoundButton>(R.id.touchIdSwitch).isChecked = true
        assertTrue(AppPreference.isBiometricEnabled)

        offer.click(R.id.continueBtn)
        assertTrue(promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertEquals(FirstTimeExperienceActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
    }

    @Test
    fun fingerprintSignsInWithTheStoredCredentials() {
        // A signed-in returning user with stored credentials and biometrics on is the state in
        // which the form shows the fingerprint button.
        signIn("tina@talent.test")
        LoginUtil.storeCreds("tina@talent.test", "Welcome#2026")
        AppPreference.isBiometricEnabled = true
        AppPreference.returningUser = true
        // The token is kept so that a new one proves a fresh sign-in took place.
        val before = LoginUtil.accessToken

        val login = openLogin()
        val form = login.shown()!!
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.fingerprint).visibility)
        form.click(R.id.fingerprint)
        assertTrue(promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The decrypted credentials fill the form and sign in again: a new access token is issued.
        assertTrue(await(60) { LoginUtil.accessToken != before })
        assertEquals("tina@talent.test", form.text(R.id.emailET))
        var next: android.content.Intent? = null
        // The intent is captured inside the poll, because nextStartedActivity removes it once
        // read.
        assertTrue(await(30) { shadowOf(login).nextStartedActivity?.also { next = it } != null })
        assertEquals(NavDrawerWithBottomTabActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun onANewDayTheFingerprintIsAskedAgainAndCancelEnds() {
        signIn("tina@talent.test")
        AppPreference.isBiometricEnabled = true
        // A last open date one day back counts as a new day for the dashboard's gate.
        AppPreference.appLastOpenDate = System.currentTimeMillis() - 24 * 3600 * 1000L

        // setup runs the activity through resume, and the prompt then appears with no user action.
        val dashboard = Robolectric.buildActivity(NavDrawerWithBottomTabActivity::class.java).setup().get()
        assertTrue(promptShown())
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        idle()
        // Cancelling the prompt finishes the dashboard instead of showing it.
        assertTrue(dashboard.isFinishing)
    }
}

package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.await
import android.content.Intent
import android.view.View
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.ForegroundActivity
import com.vellevia.mboapp.R
import com.vellevia.mboapp.ui.view.biometric.EnableBiometricFragment
import com.vellevia.mboapp.ui.view.login.BrowserLoginFragment
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Production's browser sign-in: the Okta web sign-in on the stand-in's page, its redirect handed back to the app. */
@RunWith(RobolectricTestRunner::class)
class BrowserSignInTest : LoginScreens() {

    /** Opens production's login, taps the SSO button and gives the browser intent that the app starts. */
    private fun startBrowserSignIn(): Triple<NativeLoginActivity, BrowserLoginFragment, Intent> {
        val login = openLogin(env = 2)
        val page = login.shown() as BrowserLoginFragment
        page.click(R.id.ssoBtn)
        var started: Intent? = null
        assertTrue(await(30) { shadowOf(login).nextStartedActivity?.also { started = it } != null })
        return Triple(login, page, started!!)
    }

    @Test
    fun browserSignInStoresTheCredential() {
        val (login, _, started) = startBrowserSignIn()
        playBrowser(started) { authorize -> signInPage(authorize, "tina@talent.test") }
        assertTrue(await(60) { login.shown() is EnableBiometricFragment })
        val credential = runBlocking { CredentialBootstrap.defaultCredential() }
        assertEquals("tina@talent.test", credential.token?.idToken?.let { com.auth0.android.jwt.JWT(it).getClaim("email").asString() })
    }

    @Test
    fun closingTheBrowserStopsTheSpinner() {
        val (_, page, started) = startBrowserSignIn()
        // The user leaves the browser without signing in and comes back to the app.
        val foreground = Robolectric.buildActivity(ForegroundActivity::class.java, started).setup()
        assertTrue(await(30) { shadowOf(foreground.get()).nextStartedActivity != null })
        foreground.pause().resume()
        assertTrue(await(30) { page.requireView().findViewById<View>(R.id.ssoBtn).alpha == 1f })
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.pgbar).visibility)
    }
}

/*
 * Checks the whole drawer logout under Robolectric. A user who is signed in, with stored
 * credentials and biometrics on, taps logout. The test plays the browser's end-session round trip
 * with playBrowser and follow, then inspects the token endpoint, the credential store, files, the
 * model and preferences. The refresh token is read before logout so that it can be offered to the
 * token endpoint afterwards. The login screen intent is awaited only after the browser step.
 */
package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.await
import com.vellevia.mboapp.TestSession.signIn
import android.content.Intent
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.ForegroundActivity
import com.vellevia.mboapp.R
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import com.vellevia.mboapp.util.LoginUtil
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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

/** Logout from the drawer: the browser session ends, the tokens are revoked, the app's state is cleared, the login screen shows. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : LoginScreens() {

    @Test
    fun logoutRevokesTheTokensAndClearsTheApp() {
        signIn("tina@talent.test")
        // Stores the credentials that biometric sign-in keeps, so the end of the test can check
        // that logout leaves them in place.
        LoginUtil.storeCreds("tina@talent.test", "Welcome#2026")
        AppPreference.isBiometricEnabled = true
        val refreshToken = runBlocking { CredentialBootstrap.defaultCredential().token?.refreshToken }!!
        val files = RuntimeEnvironment.getApplication().filesDir
        // Precondition: sign-in wrote the cached menu file, so its absence after logout shows that
        // logout removed it.
        assertTrue(File(files, "menulist").exists())

        val dashboard = Robolectric.buildActivity(NavDrawerWithBottomTabActivity::class.java).setup().get()
        dashboard.findViewById<android.view.View>(R.id.logout).performClick()
        var started: Intent? = null
        // The dashboard may start other activities first. Only the library's ForegroundActivity
        // intent is kept; any other intent drawn from the queue is dropped.
        assertTrue(await(30) { shadowOf(dashboard).nextStartedActivity?.takeIf { it.component?.className == ForegroundActivity::class.java.name }?.also { started = it } != null })
        // The logout URL answers with a plain redirect, so following it is all the browser part
        // has to do here.
        playBrowser(started!!) { logout -> follow(logout) }

        var next: Intent? = null
        assertTrue(await(30) { shadowOf(dashboard).nextStartedActivity?.also { next = it } != null })
        assertEquals(NativeLoginActivity::class.java.name, next?.component?.className)
        val refresh = FormBody.Builder().add("grant_type", "refresh_token").add("refresh_token", refreshToken).build()
        val answer = OkHttpClient().newCall(Request.Builder().url("https://localhost:18080/oauth2/default/v1/token").post(refresh).build()).execute()
        // A 400 from the token endpoint means the refresh token taken before logout is no longer
        // accepted.
        assertEquals(400, answer.code)
        // The library's default credential no longer holds any token.
        assertNull(runBlocking { CredentialBootstrap.defaultCredential().token })
        assertFalse(File(files, "menulist").exists())
        // The in-memory menu is cleared along with the file.
        assertNull(AppModel.menuListData)
        assertEquals("", LoginUtil.accessToken)
        // A screen resumed after logout finds no token to refresh, and the access token stays empty.
        runBlocking { LoginUtil.updateAccessToken() }
        assertEquals("", LoginUtil.accessToken)
        // Biometric sign-in stays set up: its flag and the encrypted credentials are kept.
        assertTrue(AppPreference.isBiometricEnabled)
        assertEquals("tina@talent.test", LoginUtil.userName)
        assertTrue(AppPreference.returningUser)
    }
}

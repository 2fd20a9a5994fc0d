package com.vellevia.mboapp.login

import com.vellevia.mboapp.TestSession.await
import com.vellevia.mboapp.TestSession.signIn
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.auth0.android.jwt.JWT
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.view.webview.MboWebViewClient
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import com.vellevia.mboapp.util.LoginUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Session upkeep: the stored credential is restored at start with its access token refreshed once expired, and a page's 401 refreshes it and reloads. */
@RunWith(RobolectricTestRunner::class)
class SessionTest : LoginScreens() {

    @Test
    fun expiredAccessTokenIsRefreshedAtStartAndOnAPages401() {
        // The stand-in gives this user's access tokens two seconds.
        signIn("sid@session.test")
        val first = LoginUtil.accessToken
        Thread.sleep(2500)

        val start = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val session = ViewModelProvider(start)[SessionTokenViewModel::class.java]
        assertTrue(await(30) { session.state.value is SessionTokenState.Token })
        val refreshed = LoginUtil.accessToken
        assertNotEquals(first, refreshed)
        assertFalse(JWT(refreshed).isExpired(0))
        Thread.sleep(2500)

        val page = WebView(RuntimeEnvironment.getApplication())
        val client = MboWebViewClient(start, object : MboWebViewClient.MboWebViewClientCallback {
            override fun onTimeOut(url: String?) {}
            override fun onReceivedError(url: String?, description: CharSequence?) {}
        })
        client.onReceivedHttpError(page, null, WebResourceResponse("text/html", "utf-8", 401, "Unauthorized", null, null))
        // The page reloads once the refreshed token is in, not with the expired one.
        assertTrue(await(30) { shadowOf(page).reloadInvocations == 1 })
        assertNotEquals(refreshed, LoginUtil.accessToken)
        assertFalse(JWT(LoginUtil.accessToken).isExpired(0))
    }
}

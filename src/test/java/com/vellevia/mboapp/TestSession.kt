package com.vellevia.mboapp

import androidx.lifecycle.ViewModelProvider
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel.NavigationState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenState
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** The steps the tests share: the app's own sign-in and menu load, and a plain client for the stand-ins. */
object TestSession {

    fun await(seconds: Int, done: () -> Boolean): Boolean = StandInsTest.runUntil({ done() }, seconds)

    /** Signs in through the app's view models, so the credential is stored as the app stores it, and, unless told
     *  otherwise, loads the user's menu as the splash screen does. */
    fun signIn(login: String, loadMenu: Boolean = true) {
        val host = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val provider = ViewModelProvider(host)
        val session = provider[SessionTokenViewModel::class.java]
        await(30) { session.state.value is SessionTokenState.LoggedOut }
        session.login(login, "Welcome#2026")
        assertTrue(await(30) { session.state.value is SessionTokenState.Token })
        if (loadMenu) {
            val navigation = provider[MainNavigationViewModel::class.java]
            navigation.getMenuList(false)
            assertTrue(await(30) { navigation.state.value == NavigationState.NavMenuReceived })
        }
        host.finish()
    }

    /** What a browser or download client gets for url with those headers: the status, Location and body. */
    fun fetch(url: String, headers: List<Pair<String, String>> = emptyList()): Triple<Int, String?, ByteArray> {
        val request = Request.Builder().url(url).apply { headers.forEach { addHeader(it.first, it.second) } }.build()
        OkHttpClient.Builder().followRedirects(false).build().newCall(request).execute().use {
            return Triple(it.code, it.header("Location"), it.body!!.bytes())
        }
    }
}

package com.vellevia.mboapp.login

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.okta.webauthenticationui.ForegroundActivity
import com.okta.webauthenticationui.RedirectActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.vellevia.mboapp.R
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.TestSession.await
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** What the login tests share: opening the login screen in an environment, reading what it shows, playing the browser. */
abstract class LoginScreens : StandInsTest() {
    /** Environment 2 (production) opens the browser sign-in; the others, e.g. 1 (pre-production), the native form. */
    fun openLogin(env: Int = 1): NativeLoginActivity {
        AppPreference.currentEnv = env
        return Robolectric.buildActivity(NativeLoginActivity::class.java).setup().get()
    }

    /** The browser's part of a web sign-in or sign-out: follows the library's foreground activity to the browser intent,
     *  lets [browse] answer the URL it opens with the redirect, and hands that redirect back through the app's redirect activity. */
    fun playBrowser(started: Intent, browse: (String) -> String) {
        val foreground = Robolectric.buildActivity(ForegroundActivity::class.java, started).setup()
        var browser: Intent? = null
        await(30) { shadowOf(foreground.get()).nextStartedActivity?.also { browser = it } != null }
        val redirect = Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(browse(browser!!.dataString!!)))).create().get()
        foreground.newIntent(shadowOf(redirect).nextStartedActivity)
    }

    /** The sign-in page of the Okta stand-in, filled in and sent as a browser does; gives the redirect it answers with. */
    fun signInPage(authorizeUrl: String, login: String): String {
        val http = OkHttpClient.Builder().followRedirects(false).build()
        val page = http.newCall(Request.Builder().url(authorizeUrl).build()).execute().body!!.string()
        val form = FormBody.Builder()
        Regex("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").findAll(page).forEach { form.add(it.groupValues[1], it.groupValues[2]) }
        form.add("username", login).add("password", "Welcome#2026")
        val url = authorizeUrl.substringBefore("?") + "/form"
        return http.newCall(Request.Builder().url(url).post(form.build()).build()).execute().header("Location")!!
    }

    /** A browser following a plain link: gives where the page redirects to. */
    fun follow(url: String): String = TestSession.fetch(url).second!!

    fun NativeLoginActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

    fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    fun Fragment.type(id: Int, text: String) = requireView().findViewById<TextView>(id).setText(text)

    fun latestDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
}

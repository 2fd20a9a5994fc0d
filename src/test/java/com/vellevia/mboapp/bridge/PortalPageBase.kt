package com.vellevia.mboapp.bridge

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellevia.mboapp.R
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.dialog.NativePopUpDialog
import com.vellevia.mboapp.ui.view.webview.JSInterfaceKotlin
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The signed-in dashboard with its portal pages, and the page's side of the JavaScript bridge. */
abstract class PortalPageBase : StandInsTest() {
    protected val opened = ArrayList<ActivityController<*>>()
    protected lateinit var dashboard: NavDrawerWithBottomTabActivity

    /** Signs tina in and fetches her menu as the splash screen does, then opens the dashboard that reads it. */
    protected fun openDashboard(): WebView {
        TestSession.signIn("tina@talent.test")
        dashboard = open(Robolectric.buildActivity(NavDrawerWithBottomTabActivity::class.java))
        assertTrue(runUntil({ dashboard.supportFragmentManager.findFragmentByTag("fragment0")?.view != null && AppModel.pageRegistryGlobal != null }, 30))
        return dashboard.supportFragmentManager.findFragmentByTag("fragment0")!!.requireView().findViewById(R.id.webView)
    }

    protected fun <T : android.app.Activity> open(controller: ActivityController<T>): T {
        opened.add(controller)
        return controller.setup().get()
    }

    @After
    fun closeActivities() {
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        NativePopUpDialog.isNativePopUpVisible = false
        AppModel.endImpersonate()
    }

    /** Plays the page's part: calls the interface the web view registered, on the bridge's own thread as WebView does. */
    protected fun portalSends(page: WebView, json: String) {
        val bridge = shadowOf(page).getJavascriptInterface("AndroidInterface") as JSInterfaceKotlin
        Thread { bridge.handlerToSendDataToAndroid(json) }.apply { start(); join() }
        settle()
    }

    /** The page follows a link, which the app's web view client routes. */
    protected fun pageOpens(page: WebView, url: String): Boolean =
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    /** The listener name and the message data of the last script the app ran in the page. */
    protected fun sentToPage(page: WebView): Pair<String, JsonObject>? {
        val script = shadowOf(page).lastEvaluatedJavascript ?: return null
        val call = Regex("""^window\.dispatchEvent\(new MessageEvent\('([^']*)', (.*)\)\);$""").find(script)!!
        return call.groupValues[1] to JsonParser.parseString(call.groupValues[2]).asJsonObject
    }

    protected fun popUp() = dashboard.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as NativePopUpDialog?

    protected fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    protected fun click(view: View) {
        view.performClick()
        settle()
    }

    /** A finger press and release in the middle of the view. */
    protected fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    protected fun <T : View> find(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }
}

/*
 * Runs the app's signed-in screens under Robolectric with native graphics, and checks what each
 * login sees and where each link leads. startAs is the common entry. It signs a login in and lets
 * the splash screen pick the next screen. It then waits until that screen's intent and the page
 * registry in AppModel are both present, and builds the chosen activity from the splash's own
 * intent. dashboard adds a wait for filled tabs and drawer. Pages are examined through the single
 * visible PullToRefreshPlatformWebViewFragment and its WebView, and links are fed straight to that
 * view's WebViewClient. The state the tests share is AppModel and the internal cache files.
 */
package com.vellevia.mboapp.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.vellevia.mboapp.R
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession.signIn
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.PageRegistryModel
import com.vellevia.mboapp.model.PageRegistryModelItem
import com.vellevia.mboapp.ui.view.AppModalDialog
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.PushActivity
import com.vellevia.mboapp.ui.view.SplashActivity
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity
import com.vellevia.mboapp.ui.view.webview.JSInterfaceKotlin
import com.vellevia.mboapp.ui.view.webview.PullToRefreshPlatformWebViewFragment
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel.NavigationState
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel
import com.vellevia.mboapp.util.fileExist
import com.vellevia.mboapp.util.writeToFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The signed-in screens around the portal: menus and registry, dashboard, routing, landing page, web view, refresh, unauthorized screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortalScreensTest : StandInsTest() {
    /**
     * Base address of the portal pages that the menus and registry point at; every expected URL is
     * built from it.
     */
    private val portal = "https://localhost:18081"
    /**
     * The app appends this query to tab and pushed pages before loading them; modal pages and the
     * landing page are expected without it, as the help and landing checks show.
     */
    private val params = "?params=mobile&platform=android"

    /** Each test is a fresh process: nothing of an earlier user stays in the app's memory. */
    @Before
    fun freshAppState() = AppModel.clear()

    /** Signs in, starts the app, and opens the screen the splash routes to. */
    private fun <T : Activity> startAs(login: String, screen: Class<T>): T {
        signIn(login, loadMenu = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash starts its next screen asynchronously. The intent is kept here because
        // nextStartedActivity hands each intent out only once, and it is reused below as the
        // launch intent. A timeout is not asserted here; it shows up as a null class name in the
        // next check.
        runUntil({ shadowOf(splash).nextStartedActivity?.also { next = it } != null }, 60)
        assertEquals(screen.name, next?.component?.className)
        // The splash moves on with the menu; the page registry requested beside it comes in too.
        assertTrue(runUntil({ AppModel.pageRegistryGlobal != null }, 30))
        // Building from the splash's intent gives the new screen the same extras the app would
        // give it, and setup runs it through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    private fun dashboard(login: String): NavDrawerWithBottomTabActivity {
        val activity = startAs(login, NavDrawerWithBottomTabActivity::class.java)
        // Tabs and drawer must be filled and not merely present, because the tests below look up
        // menu items in both.
        assertTrue(runUntil({ tabs(activity).menu.size() > 0 && navView(activity).menu.size() > 0 && AppModel.pageRegistryGlobal != null }, 30))
        return activity
    }

    private fun tabs(activity: Activity) = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
    private fun navView(activity: Activity) = activity.findViewById<NavigationView>(R.id.nav_view)
    private fun titles(menu: android.view.Menu) = (0 until menu.size()).map { menu.getItem(it).title.toString() }
    /**
     * Runs the tasks posted to the main looper, which clicks, dialog buttons and LiveData updates
     * leave queued.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * single fails the test unless exactly one page fragment is unhidden, so a screen that leaves
     * two pages visible is caught here.
     */
    private fun shownPage(activity: FragmentActivity): PullToRefreshPlatformWebViewFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<PullToRefreshPlatformWebViewFragment>().single { !it.isHidden }

    private fun webView(page: PullToRefreshPlatformWebViewFragment) = page.requireView().findViewById<WebView>(R.id.webView)

    /**
     * A main-frame GET with a user gesture, as a tapped link produces; only the URL differs
     * between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Calls the page's WebViewClient the way WebView does for a link. True means the app took the
     * URL itself, by opening a screen, a dialog or an intent. False means the web view loads it in
     * place.
     */
    private fun follow(view: WebView, url: String) = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request(url))

    /**
     * Collects the text of every TextView under a view, depth first in child order, so a sheet's
     * item labels can be compared as one list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun menuAndRegistryAreCachedAndReadOffline() {
        val navigation = ViewModelProvider(Robolectric.buildActivity(SplashActivity::class.java).create().get())[MainNavigationViewModel::class.java]
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The real network info is kept so that it can be restored before signing in.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        navigation.getMenuList(false)
        // Checked without idling, so with no active network the NoNetwork state is set during the
        // call itself.
        assertEquals(NavigationState.NoNetwork, navigation.state.value)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        startAs("tina@talent.test", NavDrawerWithBottomTabActivity::class.java)
        // Signing in with the network back fills both cache files that the offline start below
        // reads.
        assertTrue(fileExist("menulist") && fileExist("pageregistry"))

        // The next start reads both caches, without the network.
        AppModel.clear()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val host = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val cached = ViewModelProvider(host)[MainNavigationViewModel::class.java]
        cached.getMenuList(false)
        ViewModelProvider(host)[PageRegistryViewModel::class.java].getPageRegistry(false)
        // Lets the cached reads post their results to the LiveData before the checks.
        idle()
        assertEquals(NavigationState.NavMenuReceived, cached.state.value)
        assertEquals(listOf("Dashboard", "Payments", "Onboarding"), cached.bottomNavList.value?.map { it.nav_display_title })
        assertEquals("Pay statement", AppModel.pageRegistryGlobal?.single { it.url == "$portal/portal/payments/details" }?.title)

        // An unreadable cache falls back to the server, which without a network ends there.
        writeToFile("menulist", "")
        cached.getMenuList(false)
        assertEquals(NavigationState.NoNetwork, cached.state.value)
    }

    @Test
    fun incompleteCachesAndHostlessAddressesAreHandled() {
        val host = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val navigation = ViewModelProvider(host)[MainNavigationViewModel::class.java]
        // A cached menu whose landing page has no address shows no landing page; one without its dynamic part fails.
        writeToFile("menulist", """{"dynamic_menu":[],"authorization":{"authorized":true,"role":[]},"landing_page":{}}""")
        navigation.getMenuList(false)
        // Read straight after getMenuList(false), so the cached menu is applied without a network
        // round trip.
        assertFalse(navigation.showLandingPage())
        writeToFile("menulist", """{"authorization":{"authorized":true,"role":[]}}""")
        navigation.getMenuList(false)
        assertEquals(NavigationState.NavMenuFailed, navigation.state.value)

        // A page without a host that the registry doesn't know keeps the title it was given.
        AppModel.pageRegistryGlobal = PageRegistryModel().apply { add(PageRegistryModelItem(portal, false, "Portal", "push", "$portal/portal", false)) }
        val registry = ViewModelProvider(host)[PageRegistryViewModel::class.java]
        registry.pageTitle("Blank", "about:blank")
        assertEquals("Blank", registry.pageTitleLiveData.value)

        // An empty registry cache and a request the portal refuses (an impersonated id it doesn't know) end in the
        // failure state. The refusal holds whatever token an earlier test's background refresh still sets.
        AppModel.isImpersonateFlow = true
        AppModel.impersonateId = "imp-nobody"
        writeToFile("pageregistry", "")
        // With the cache empty the registry is asked of the portal, and that answer arrives later,
        // hence the wait.
        registry.getPageRegistry(false)
        assertTrue(runUntil({ registry.state.value == PageRegistryViewModel.PageRegistryState.PageRegistryFailed }, 30))
    }

    @Test
    fun dashboardShowsTabsDrawerAndPages() {
        val activity = dashboard("tina@talent.test")
        assertEquals(listOf("Dashboard", "Payments", "Onboarding"), titles(tabs(activity).menu))
        assertEquals("$portal/portal/dashboard$params", shadowOf(webView(shownPage(activity))).lastLoadedUrl)

        // Id 2 is the Payments item for this login, as the title check after the click confirms.
        tabs(activity).findViewById<View>(2).performClick()
        idle()
        assertEquals("Payments", activity.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("$portal/portal/payments/$params", shadowOf(webView(shownPage(activity))).lastLoadedUrl)

        val header = navView(activity).getHeaderView(0)
        assertEquals("Tina Talent", header.findViewById<TextView>(R.id.userNameTV).text.toString())
        assertEquals("tina@talent.test", header.findViewById<TextView>(R.id.userEmailTV).text.toString())
        assertEquals(listOf("Projects", "Help Center"), titles(navView(activity).menu))
        assertEquals("Version 1.0.9", activity.findViewById<TextView>(R.id.versionTextView).text.toString())

        // Help Center is a modal page in the registry.
        navView(activity).menu.performIdentifierAction(1, 0)
        idle()
        val modal = activity.supportFragmentManager.findFragmentByTag("AppModalDialog") as AppModalDialog
        assertEquals("$portal/portal/help", modal.requireArguments().getString("URL"))
    }

    @Test
    fun customUrlEntryGoesToTheTypedAddress() {
        val activity = dashboard("evan@enterprise.test")
        // For this login, Custom URL takes the drawer place that Help Center has for the other
        // login, also as item 1.
        assertEquals(listOf("Projects", "Custom URL"), titles(navView(activity).menu))
        // Each entry reopens the dialog from the drawer, types into its field and presses the
        // positive button, idling after both steps so that the dialog and anything it starts are
        // in place.
        fun enter(text: String) {
            navView(activity).menu.performIdentifierAction(1, 0)
            idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.textET)!!.setText(text)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        enter("")
        // An empty address starts nothing, and the dialog closes without routing.
        assertNull(shadowOf(activity).nextStartedActivity)
        enter("$portal/portal/payments/details")
        val push = shadowOf(activity).nextStartedActivity
        assertEquals(PushActivity::class.java.name, push.component?.className)
        assertEquals("$portal/portal/payments/details$params", push.getStringExtra("URL"))
        // The extra is read with a default of true, so the false seen here must be set by the app
        // for a typed address.
        assertFalse(push.getBooleanExtra("LOAD_WEBVIEW_WITH_TOKEN", true))
    }

    @Test
    fun linksInAPageGoWhereTheRegistrySays() {
        val activity = dashboard("tina@talent.test")
        val view = webView(shownPage(activity))
        val started = shadowOf(activity)

        // A URL that the menu holds as a tab switches to that tab in place: the title and the
        // visible page both change, and no screen is started.
        assertTrue(follow(view, "$portal/portal/payments/"))
        idle()
        assertEquals("Payments", activity.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("$portal/portal/payments/$params", shadowOf(webView(shownPage(activity))).lastLoadedUrl)

        // A pushed page loads in its own screen, titled from the registry.
        assertTrue(follow(view, "$portal/portal/payments/details"))
        // This consumes the started intent to build the pushed screen, so later reads of started
        // see only newer intents.
        val pushed = Robolectric.buildActivity(PushActivity::class.java, started.nextStartedActivity).setup().get()
        val pushedView = webView(shownPage(pushed))
        assertEquals("$portal/portal/payments/details$params", shadowOf(pushedView).lastLoadedUrl)
        // Reporting progress 100 by hand is what lets the pushed screen take its title from the
        // registry entry before the check.
        shadowOf(pushedView).webChromeClient.onProgressChanged(pushedView, 100)
        idle()
        assertEquals("Pay statement", pushed.findViewById<TextView>(R.id.titleTv).text.toString())

        assertTrue(follow(view, "$portal/portal/help"))
        idle()
        assertEquals("$portal/portal/help", (activity.supportFragmentManager.findFragmentByTag("AppModalDialog") as AppModalDialog).requireArguments().getString("URL"))

        assertTrue(follow(view, "tel:+15550100"))
        // A tel: link opens the dialer rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, started.nextStartedActivity.action)

        // A portal page the registry doesn't name loads in place.
        assertFalse(follow(view, "$portal/portal/projects"))
        assertNull(started.nextStartedActivity)

        assertTrue(follow(view, "$portal/portal/landing"))
        assertEquals(LandingPageActivity::class.java.name, started.nextStartedActivity.component?.className)
        // The landing URL starts LandingPageActivity and also finishes the dashboard, so the
        // dashboard is not left underneath it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun portalWebViewCarriesTheSignInAndShowsErrors() {
        val activity = dashboard("tina@talent.test")
        val page = shownPage(activity)
        val view = webView(page)
        assertTrue(view.settings.javaScriptEnabled && view.settings.domStorageEnabled)
        // The user agent is replaced whole by a JSON string of the app version and the OS, not
        // appended to the default.
        assertEquals("{\"version\": \"1.0.9\", \"os\": \"android\"}", view.settings.userAgentString)
        assertTrue(shadowOf(view).getJavascriptInterface("AndroidInterface") is JSInterfaceKotlin)

        shadowOf(view).webViewClient.onPageStarted(view, view.url, null)
        // Calling onPageStarted by hand makes the client write the sign-in tokens into the page's
        // localStorage. Only the start of that script is compared, because the tokens differ on
        // every sign-in.
        assertTrue(shadowOf(view).lastEvaluatedJavascript.startsWith("window.localStorage.setItem('okta-token-storage','{\"idToken\""))

        val errorScreen = page.requireView().findViewById<View>(R.id.error_screen)
        // A host lookup failure on the main frame shows the error screen. The refresh button hides
        // it again and reloads exactly once.
        shadowOf(view).webViewClient.onReceivedError(view, request(view.url!!), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        idle()
        assertEquals(View.VISIBLE, errorScreen.visibility)
        page.requireView().findViewById<View>(R.id.refreshBtn).performClick()
        assertEquals(View.GONE, errorScreen.visibility)
        assertEquals(1, shadowOf(view).reloadInvocations)

        // A page title that matches the web view's own error page shows the error screen too,
        // covering failures that arrive only as a title.
        shadowOf(view).webChromeClient.onReceivedTitle(view, "Webpage not available")
        idle()
        assertEquals(View.VISIBLE, errorScreen.visibility)
    }

    @Test
    fun pullToRefreshFollowsTheRegistryAndTheScroll() {
        val activity = dashboard("tina@talent.test")
        val page = shownPage(activity)
        val view = webView(page)
        val swipe = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        assertTrue(swipe.isEnabled)
        fun swipe(fromY: Float, toY: Float) {
            // A down at fromY and an up at toY, with no moves in between, stand in for a swipe. An
            // upward swipe (300 to 100) turns pull-to-refresh off.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, fromY, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, toY, 0))
        }
        swipe(300f, 100f)
        assertFalse(swipe.isEnabled)
        // Scrolling away and back to 0 leaves the page at its top, and there a downward swipe
        // turns refresh back on.
        view.scrollTo(0, 50)
        view.scrollTo(0, 0)
        swipe(100f, 300f)
        assertTrue(swipe.isEnabled)
        page.onRefresh()
        assertEquals(1, shadowOf(view).reloadInvocations)

        // The help page is registered without refresh.
        assertTrue(follow(view, "$portal/portal/help"))
        idle()
        val modal = activity.supportFragmentManager.findFragmentByTag("AppModalDialog") as AppModalDialog
        // The modal hosts its page in a child fragment tagged fragment, so it is found through the
        // modal's own fragment manager.
        val help = modal.childFragmentManager.findFragmentByTag("fragment") as PullToRefreshPlatformWebViewFragment
        assertFalse(help.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled)
    }

    @Test
    fun landingPageLoadsAndItsSheetListsTheMenu() {
        val landing = startAs("lara@talent.test", LandingPageActivity::class.java)
        assertEquals("$portal/portal/landing", shadowOf(webView(shownPage(landing))).lastLoadedUrl)
        assertEquals("Landing page title", landing.findViewById<TextView>(R.id.titleTv).text.toString())

        landing.findViewById<View>(R.id.moreButton).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val items = sheet.findViewById<android.view.ViewGroup>(R.id.standard_bottom_sheet)
        // For this login the sheet lists the Dashboard tab and then Logout.
        assertEquals(listOf("Dashboard", "Logout"), texts(items))
        // A tab page opened from the landing page is pushed over it.
        items.getChildAt(0).performClick()
        val push = shadowOf(landing).nextStartedActivity
        assertEquals(PushActivity::class.java.name, push.component?.className)
        assertEquals("$portal/portal/dashboard$params", push.getStringExtra("URL"))
    }

    @Test
    fun dashboardBroughtBackSeveralTimesOpensTheUnauthorizedScreenOnce() {
        signIn("tina@talent.test")
        // Built directly, without the splash, from a session signed in with the default menu
        // loading.
        val controller = Robolectric.buildActivity(NavDrawerWithBottomTabActivity::class.java).setup()
        val navigation = ViewModelProvider(controller.get())[MainNavigationViewModel::class.java]
        // Three rounds each wait for NavMenuReceived, and the first two then send the activity
        // through pause, stop, start and resume, so that it has come back to the foreground twice
        // before the state changes.
        repeat(3) {
            assertTrue(runUntil({ navigation.state.value == NavigationState.NavMenuReceived }, 30))
            if (it < 2) controller.pause().stop().start().resume()
        }
        (navigation.state as MutableLiveData).value = NavigationState.UnAuthorized("No access")
        // generateSequence drains every started intent until null. Exactly one
        // UnAuthorizedActivity must appear, even though the screen came back twice.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.toList()
        assertEquals(listOf(UnAuthorizedActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun screensOpenedWithoutExtrasAndTheLandingPagesEndSession() {
        val pushed = Robolectric.buildActivity(PushActivity::class.java).setup().get()
        // Without extras the pushed screen shows an empty title instead of failing.
        assertEquals("", pushed.findViewById<TextView>(R.id.titleTv).text.toString())

        AppModel.isImpersonateFlow = true
        val landing = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()
        assertEquals("Landing page title", landing.findViewById<TextView>(R.id.titleTv).text.toString())
        // null stands for the clicked view, which the handler accepts. Ending the session clears
        // the impersonation flag and finishes the landing screen.
        landing.onEndSessionClick(null)
        assertFalse(AppModel.isImpersonateFlow)
        assertTrue(landing.isFinishing)
    }

    @Test
    fun unauthorizedScreenShowsTheMessageAndNotifyEndsTheSession() {
        val screen = startAs("nora@norole.test", UnAuthorizedActivity::class.java)
        // A login with no role is routed by the splash to this screen, which shows the message it
        // was given.
        assertEquals("Your account has no role yet. Please contact your administrator.", screen.findViewById<TextView>(R.id.neutralText).text.toString())

        AppModel.isImpersonateFlow = true
        // With impersonation on, Notify followed by the positive button ends the impersonated
        // session in place: the flag clears and the screen finishes.
        screen.findViewById<View>(R.id.notify).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(AppModel.isImpersonateFlow)
        assertTrue(screen.isFinishing)

        // The user's own Notify signs out through the browser.
        val again = Robolectric.buildActivity(UnAuthorizedActivity::class.java, screen.intent).setup().get()
        again.findViewById<View>(R.id.notify).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var browser: Intent? = null
        // Built from the same intent but with impersonation now off, Notify starts the Okta web
        // authentication activity for the browser sign-out. That start is awaited, not expected at
        // once.
        runUntil({ shadowOf(again).nextStartedActivity?.also { browser = it } != null }, 30)
        assertEquals("com.okta.webauthenticationui.ForegroundActivity", browser?.component?.className)
    }
}

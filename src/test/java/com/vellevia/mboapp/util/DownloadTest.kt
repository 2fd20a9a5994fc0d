/*
 * Opens a portal page in PushActivity the way the app does, calls the web view's DownloadListener
 * directly, then answers the listener's JavaScript storage read as the page would. The listener
 * picks a storage key from the download URL and MIME type, and builds a download URL with filters
 * from the returned JSON. It then enqueues that URL with the DownloadManager, together with the
 * user's token and other headers. The tests read the enqueued request back and fetch it from the
 * server to check its body. They cover the payments tabs, onboarding, pay statements, the QA
 * environment, impersonation and unreadable filter data.
 */
package com.vellevia.mboapp.util

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.webkit.WebView
import com.google.gson.Gson
import com.vellevia.mboapp.AnalyticsRecorder
import com.vellevia.mboapp.R
import com.vellevia.mboapp.StandInsTest
import com.vellevia.mboapp.TestSession
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.ui.view.PushActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Downloads from a portal page: the web view's DownloadListener builds each URL from the page's storage. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsRecorder::class])
class DownloadTest : StandInsTest() {

    /**
     * Base address that every expected download URL is built from.
     */
    private val api = "https://localhost:18081"

    /** A portal page as the app opens it (startPushActivity), and its web view. */
    private fun openPage(url: String): Pair<PushActivity, WebView> {
        // A plain Activity hosts the call only so that startPushActivity has a context whose
        // started Intent can be picked up.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        startPushActivity(url, host, true, null)
        // The Intent queued by startPushActivity is handed to Robolectric, so PushActivity starts
        // with the same extras the app would pass.
        val page = Robolectric.buildActivity(PushActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The page's web view lives inside this fragment, so the fragment's view has to exist once
        // setup() has run.
        val fragment = page.supportFragmentManager.findFragmentByTag("pullToRefreshPlatformWebViewFragment")!!
        return page to fragment.requireView().findViewById(R.id.webView)
    }

    /** The page answers the app's last storage read as a web view does: the value JSON-encoded. */
    private fun pageAnswers(web: WebView, value: String) =
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(value))

    /** The last request enqueued with the DownloadManager that context reaches, and its headers. */
    private fun enqueued(context: Context): Pair<String, Map<String, String>> {
        // DownloadUtil.downloadId identifies the last request enqueued, so each call returns only
        // the most recent download.
        val request = shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(DownloadUtil.downloadId)
        // The headers become a map with associate, so if a header name repeats, the last value
        // wins.
        return shadowOf(request).uri.toString() to shadowOf(request).requestHeaders.associate { it.first to it.second }
    }

    /**
     * filters is pasted after page and must start with a comma; payments("payments",
     * "/portal/payments/") gives
     * {"activeTab":"payments","client":[],"provider":[],"status":[],"page":"/portal/payments/"}.
     */
    private fun payments(tab: String, page: String, filters: String = "") =
        """{"activeTab":"$tab","client":[],"provider":[],"status":[],"page":"$page"$filters}"""

    @Test
    fun paymentsCsvComesFromThePortalWithTheUsersToken() {
        TestSession.signIn("tina@talent.test")
        val (page, web) = openPage("$api/portal/payments/")
        // A blob URL with text/csv makes the listener read the payments filters before it builds
        // anything.
        shadowOf(web).downloadListener.onDownloadStart("blob:$api/export", "", "attachment", "text/csv", 0)
        assertEquals("window.localStorage.getItem('payments-filters');", shadowOf(web).lastEvaluatedJavascript)
        // Client Acme with sort date and order desc turns into
        // filter=Client%20in%20(Acme)&sort=date&sortOrder=desc after the locale.
        pageAnswers(web, payments("payments", "/portal/payments/", ""","client":["Acme"],"sort":"date","sortOrder":"desc""""))

        val (url, headers) = enqueued(page)
        assertEquals("$api/portal/payments/download?locale=en_US&filter=Client%20in%20(Acme)&sort=date&sortOrder=desc", url)
        // The request carries the signed-in user's access token as a Bearer header, so the server
        // serves that user's file.
        assertEquals("Bearer ${LoginUtil.accessToken}", headers["Authorization"])
        assertEquals("application/vnd.api-portal.v2+json", headers["Accept"])
        assertEquals(page.getString(R.string.downloading_file), ShadowToast.getTextOfLatestToast())
        // Fetching the same URL with the same headers shows the server accepts the request the app
        // built and returns this user's rows.
        val (status, _, body) = TestSession.fetch(url, headers.toList())
        assertEquals(200, status)
        assertEquals("user,id,type,date,client,amount\n00utalent,p1,payments,2026-11-03,Acme,1200.50\n", String(body))
    }

    @Test
    fun eachRouteBuildsItsUrlAndHeaders() {
        TestSession.signIn("tina@talent.test")
        val app = RuntimeEnvironment.getApplication()
        val (page, web) = openPage("$api/portal/payments/")
        val listener = shadowOf(web).downloadListener

        // A non-blob onboarding export URL reads its filters from sessionStorage instead of
        // localStorage.
        listener.onDownloadStart("$api/onboarding/export", "", "", "text/csv", 0)
        assertEquals("window.sessionStorage.getItem('onboarding-filter-store');", shadowOf(web).lastEvaluatedJavascript)
        // In the expected URL, sort and order come first. The status In Progress is lower-cased
        // into ONBOARDING_STATUS, and the search text goes into name_category_role. The
        // classification list is joined with a comma and a space left unencoded, and the empty
        // date range adds no filter.
        pageAnswers(web, """{"state":{"filterDataObj":{"classification":["W2","1099"],"date":{"end":"","start":""},"searchQuery":"Tina Talent","sort":"name","sortOrder":"asc","status":"In Progress"}},"version":1}""")
        assertEquals("$api/onboarding/projects/onboardingTalents/csv?sort=name&sortOrder=asc&filter=ONBOARDING_STATUS%20in%20(in%20progress)" +
            "&filter=name_category_role%20in%20(Tina%20Talent)&filter=type%20in%20(W2, 1099)", enqueued(app).first)

        // A blob with application/pdf makes the listener read the payment id instead of the
        // filters.
        listener.onDownloadStart("blob:$api/statement", "", "", "application/pdf", 0)
        assertEquals("window.localStorage.getItem('payment-id');", shadowOf(web).lastEvaluatedJavascript)
        pageAnswers(web, "ps1")
        val (pdf, pdfHeaders) = enqueued(app)
        assertEquals("$api/portal/paystatement/download/ps1/pdf", pdf)
        // PDF downloads also carry a Content-Type of application/pdf, and the fetched body must
        // start with the PDF signature.
        assertEquals("application/pdf", pdfHeaders["Content-Type"])
        assertTrue(String(TestSession.fetch(pdf, pdfHeaders.toList()).third).startsWith("%PDF"))

        listener.onDownloadStart("blob:$api/export", "", "", "text/csv", 0)
        // On the services tab the path gains /services and lists are joined with a comma and a
        // space. Ranges are written min then max, and start then end, so amount 100 to 500 becomes
        // Amount%20range%20(100,500).
        pageAnswers(web, payments("services", "/portal/payments/", ""","status":["Paid","Open"],"provider":["Initech"],"amount":{"max":500,"min":100},"date":{"end":"2026-11-30","start":"2026-11-01"}"""))
        assertEquals("$api/portal/payments/services/download?locale=en_US&filter=Status%20in%20(Paid, Open)&filter=Provider%20in%20(Initech)" +
            "&filter=Amount%20range%20(100,500)&filter=Date%20range%20(2026-11-01,2026-11-30)", enqueued(page).first)

        listener.onDownloadStart("blob:$api/export", "", "", "text/csv", 0)
        pageAnswers(web, payments("expenses", "/portal/payments/", ""","amount":{"max":0,"min":0},"date":{"end":"","start":"2026-11-01"}"""))
        // An amount range of 0 to 0 and a date with no end add no filters, which leaves only the
        // locale.
        assertEquals("$api/portal/payments/expenses/download?locale=en_US", enqueued(page).first)

        // The pay statement page reads the statement's id next.
        listener.onDownloadStart("blob:$api/export", "", "", "text/csv", 0)
        pageAnswers(web, payments("payments", "/portal/payments/details"))
        assertEquals("window.localStorage.getItem('payment-id');", shadowOf(web).lastEvaluatedJavascript)
        pageAnswers(web, "ps1")
        val (statement, statementHeaders) = enqueued(page)
        // Unlike the PDF route, this statement URL has no /pdf suffix.
        assertEquals("$api/portal/paystatement/download/ps1", statement)
        assertTrue(String(TestSession.fetch(statement, statementHeaders.toList()).third).contains("00utalent,ps1,2026-11"))

        // The QA environment has its own paths; an impersonating admin sends whom they act for.
        AppPreference.currentEnv = 3
        // Impersonation state lives in the shared AppModel object; with the flow on and an id set,
        // each download sends that id in x-impersonate-id.
        AppModel.isImpersonateFlow = true
        AppModel.setImpersonateId("imp-lara")
        listener.onDownloadStart("blob:$api/export", "", "", "text/csv", 0)
        pageAnswers(web, payments("payments", "/portal/payments/"))
        val (qa, qaHeaders) = enqueued(page)
        // With currentEnv 3, the path prefix changes from portal to portal-qa.
        assertEquals("$api/portal-qa/payments/download?locale=en_US", qa)
        assertEquals("imp-lara", qaHeaders["x-impersonate-id"])
        // Ends impersonation so that the shared AppModel does not carry it into later tests.
        AppModel.endImpersonate()
    }

    @Test
    fun unreadableFiltersAreReportedAndToldToTheUser() {
        TestSession.signIn("tina@talent.test")
        val (_, web) = openPage("$api/portal/payments/")
        shadowOf(web).downloadListener.onDownloadStart("blob:$api/export", "", "", "text/csv", 0)
        // A truncated JSON object cannot be parsed, which takes the listener down its failure
        // path.
        pageAnswers(web, "{\"activeTab\":")
        val exception = AnalyticsRecorder.last("exception")!!
        // The failure is logged as an exception event whose message starts with Download fail. and
        // which carries the user's email.
        assertTrue(exception.getString("exception_msg")!!.startsWith("Download fail."))
        assertEquals("tina@talent.test", exception.getString("user_email"))
        // Instead of a download, the user gets a toast.
        assertEquals("Unable to download now, please try after sometime", ShadowToast.getTextOfLatestToast())
    }
}

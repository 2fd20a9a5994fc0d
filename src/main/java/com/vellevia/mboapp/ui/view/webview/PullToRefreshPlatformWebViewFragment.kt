/*
 * Shows a portal page in a WebView inside a swipe-to-refresh layout. It loads the URL from the
 * fragment arguments, shows load progress, and shows an error screen when loading fails. A touch
 * listener and a scroll listener share webViewScrollY, so swipe-to-refresh is enabled only when
 * the page sits at the top and the finger moves down. Downloads started by the page are split by
 * URL and MIME type: onboarding and PDF downloads read browser storage through
 * WebViewValueCallback, and the rest build a CSV export URL from the stored payment filters. The
 * binding exists only between onCreateView and onDestroyView, so callbacks that can fire later
 * either check _binding or catch NullPointerException.
 */
package com.vellevia.mboapp.ui.view.webview

import timber.log.Timber

import com.google.gson.Gson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.vellevia.mboapp.MboApp
import com.vellevia.mboapp.R
import com.vellevia.mboapp.databinding.FragmentWebviewPullToRefreshBinding
import com.vellevia.mboapp.model.PaymentFilterModel
import com.vellevia.mboapp.model.nativecomponent.NativeToPortalModel
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity
import com.vellevia.mboapp.ui.view.ViewClickDispatcher
import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity
import com.vellevia.mboapp.ui.viewmodel.PullToRefreshPlatformViewModel
import com.vellevia.mboapp.ui.viewmodel.PullToRefreshPlatformViewModel.DownloadState
import com.vellevia.mboapp.util.DownloadUtil
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.DateUtilKt.getCurrentDateTime
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logExceptionFirebase

/**
 * The fragment is its own SwipeRefreshLayout listener, but it registers as that listener only when
 * the page registry enables pull to refresh for the argument URL.
 */
class PullToRefreshPlatformWebViewFragment : PlatformWebViewFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the view binding, which is non-null only while the fragment's view exists.
     */
    private var _binding: FragmentWebviewPullToRefreshBinding? = null

    /**
     * Last vertical scroll offset reported by the WebView. An upward swipe sets it to -1, so
     * refresh stays off until a scroll event reports 0 again.
     */
    private var webViewScrollY = 0
    private var isPullToRefreshEnabled = false

    /**
     * Throws NullPointerException if read after onDestroyView, which is why several late callbacks
     * guard or catch around it.
     */
    private val binding get() = _binding!!
    /**
     * One-shot flag: showErrorLayout sets it and isErrorScreenVisible() clears it.
     */
    private var isErrorScreenVisible = false

    private val pullToRefreshPlatformViewModel: PullToRefreshPlatformViewModel by viewModels()

    companion object {
        const val WEB_URL = "WEB_URL"
        const val REMOVE_BOTTOM_MARGIN = "REMOVE_BOTTOM_MARGIN"

        @JvmStatic
        fun newInstance(url: String, removeBottomMargin: Boolean) =
            PullToRefreshPlatformWebViewFragment().apply {
                // Stores the URL and margin choice in arguments, so both are still there when the
                // fragment is recreated.
                val args = Bundle()
                args.putString(WEB_URL, url)
                args.putBoolean(REMOVE_BOTTOM_MARGIN, removeBottomMargin)
                arguments = args
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.i("onCreateView")
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentWebviewPullToRefreshBinding.inflate(inflater, container, false)
        val view = binding.root
        // With no URL argument, nothing is loaded and the WebView stays empty.
        arguments?.getString(WEB_URL)?.let {
            Timber.i("load url $it")
            binding.webViewLayout.webView.loadUrl(it)
        }
        if (isAdded) {
            binding.webViewLayout.webView.webViewClient =
                object : MboWebViewClient(requireContext(), this@PullToRefreshPlatformWebViewFragment) {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        try {
                            // The page can finish after the view is destroyed; binding then
                            // throws, and the exception is only logged.
                            binding.webViewLayout.webView.visibility = View.VISIBLE
                        } catch (npe: NullPointerException) {
                            Timber.i(npe.printStackTrace().toString())
                        }
                        Timber.i("page loaded $url")
                    }
                }
            binding.webViewLayout.webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Progress callbacks can arrive after onDestroyView, so all view updates are
                    // skipped once the binding is gone.
                    if (_binding != null) {
                        binding.webViewLayout.linearProgressIndicator.progress = newProgress
                        // Sends the current title and URL to pageRegistryViewModel on every
                        // progress step that has a title, not just at the end.
                        view?.title?.let { pageRegistryViewModel.pageTitle(it, view.url) }
                        // At 100 the bar hides and the swipe spinner stops; this is the only place
                        // in this class that ends the refresh animation.
                        if (newProgress == 100) {
                            binding.webViewLayout.linearProgressIndicator.visibility = View.GONE
                            binding.webViewLayout.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    Timber.i("onReceivedTitle ${view?.url} $title")
                    // Both spellings are matched, ignoring case, so a title such as "Webpage Not
                    // Available" still shows the error screen.
                    if (title?.contains("Web page not available", true) == true || title?.contains("Webpage not available", true) == true) {
                        showErrorLayout(view?.url)
                    }
                }
            }
        }

        binding.webViewLayout.errorScreen.refreshBtn.setOnClickListener(ViewClickDispatcher(14, this))
        Timber.i("onCreateView end")
        return view
    }

    /**
     * Hides the error screen and keeps the WebView invisible until onPageFinished makes it visible
     * again. It then asks the hosting activity to refresh every screen; under any other activity
     * type, only the views are reset and nothing reloads.
     */
    fun onRefreshButtonClicked(view: View?) {
        binding.webViewLayout.errorScreen.errorScreenRoot.visibility = View.GONE
        binding.webViewLayout.webView.visibility = View.INVISIBLE
        binding.webViewLayout.linearProgressIndicator.progress = 0
        binding.webViewLayout.linearProgressIndicator.visibility = View.VISIBLE
        if (activity is NavDrawerWithBottomTabActivity) {
            (activity as NavDrawerWithBottomTabActivity).refreshAllScreens()
        }
        else if (activity is ImpersonateNavDrawerActivity) {
            (activity as ImpersonateNavDrawerActivity).refreshAllScreens()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decided once per view, from the argument URL; the touch listener below can enable the
        // layout only when this is true.
        isPullToRefreshEnabled = pageRegistryViewModel.isPullToRefreshEnabled(arguments?.getString(WEB_URL))

        if (isPullToRefreshEnabled) {
            binding.webViewLayout.swipeRefreshLayout.isEnabled = true
            binding.webViewLayout.swipeRefreshLayout.setOnRefreshListener(this)
        } else {
            binding.webViewLayout.swipeRefreshLayout.isEnabled = false
        }

        if (arguments?.getBoolean(REMOVE_BOTTOM_MARGIN, false) == true)
            removeBottomMargin()

        // Every scroll change logs the dashboard scroll event and records the new offset, which
        // the touch listener reads on finger-up.
        binding.webViewLayout.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            MboApp.mboInstance?.logFirstPageEvent(null, "Dashboard Scroll")
            webViewScrollY = scrollY
        }

        // Pull to refresh is only allowed when the page is scrolled to the top
        binding.webViewLayout.webView.setOnTouchListener(object : View.OnTouchListener {
            // Y position where the current gesture started, kept between the DOWN and UP events.
            private var startY = 0f
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = event.y
                    }

                    MotionEvent.ACTION_UP -> {
                        val endY = event.y
                        // Example: down at y=500 and up at y=300 means the finger moved up, so
                        // refresh is disabled. Down at 300 and up at 500, with scroll offset 0,
                        // enables it again. Equal positions change nothing.
                        if (startY > endY) {
                            webViewScrollY = -1
                            binding.webViewLayout.swipeRefreshLayout.isEnabled = false
                        } else if (startY < endY && isPullToRefreshEnabled) {
                            if (webViewScrollY == 0) {
                                binding.webViewLayout.swipeRefreshLayout.isEnabled = true
                            }
                        }
                    }
                }
                // Returning false lets the WebView still handle every touch for scrolling and
                // clicks.
                return false
            }
        })

        observeDownloadState()
        addDownloadListener()
    }

    private fun addDownloadListener() {
        binding.webViewLayout.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (url.contains("onboarding")) {
                binding.webViewLayout.webView.evaluateJavascript(
                    "window.sessionStorage.getItem('onboarding-filter-store');",
                    WebViewValueCallback(this, 1)
                )
            } else if (mimeType == "application/pdf"){
                binding.webViewLayout.webView.evaluateJavascript(
                    "window.localStorage.getItem('payment-id');",
                    WebViewValueCallback(this, 0)
                )
            } else {
                // Starts with the API domain; the path and query are appended only once the stored
                // filters are parsed.
                val downloadUrl = StringBuilder()
                downloadUrl.append(EnvironmentConfig.currentEnvConfiguration.apiDomain)
                binding.webViewLayout.webView.evaluateJavascript(
                    "window.localStorage.getItem('payments-filters');"
                ) { jsonString ->
                    try {
                        // evaluateJavascript returns the stored string JSON-encoded, so escaping
                        // backslashes and the encoding's outer quotes are removed before parsing.
                        val modifiedJsonString = jsonString.replace("\\", "").trim().trim('"')
                        // Gson returns null when the stored value is the text null. The null-safe
                        // checks below then match neither page case, and no download starts.
                        val filterModel: PaymentFilterModel? = Gson().fromJson(modifiedJsonString, PaymentFilterModel::class.java)
                        // A page under /payments/ that is not a details page exports the list as
                        // CSV. Details pages take the pay-statement branch further down.
                        if (filterModel?.page?.contains("/payments/", true) == true && filterModel.page?.contains("/payments/details", true) != true) {
                            // Tabs are tested in order payments, services, expenses; the first one
                            // contained in activeTab picks the export path.
                            if (filterModel.activeTab.contains("payments", true)) {
                                downloadUrl.append(DownloadUtil.getPaymentsDownloadUrl("/portal/payments/download?locale=en_US"))
                            } else if (filterModel.activeTab.contains("services", true)) {
                                downloadUrl.append(DownloadUtil.getPaymentsDownloadUrl("/portal/payments/services/download?locale=en_US"))
                            } else if (filterModel.activeTab.contains("expenses", true)) {
                                downloadUrl.append(DownloadUtil.getPaymentsDownloadUrl("/portal/payments/expenses/download?locale=en_US"))
                            }
                            //append filters which is available
                            if (filterModel.client.isNotEmpty()) {
                                // joinToString uses its default ", " separator. For example,
                                // clients A and B append "&filter=Client%20in%20(A, B)".
                                downloadUrl.append("&filter=Client%20in%20(${filterModel.client.joinToString {
                                    "$it"
                                }})")
                            }
                            if (filterModel.status.isNotEmpty()) {
                                downloadUrl.append("&filter=Status%20in%20(${filterModel.status.joinToString {
                                    "$it"
                                }})")
                            }
                            if (filterModel.provider.isNotEmpty()) {
                                downloadUrl.append("&filter=Provider%20in%20(${filterModel.provider.joinToString {
                                    "$it"
                                }})")
                            }
                            if (filterModel.amount != null) {
                                // Added only when either bound is positive. For example, min 0 and
                                // max 500 give "&filter=Amount%20range%20(0,500)".
                                if (filterModel.amount!!.max > 0 || filterModel.amount!!.min > 0) {
                                    downloadUrl.append("&filter=Amount%20range%20(${filterModel.amount!!.min},${filterModel.amount!!.max})")
                                }
                            }
                            if (filterModel.date != null) {

                                // A date range is added only when both start and end are
                                // non-empty; one bound alone is dropped.
                                if (filterModel.date!!.start.length > 0 && filterModel.date!!.end.length > 0) {
                                    downloadUrl.append("&filter=Date%20range%20(${filterModel.date!!.start},${filterModel.date!!.end})")
                                }
                            }
                            if (filterModel.sort != null) {
                                downloadUrl.append("&sort=${filterModel.sort}")
                            }
                            if (filterModel.sortOrder != null) {
                                downloadUrl.append("&sortOrder=${filterModel.sortOrder}")
                            }
                            // The file name carries a timestamp, such as
                            // MBO_payments_20240102_030405.csv, so repeated exports do not
                            // collide.
                            DownloadUtil.downloadAndForgetFromUrl(
                                requireContext(),
                                url = downloadUrl.toString(),
                                fileSubPath = "MBO_payments_%s.csv".format(getCurrentDateTime("yyyyMMdd_HHmmss")),
                                title = "MBO Partners payments",
                                contentType = "text/csv",
                                toastMsg = getString(R.string.downloading_file)
                            )
                        } else if (filterModel?.page?.contains("/payments/details", true) == true) {
                            // This callback runs later, outside the enclosing try block, so an
                            // exception thrown inside it is not caught by that handler.
                            binding.webViewLayout.webView.evaluateJavascript(
                                "window.localStorage.getItem('payment-id');"
                            ) { paymentIdJson ->
                                // With no id stored the script gives the text null.
                                if (paymentIdJson.length > 0 && paymentIdJson != "null") {
                                    // Removes the escaped quotes and the encoding's outer quotes
                                    // around the JSON-encoded id before it goes into the path.
                                    val paymentId = paymentIdJson.trim().replace("\\\"", "").trim('"')
                                    downloadUrl.append(DownloadUtil.getPaymentsDownloadUrl("/portal/paystatement/download/"))
                                    downloadUrl.append(paymentId)
                                    DownloadUtil.downloadAndForgetFromUrl(
                                        requireContext(),
                                        url = downloadUrl.toString(),
                                        fileSubPath = "MBO_Pay_statement_%s.csv".format(getCurrentDateTime("yyyyMMdd_HHmmss")),
                                        title = "MBO Partners pay statement",
                                        contentType = "text/csv",
                                        toastMsg = getString(R.string.downloading_file)
                                    )
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        logExceptionFirebase("Download fail. exception ${ex.message}")
                        showToastShort("Unable to download now, please try after sometime")
                    }
                }
            }
        }
    }

    /**
     * Hands the JSON to the view model as an onboarding download. Failure is reported through the
     * state that observeDownloadState watches.
     */
    fun downloadFromBridge(jsonString: String) {
        pullToRefreshPlatformViewModel.download(PullToRefreshPlatformViewModel.TYPE_ONBOARDING, jsonString, getString(R.string.downloading_file))
    }

    fun downloadPaymentFile(jsonString: String) {
        // Same path as downloadFromBridge but typed as a pay-statement PDF. Here an exception
        // thrown synchronously is also caught and shown as a toast.
        try {
            pullToRefreshPlatformViewModel.download(PullToRefreshPlatformViewModel.TYPE_PAY_STATEMENT_PDF, jsonString, getString(R.string.downloading_file))
        } catch (ex: Exception) {
            logExceptionFirebase("Download fail. exception ${ex.message}")
            showToastShort("Unable to download now, please try after sometime")
        }
    }

    private fun observeDownloadState() {
        // Tied to viewLifecycleOwner, so updates stop after the view is destroyed. Only a failure
        // is shown; success and idle do nothing here.
        pullToRefreshPlatformViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is DownloadState.DownloadFailed -> {
                    showToastShort(getString(R.string.download_fail_msg))
                }

                DownloadState.DownloadSuccess -> {
                }
                DownloadState.Idle -> {
                }
            }
        }
    }

    /**
     * A load error and a timeout both lead to the same error screen for the failing URL.
     */
    override fun onReceivedError(failingUrl: String?, description: CharSequence?) {
        showErrorLayout(failingUrl)
    }

    override fun onTimeOut(failingUrl: String?) {
        showErrorLayout(failingUrl)
    }

    fun showErrorLayout(failingUrl: String?) {
        // Does nothing when the fragment is detached. Otherwise it logs the failure and switches
        // to the UI thread, so it can be called from any thread.
        if (activity != null && isAdded) {
            logEvent("page_load_failure", bundleOf("url" to failingUrl))
            requireActivity().runOnUiThread {
                try {
                    isErrorScreenVisible = true
                    binding.webViewLayout.errorScreen.errorScreenRoot.visibility = View.VISIBLE
                } catch (npe: NullPointerException) {
                    Timber.i(npe.printStackTrace().toString())
                }
            }
        }
    }

    /**
     * Read-and-clear: returns true once after the error screen was shown, then false until
     * showErrorLayout runs again.
     */
    fun isErrorScreenVisible() : Boolean {
        if (isErrorScreenVisible) {
            isErrorScreenVisible = false
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    /**
     * Fires a DOM MessageEvent in the page. jsonString is inserted as raw script text for the
     * event's init argument, so it must be a valid JavaScript object expression.
     */
    fun sendDataToPortal(nativeToPortalModel: NativeToPortalModel) {
        var eventName = "receiveMessageFromNative"
        // A null or empty eventListener keeps the default event name.
        if (!nativeToPortalModel.eventListener.isNullOrEmpty()) {
            eventName = nativeToPortalModel.eventListener!!
        }
        // Posting queues the script on the WebView's message queue instead of running it in the
        // caller's frame.
        binding.webViewLayout.webView.post {
            binding.webViewLayout.webView.evaluateJavascript(
                "window.dispatchEvent(new MessageEvent('${eventName}', ${nativeToPortalModel.jsonString}));",
                null
            )
        }
    }

    /**
     * Hides the page and the error screen and then reloads; onPageFinished makes the WebView
     * visible again.
     */
    fun refreshUrl() {
        binding.webViewLayout.webView.visibility = View.INVISIBLE
        binding.webViewLayout.errorScreen.errorScreenRoot.visibility = View.GONE
        onRefresh()
    }

    private fun removeBottomMargin() {
        // Replaces the layout params with full-size params whose margins are all zero, removing
        // any bottom margin set in the layout.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        binding.webViewLayout.rootView.layoutParams = params
    }

    /**
     * Called by a swipe and by refreshUrl. It logs the current URL and title, shows the progress
     * bar from 0, and reloads; onProgressChanged hides the bar at 100.
     */
    override fun onRefresh() {
        val url = binding.webViewLayout.webView.url
        val title = binding.webViewLayout.webView.title
        logEvent("refresh_action", bundleOf("url" to url, "title" to title))
        binding.webViewLayout.linearProgressIndicator.progress = 0
        binding.webViewLayout.linearProgressIndicator.visibility = View.VISIBLE
        binding.webViewLayout.webView.reload()
    }
}

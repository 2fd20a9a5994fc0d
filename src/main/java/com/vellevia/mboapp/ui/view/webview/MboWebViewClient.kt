/*
 * Extends WebViewClient to time page loads, copy the current Okta token into page localStorage,
 * refresh the token on page start and on HTTP 401, and route link navigation through the app's
 * transition logic. onPageStarted and onPageFinished share pageLoadStartTime and timeOut. A start
 * sets both and launches a 30-second watchdog thread, and a finish clears timeOut and logs the
 * elapsed time. Failures reach the host through MboWebViewClientCallback, either as a timeout or
 * as a filtered network error.
 */
package com.vellevia.mboapp.ui.view.webview

import timber.log.Timber
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.util.LoginUtil
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logExceptionFirebase
import com.vellevia.mboapp.util.transition
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class MboWebViewClient(
    val context: Context,
    private val callback: MboWebViewClientCallback
) : WebViewClient() {

    /**
     * Set on each page start. It stays null until the first start, and while it is null
     * onPageFinished logs no load time.
     */
    private var pageLoadStartTime: Date? = null
    /**
     * Stays true from a page start until the next finish, and is read by the watchdog thread.
     */
    private var timeOut: Boolean = true

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        timeOut = false
        pageLoadStartTime?.let {

            val endTime = Date()
            // For example, a start at 1,000 ms and a finish at 3,500 ms logs 2,500 ms.
            val loadTimeMillis = endTime.time - it.time

            logEvent(
                "page_load_time", bundleOf(
                    "url" to url,
                    "time_milliseconds" to loadTimeMillis
                )
            )
        }

        Timber.i("onPageFinished ${view?.url}")

        // The same token write happens on both start and finish. When the token is empty, nothing
        // is written.
        if (LoginUtil.oktaToken.isNotEmpty()) {
            view?.evaluateJavascript(
                "window.localStorage.setItem('okta-token-storage','${LoginUtil.oktaToken}' );",
                null
            )
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        // The refresh runs asynchronously. The token written below is whatever LoginUtil holds at
        // this moment, not necessarily the refreshed value.
        CoroutineScope(Dispatchers.Main).launch {
            LoginUtil.updateAccessToken()
        }

        pageLoadStartTime = Date()
        if (LoginUtil.oktaToken.isNotEmpty()) {
            view?.evaluateJavascript(
                "window.localStorage.setItem('okta-token-storage','${LoginUtil.oktaToken}' );",
                null
            )
        }

        // Report a timeout if the page has not finished loading within 30 seconds; a later page's
        // start gives it a new start time, so this timer then stays quiet.
        timeOut = true
        val startTime = pageLoadStartTime
        Thread {
            try {
                // The wait runs on its own thread so the UI thread is not blocked. An interrupt
                // only ends the sleep early, and the check still runs.
                Thread.sleep(30 * 1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            if (timeOut && startTime === pageLoadStartTime) {
                // Called on the background watchdog thread, not the main thread.
                callback.onTimeOut(url)
            }
        }.start()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        // Only these network error codes are reported. Any other code passes with just the
        // base-class handling.
        val errorList = listOf(
            ERROR_BAD_URL,
            ERROR_FAILED_SSL_HANDSHAKE,
            ERROR_CONNECT,
            ERROR_REDIRECT_LOOP,
            ERROR_TIMEOUT,
            ERROR_UNSUPPORTED_SCHEME,
            ERROR_IO,
            ERROR_PROXY_AUTHENTICATION,
            ERROR_UNKNOWN,
            ERROR_AUTHENTICATION,
            ERROR_FILE_NOT_FOUND,
            ERROR_FILE,
            ERROR_HOST_LOOKUP,
            ERROR_UNSUPPORTED_AUTH_SCHEME
        )

        if (error?.errorCode in errorList) {
            // Errors on pages whose URL starts with this prefix are neither logged nor reported.
            if (!view?.url?.startsWith("https://www.company.example", ignoreCase = true)!!) {
                // A failing .svg resource returns without logging or reporting, so a broken image
                // does not surface as a page error.
                if (request?.url?.toString()?.endsWith(".svg", ignoreCase = true) == true) {
                    return
                }
                logExceptionFirebase("urlError ${error?.errorCode} ${request?.url} ${error?.description} ")

                // Passes the URL of the page being shown, not the URL of the resource that failed.
                callback.onReceivedError(view?.url, error?.description)
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // Other HTTP status codes get only the base-class handling.
        if (errorResponse?.statusCode == 401) {
            Timber.i("onReceivedHttpError - 401 - ${view?.url}")
            // The page reloads once the refreshed token is in, not with the stale one.
            CoroutineScope(Dispatchers.Main).launch {
                LoginUtil.updateAccessToken()
                view?.reload()
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {

        // The Boolean from transition is returned directly. True means the app takes over the
        // navigation; false lets the WebView load the URL itself.
        if (request?.url != null) {
            return transition(
                context,
                request.url.toString(),
                true,
                AppModel.pageRegistryGlobal
            )
        }
        // A request with no URL is left for the WebView to load normally.
        return false
    }

    /**
     * Implemented by the host to react to a load that passed 30 seconds without finishing, or to a
     * filtered network error on the current page.
     */
    interface MboWebViewClientCallback {
        fun onTimeOut(url: String?)
        fun onReceivedError(url: String?, description: CharSequence?)
    }
}

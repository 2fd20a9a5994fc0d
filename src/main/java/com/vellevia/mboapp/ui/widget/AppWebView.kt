/*
 * A WebView subclass that replaces the default user agent with a JSON text holding the app version
 * and "android", turns on JavaScript, DOM storage and wide-viewport layout, and exposes a
 * JSInterfaceKotlin to page scripts. Both constructors run the same setup.
 */
package com.vellevia.mboapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.vellevia.mboapp.ui.view.webview.JSInterfaceKotlin
import com.vellevia.mboapp.util.AppUtilKt.appVersionName

class AppWebView : WebView {

    constructor(context: Context) : super(context) {
        // The whole user agent is replaced, not appended to, so the request header carries only
        // this JSON object.
        settings.userAgentString =
            "{\"version\": \"" + appVersionName() + "\", \"os\": \"android\"}"
        this.updateSettings()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        settings.userAgentString =
            "{\"version\": \"" + appVersionName() + "\", \"os\": \"android\"}"
        this.updateSettings()
    }

    private fun updateSettings() {
        settings.javaScriptEnabled = true
        // Page scripts reach this object under the global name AndroidInterface.
        addJavascriptInterface(JSInterfaceKotlin(), "AndroidInterface")
        settings.apply {
            this.loadWithOverviewMode = true
            this.useWideViewPort = true
            this.domStorageEnabled = true
        }
    }
}

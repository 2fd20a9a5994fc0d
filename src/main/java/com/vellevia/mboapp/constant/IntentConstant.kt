/*
 * String keys for Intent extras; a value put under one key must be read back with the same
 * constant.
 */
package com.vellevia.mboapp.constant

class IntentConstant {
    companion object {
        const val INTENT_URL: String = "URL"
        const val PAGE_TITLE: String = "PAGE_TITLE"
        const val LOAD_WEBVIEW_WITH_TOKEN: String = "LOAD_WEBVIEW_WITH_TOKEN"
        const val IS_FROM_FTUE = "isFromFTUE"
        const val UNAUTH_MSG: String = "UNAUTH_MSG"
    }
}

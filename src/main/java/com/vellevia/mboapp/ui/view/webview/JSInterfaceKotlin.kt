/*
 * Receives JSON messages from page script through a JavaScript bridge and routes them by their
 * "key" field. Impersonation data is stored in the app model, while pop-up requests are posted
 * unchanged as the raw string on the default EventBus.
 */
package com.vellevia.mboapp.ui.view.webview

import com.google.gson.Gson
import com.google.gson.JsonObject
import android.webkit.JavascriptInterface
import org.greenrobot.eventbus.EventBus
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.portaldata.ImpersonateUserData
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logExceptionFirebase

class JSInterfaceKotlin {

    /**
     * For example, {"key":"impersonate_user","data":[{...}]} stores only the first array element.
     * Keys other than the two handled ones are ignored, and false is returned for every message.
     */
    @JavascriptInterface
    fun handlerToSendDataToAndroid(json: String?): Boolean {

        val gson = Gson()
        val jsonObject = gson.fromJson(json, JsonObject::class.java)
        val key = jsonObject.get(KEY_PORTAL_KEY).asString

        // Parse failures inside this block are logged to Firebase, and the model keeps its
        // previous impersonation values.
        if (key == KEY_IMPERSONATE_USER) {
            try {
                val firstItem =
                    jsonObject.get(KEY_PORTAL_DATA).asJsonArray.get(0)
                val userData =
                    gson.fromJson(firstItem, ImpersonateUserData::class.java)
                AppModel.impersonateId = userData.impersonate_id
                AppModel.impersonateUserInfo = userData
            } catch (exception: Exception) {
                logExceptionFirebase("handlerToSendDataToAndroid - exception in portal impersonate data ${exception.message}")
            }

        } else if (key == KEY_NATIVE_COMPONENT) {
            // Hand the raw message over to the native popup handling
            EventBus.getDefault().post(json)
        }

        return false
    }

    companion object {
        /**
         * These names match the JSON field names and key values sent by the page.
         */
        const val KEY_PORTAL_KEY = "key"
        const val KEY_PORTAL_DATA = "data"
        const val KEY_NATIVE_COMPONENT = "popUp"
        const val KEY_IMPERSONATE_USER = "impersonate_user"

    }

}

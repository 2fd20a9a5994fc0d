package com.vellevia.mboapp.util

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * The error text of a failed response: the body's "errorSummary" when it has one, else the body
 * itself, else the HTTP status message.
 */
fun <T> Response<T>.getErrorMessage(): String {
    val errorJson = errorBody()?.string()
    if (errorJson.isNullOrEmpty()) return message()
    return try {
        JSONObject(errorJson).optString("errorSummary", errorJson)
    } catch (e: JSONException) {
        errorJson
    }
}

/*
 * Holds the verify reply's embedded data, expiry, session token and status; toEmpty builds a blank
 * instance.
 */
package com.vellevia.mboapp.datalayer.login

data class VerifyResponseData(
    val _embedded: Embedded,
    val expiresAt: String,
    val sessionToken: String,
    val status: String
) {
    companion object {
        fun toEmpty(): VerifyResponseData {
            return VerifyResponseData(Embedded.empty(), "", "", "")
        }
    }
}

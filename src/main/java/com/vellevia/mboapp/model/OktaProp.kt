/*
 * Groups four Okta settings: client id, issuer, and sign-in and sign-out redirect URIs.
 */
package com.vellevia.mboapp.model

data class OktaProp(
    val clientId: String,
    val issuer: String,
    val signInRedirectUri: String,
    val signOutRedirectUri: String
)

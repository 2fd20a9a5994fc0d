/*
 * Maps a serialized token payload's "iat" field to a Long issue time.
 */
package com.okta.authfoundation.credential

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
private class TokenIssuedAtPayload(
    @SerialName("iat")
    val issueAt: Long
)

/*
 * Models a header with required alg and kid strings for kotlinx.serialization.
 */
package com.okta.authfoundation.jwt

import kotlinx.serialization.Serializable

@Serializable
private class JwtHeader(val alg: String, val kid: String)

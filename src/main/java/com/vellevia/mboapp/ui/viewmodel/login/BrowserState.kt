/*
 * Models the browser login state and derives it from the default stored credential.
 * currentCredentialState first checks for a stored token, then asks for a valid access token. Only
 * when both exist does it push the token, access token and user info into LoginUtil and build
 * LoggedIn. Otherwise it returns LoggedOut, which carries the same error message.
 */
package com.vellevia.mboapp.ui.viewmodel.login

import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.vellevia.mboapp.util.LoginUtil
import com.okta.authfoundation.claims.name
import com.okta.authfoundation.credential.Token

sealed class BrowserState {

    object Loading : BrowserState()

    class LoggedIn private constructor(
        val token: Token?,
        val name: String,
        val errorMessage: String?
    ) : BrowserState() {
        companion object {
            /**
             * Reads the default credential again on each call; the name falls back to an empty
             * string when there is no ID token or no name claim.
             */
            suspend fun create(errorMessage: String? = null): BrowserState {
                val credential = CredentialBootstrap.defaultCredential()
                return LoggedIn(
                    credential.token,
                    credential.idToken()?.name ?: "",
                    errorMessage
                )
            }
        }
    }

    class LoggedOut(val errorMessage: String? = null) : BrowserState()

    companion object {
        suspend fun currentCredentialState(errorMessage: String? = null): BrowserState {
            val credential = CredentialBootstrap.defaultCredential()
            return if (credential.token == null) {
                LoggedOut(errorMessage)
            } else {
                val validAccessToken = CredentialBootstrap.defaultCredential().getValidAccessToken()
                // A stored token without a usable access token is still treated as logged out.
                if (validAccessToken == null) {
                    LoggedOut(errorMessage)
                } else {
                    // The token was checked non-null on this same credential object above.
                    LoginUtil.updateToken(credential.token!!)
                    LoginUtil.updateAccessToken(validAccessToken)
                    LoginUtil.updateUserInfo()
                    LoggedIn.create(errorMessage)
                }
            }
        }
    }

}

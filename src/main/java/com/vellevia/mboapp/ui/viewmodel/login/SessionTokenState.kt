package com.vellevia.mboapp.ui.viewmodel.login

import com.vellevia.mboapp.util.LoginUtil
import com.okta.authfoundationbootstrap.CredentialBootstrap

/**
 * A sealed class encapsulating the different states of a session token.
 */
sealed class SessionTokenState(){
    /**
     * The initial idle state.
     */
    object Idle : SessionTokenState()
    /**
     * Indicates a logout state, optionally containing an error message.
     */
    class LoggedOut(val errorMessage: String? = null) : SessionTokenState()
    /**
     * Represents the state where the account is locked.
     */
    object AccountLocked : SessionTokenState()
    /**
     * Represents a notification approved state.
     */
    object NotificationApproved : SessionTokenState()
    /**
     * Represents a notification rejected state.
     */
    object NotificationRejected : SessionTokenState()
    /**
     * Represents the state where an OTP has been sent.
     */
    object OTPSend : SessionTokenState()
    /**
     * Represents a successful token state.
     */
    object Token : SessionTokenState()
    /**
     * Represents a state where the token is invalid.
     */
    object InvalidToken : SessionTokenState()
    /**
     * Represents a loading state.
     */
    object Loading : SessionTokenState()
    /**
     * Represents the state when the network is unavailable.
     */
    object NoNetwork : SessionTokenState()
    /**
     * Represents a state requiring Multi-Factor Authentication (MFA).
     */
    data class MFARequired(val factorList : ArrayList<*>) : SessionTokenState()
    /**
     * A companion object for `SessionTokenState` with utility functions.
     */
    companion object {
        /**
         * Resolves the state from the stored credential and, when a valid access
         * token is available, updates the stored token and user info.
         */
        suspend fun currentCredentialState(errorMessage: String? = null): SessionTokenState {
            // Any stored credential without a token yields LoggedOut right away, with the caller's
            // errorMessage passed through and no access-token lookup made.
            val credential = CredentialBootstrap.defaultCredential()
            if (credential.token == null)
                return LoggedOut(errorMessage)
            // A null result also maps to LoggedOut, so callers get the same state and message
            // whether the token is missing or no valid access token is available.
            val validAccessToken: String? = CredentialBootstrap.defaultCredential().getValidAccessToken()
            return if (validAccessToken != null) {
                // The non-null assertion relies on the token check above. Both tokens are stored
                // before user info is updated, and Token is returned only after all three calls
                // finish.
                LoginUtil.updateToken(credential.token!!)
                LoginUtil.updateAccessToken(validAccessToken)
                LoginUtil.updateUserInfo()
                Token
            } else {
                LoggedOut(errorMessage)
            }
        }
    }
    /**
     * Represents an error state with an associated error message.
     */
    data class Error(val message: String) : SessionTokenState()
}

/*
 * Runs browser-based sign-in and sign-out through Okta's web authentication client and publishes
 * progress as BrowserState LiveData. State starts at Loading and, on creation, is replaced by
 * whatever BrowserState.currentCredentialState reports. login and logoutOfBrowser each set
 * Loading, run the browser flow in viewModelScope and on error fall back to currentCredentialState
 * with a message. On success, login stores the tokens through CredentialBootstrap and LoginUtil
 * and logs how long sign-in took. Logout instead revokes and deletes the default credential and
 * clears LoginUtil.
 */
package com.vellevia.mboapp.ui.viewmodel.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.LoginUtil
import androidx.core.os.bundleOf
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.okta.authfoundation.InternalAuthFoundationApi
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

@OptIn(InternalAuthFoundationApi::class)
class BrowserSignInViewModel: BaseViewModel() {

    /**
     * Set when login is called and read only after a successful result to measure sign-in
     * duration.
     */
    private var loginStartTime: Date?=null

    private val _state  = MutableLiveData<BrowserState>(BrowserState.Loading)
    val state: LiveData<BrowserState>
        get() = _state

    init {
        // Runs in viewModelScope, so observers see the initial Loading until
        // currentCredentialState has produced a value.
        viewModelScope.launch {
            _state.value = BrowserState.currentCredentialState()
        }
    }

     fun login(context: Context) {
         // Taken before the coroutine starts, so the measured time covers the whole browser round
         // trip.
         loginStartTime = Date()
         viewModelScope.launch {
             _state.value = BrowserState.Loading
             val bootstrap = CredentialBootstrap.credentialDataSource
             val oidcClient = bootstrap.oidcClient.createWebAuthenticationClient()
             val oktaProp = EnvironmentConfig.currentEnvConfiguration.oktaProp

             // Uses the environment's sign-in redirect URI, no extra request parameters and the
             // client's default scope, and waits until the browser flow returns.
             val browserResult = oidcClient.login(
                     context,
                     oktaProp.signInRedirectUri,
                     emptyMap(),
                     bootstrap.oidcClient.configuration.defaultScope
             )
             // On error the flow stops here, restoring the credential-based state with a
             // user-facing message instead of leaving Loading.
             if (browserResult is OidcClientResult.Error) {
                 Timber.i("Failed to browser login ${browserResult.exception}")
                 _state.value = BrowserState.currentCredentialState("Something went wrong, please try after sometime")
                 return@launch
             }

             if(browserResult is OidcClientResult.Success) {
                 val signInResult = browserResult.result
                 // The token is stored in the default credential first, then mirrored into
                 // LoginUtil's token, access token and user info.
                 val credential = CredentialBootstrap.defaultCredential()
                 credential.storeToken(signInResult)
                 LoginUtil.updateToken(signInResult)
                 LoginUtil.updateAccessToken(signInResult.accessToken)
                 LoginUtil.updateUserInfo()

                loginStartTime?.let {
                    val endTime = Date()
                    // Elapsed milliseconds: a start time of 1000 and an end time of 4500 log 3500
                    // under time_milliseconds.
                    val loginTime =endTime.time-it.time
                    logEvent("login_MFA_time", bundleOf(
                            "time_milliseconds" to loginTime
                    ))
                }
                 _state.value = BrowserState.LoggedIn.create()
            }
        }

    }

    fun logoutOfBrowser(context: Context) {
        viewModelScope.launch {
            _state.value = BrowserState.Loading
            val bootstrap = CredentialBootstrap.credentialDataSource
            val oidcClient = bootstrap.oidcClient.createWebAuthenticationClient()
            val oktaProp = EnvironmentConfig.currentEnvConfiguration.oktaProp
            val cred = CredentialBootstrap.defaultCredential()
            // A missing token or id token yields an empty string, which is still passed to the
            // logout call.
            val idToken: String=cred.token?.idToken?:""

            val browserResult = oidcClient.logoutOfBrowser(
                    context,
                    oktaProp.signOutRedirectUri,
                    idToken
            )
            if (browserResult is OidcClientResult.Error) {
                // Show the error result
                Timber.i("Failed to browser logout ${browserResult.exception}")
                _state.value = BrowserState.currentCredentialState("Something went wrong, please try after sometime")
                return@launch
            }

            if(browserResult is OidcClientResult.Success) {
                // Runs only after the browser sign-out succeeds: tokens are revoked, the
                // credential deleted, then LoginUtil state cleared before LoggedOut is published.
                CredentialBootstrap.defaultCredential().revokeAllTokens()
                CredentialBootstrap.defaultCredential().delete()
                LoginUtil.logOut()
                _state.value = BrowserState.LoggedOut()
            }

        }
    }
}

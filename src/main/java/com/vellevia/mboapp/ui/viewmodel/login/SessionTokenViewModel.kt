/*
 * Drives sign-in against an Okta authentication client, multi-factor verification, the exchange of
 * a session token for OIDC tokens, and sign-out, and reports each outcome through one LiveData of
 * SessionTokenState. Calls must follow an order: login stores the state token when MFA is
 * required, getOtp then stores the chosen factor id and type, and only after both can verifyOtp,
 * resendCode, push polling or cancel talk to the server. Each path that yields a session token
 * hands it to completeLoginWithSessionToken, which stores the credential and posts Token. Work
 * that calls the network runs on IO and uses postValue, while coroutines on the main thread set
 * the value directly.
 */
package com.vellevia.mboapp.ui.viewmodel.login

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vellevia.mboapp.R
import com.vellevia.mboapp.core.platform.BaseViewModel
import com.vellevia.mboapp.core.platform.NetworkHandler
import com.vellevia.mboapp.datalayer.login.VerifyRequestData
import com.vellevia.mboapp.datalayer.login.VerifyResponseData
import com.vellevia.mboapp.domain.login.VerifyOtp
import com.vellevia.mboapp.util.EnvironmentConfig
import com.vellevia.mboapp.util.LoginUtil
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logEvent
import com.okta.authfoundation.InternalAuthFoundationApi
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundation.credential.Token
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.authn.sdk.AuthenticationFailureException
import com.okta.authn.sdk.InvalidTokenException
import com.okta.authn.sdk.AuthenticationStateHandler
import com.okta.authn.sdk.AuthenticationStateHandlerAdapter
import com.okta.authn.sdk.client.AuthenticationClient
import com.okta.authn.sdk.client.AuthenticationClients
import com.okta.authn.sdk.resource.AuthenticationResponse
import com.okta.oauth2.SessionTokenFlow.Companion.createSessionTokenFlow
import com.okta.sdk.resource.ResourceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber
import java.util.Date

/**
 * Keeps the multi-factor transaction (state token, factor id, factor type) between calls from the
 * view, which watches state for the flow's outcome and verifyText for the prompt to show.
 */
@OptIn(InternalAuthFoundationApi::class)
class SessionTokenViewModel(
    private val networkHandler: NetworkHandler,
    private val verifyOtp: VerifyOtp
) : BaseViewModel() {


    /**
     * Set only after authenticate returns without throwing, and read only when token exchange
     * succeeds. For example, a start at 42,000 ms and a success at 84,500 ms log a duration of
     * 42500. The isInitialized check skips logging when no start time was recorded.
     */
    private lateinit var loginStartTime: Date

    /**
     * Fallback text for exceptions whose message is null.
     */
    private val errorMessage = "Something went wrong, please try after sometime"
    /**
     * Built once in init from the org URL, and used for every authenticate, verify, resend and
     * cancel call.
     */
    private var authenticationClient: AuthenticationClient
    /**
     * Assigned only in login's MFA-required handler. getOtp and resendCode check that it is set
     * and otherwise do nothing, while verifyOtp, cancel and push polling read it directly.
     */
    private lateinit var stateToken: String
    /**
     * Assigned by getOtp after its network check. resendCode requires it, and verifyOtp reads it
     * directly.
     */
    private lateinit var verifyFactorId: String
    /**
     * Starts as Idle, then init replaces it with the stored credential's state once its coroutine
     * runs.
     */
    private val _state: MutableLiveData<SessionTokenState> =
        MutableLiveData(SessionTokenState.Idle)
    val state: LiveData<SessionTokenState> get() = _state


    /**
     * Holds a string resource id chosen from verifyType, not text.
     */
    private val _verifyText = MutableLiveData<Int>()
    val verifyText: LiveData<Int> get() = _verifyText


    /**
     * Starts true, and is recomputed from the resend link each time getOtp receives an MFA
     * challenge. resendCode does not change it.
     */
    private var isResendAvailable = true
    /**
     * Compared case-insensitively. getOtp overwrites it, and both the prompt text and the choice
     * to poll for push decisions depend on it.
     */
    var verifyType: String = ""

    /**
     * Case-insensitive mapping: "call" gives the call prompt, "email" the mail prompt, and Google,
     * Okta or "token:software:totp" the authenticator prompt. Anything else, including the empty
     * default, gives verify_otp. postValue lets it run from any thread.
     */
    fun updateVerifyText() {
        if (verifyType.equals("call", true)) {
            _verifyText.postValue(R.string.authenticator_call)

        } else if (verifyType.equals("email", true)) {
            _verifyText.postValue(R.string.authenticator_mail)

        } else if (verifyType.equals("Google", true) || verifyType.equals(
                "Okta",
                true
            ) || verifyType.equals("token:software:totp", true)
        ) {
            _verifyText.postValue(R.string.authenticator_text)

        } else {
            _verifyText.postValue(R.string.verify_otp)

        }

    }


    /**
     * viewModelScope runs on the main dispatcher, so setting _state.value directly is allowed
     * here.
     */
    init {
        // Org URL is the issuer URL with its path replaced by the root path
        val orgUrl =
            EnvironmentConfig.currentEnvConfiguration.oktaProp.issuer.toHttpUrl().newBuilder()
                .encodedPath("/").build()

        authenticationClient = AuthenticationClients.builder()
            .setOrgUrl(orgUrl.toString()).build()

        viewModelScope.launch {
            _state.value = SessionTokenState.currentCredentialState()
        }
    }

    /**
     * Success branch of verifyOtp's fold. A null response posts nothing, so the state stays
     * Loading.
     */
    private fun handleVerifyOtpResponse(verifyOtpResponse: VerifyResponseData?) {
        verifyOtpResponse?.let {
            completeLoginWithSessionToken(it.sessionToken)
        }
    }

    /**
     * Starts its own coroutine on Main, so callbacks on IO threads can call it and it can still
     * set the value directly. The session token flow trades the token for OIDC tokens using the
     * configured redirect URI, no extra parameters and the client's default scope.
     */
    private fun completeLoginWithSessionToken(sessionToken:String) {
        viewModelScope.launch(Dispatchers.Main) {
            val oidcClient = CredentialBootstrap.oidcClient
            val result = oidcClient.createSessionTokenFlow().start(
                sessionToken,
                EnvironmentConfig.currentEnvConfiguration.oktaProp.signInRedirectUri,
                emptyMap(),
                oidcClient.configuration.defaultScope
            )
            when (result) {
                is OidcClientResult.Success<Token> -> {
                    // Login through MFA sets the start time after authenticate returns.
                    if (::loginStartTime.isInitialized) {
                        val duration = Date().time - loginStartTime.time
                        logEvent("login_MFA_time", bundleOf("time_milliseconds" to duration))
                    }

                    // The token is stored and LoginUtil is updated before Token is set, so
                    // observers that react to Token find both already done.
                    val credential = CredentialBootstrap.defaultCredential()
                    credential.storeToken(result.result)
                    LoginUtil.updateToken(result.result)
                    LoginUtil.updateAccessToken(result.result.accessToken)
                    LoginUtil.updateUserInfo()
                    _state.value = SessionTokenState.Token

                }
                is OidcClientResult.Error -> {
                    Timber.i("failed to login " + result.exception.message)
                    // A non-null message becomes the error, and return@launch stops the generic
                    // "Failed to login" from overwriting it.
                    result.exception.message?.let {
                        _state.value = SessionTokenState.Error(it)
                        return@launch
                    }
                    _state.value = SessionTokenState.Error("Failed to login")

                }
            }
        }
    }

    // Shows the text between the parentheses of the exception message, or the whole message when
    // it has no such pair
    private fun sendResourceExceptionMsg(resourceException: ResourceException) {
        // Uses the first "(" and first ")": for "Error (E1)", "(" is at 6 so the start is 7, ")"
        // is at 9, and substring(7, 9) gives "E1". A ")" before the "(" or no "(" at all keeps the
        // whole message. A null message posts nothing.
        resourceException.message?.let {
            Timber.i("ResourceException $it")
            val startIndex = it.indexOf("(") + 1
            val lastIndex = it.indexOf(")")
            val shownMessage = if (startIndex > 0 && lastIndex >= startIndex) it.substring(startIndex, lastIndex) else it
            _state.postValue(SessionTokenState.Error(shownMessage))
        }
    }

    /**
     * Asks the server for the push factor's status. While the answer is "waiting", the handler
     * calls this method again, which launches a new IO coroutine, and this repeats until another
     * result arrives. If stateToken is unset, the access throws inside the try and ends as an
     * Error state.
     */
    fun verifyOktaPush(factorId:String,userId:String){
        viewModelScope.launch(Dispatchers.IO) {
            try {

                authenticationClient.verifyFactor(factorId, stateToken, object : AuthenticationStateHandler {
                    // Handlers left empty post nothing for their outcome, so the screen keeps its
                    // current state.
                    override fun handlePasswordExpired(response: AuthenticationResponse) {

                    }

                    override fun handleLockedOut(response: AuthenticationResponse) {

                        _state.postValue(SessionTokenState.AccountLocked)
                    }

                    override fun handleMfaChallenge(verifyFactorResponse: AuthenticationResponse) {
                        // Any factorResult other than waiting, approved or rejected posts nothing.
                        if(verifyFactorResponse.factorResult.equals("waiting", ignoreCase = true)) {
                            verifyOktaPush(factorId,verifyFactorResponse.user.id)
                        }else if(verifyFactorResponse.factorResult.equals("approved", ignoreCase = true)){
                            _state.postValue(SessionTokenState.NotificationApproved)
                        }else if(verifyFactorResponse.factorResult.equals("rejected", ignoreCase = true)){
                            _state.postValue(SessionTokenState.NotificationRejected)
                        }
                    }

                    override fun handleRecoveryChallenge(response: AuthenticationResponse) {

                    }

                    override fun handlePasswordWarning(response: AuthenticationResponse) {

                    }

                    // An approved push can arrive as a success carrying the session token, which
                    // finishes the OIDC exchange.
                    override fun handleSuccess(response: AuthenticationResponse) {

                        completeLoginWithSessionToken(response.sessionToken)
                    }

                    override fun handleMfaRequired(response: AuthenticationResponse) {

                    }

                    override fun handleRecovery(response: AuthenticationResponse) {

                    }

                    override fun handleMfaEnrollActivate(response: AuthenticationResponse) {

                    }

                    override fun handleUnauthenticated(response: AuthenticationResponse) {

                    }

                    override fun handleMfaEnroll(response: AuthenticationResponse) {

                    }

                    override fun handlePasswordReset(response: AuthenticationResponse) {

                    }

                    override fun handleUnknown(response: AuthenticationResponse) {

                    }
                })

            }catch (e:Exception){
                // Covers both server failures and a missing stateToken, with errorMessage used
                // when the exception has no message.
                Timber.i(e.message)
                _state.postValue(SessionTokenState.Error(e.message ?: errorMessage))
            }

        }

    }

    /**
     * Ends the server-side transaction named by stateToken and posts no state. It requires that
     * login has already set the token.
     */
    fun cancel(){
        viewModelScope.launch (Dispatchers.IO){

            authenticationClient.cancel(stateToken)
        }
    }

    fun getIsResendAvailable(): Boolean = isResendAvailable

    /**
     * The factor id and type are stored even when no state token exists yet. In that case no
     * request is sent and no state is posted.
     */
    fun getOtp(newVerifyFactorId: String, newVerifyType: String) {
        if (!networkHandler.isNetworkAvailable()) {
            _state.postValue(SessionTokenState.NoNetwork)
            return
        }
        verifyFactorId = newVerifyFactorId
        this.verifyType = newVerifyType
        if (::stateToken.isInitialized) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    authenticationClient.verifyFactor(verifyFactorId, stateToken, object :
                        AuthenticationStateHandler {
                        override fun handleSuccess(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.OTPSend)
                        }

                        override fun handleLockedOut(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.AccountLocked)
                        }

                        override fun handleMfaChallenge(verifyFactorResponse: AuthenticationResponse) {
                            // Resending is only offered when the response carries a resend link
                            val link = verifyFactorResponse.links["resend"] as Map<*, *>?
                            isResendAvailable = !(link == null || link.isEmpty())
                            // Push factors go straight into polling, and every other factor tells
                            // the view that a code was sent.
                            if (verifyType.equals("Push", ignoreCase = true)){
                                verifyOktaPush(verifyFactorId,verifyFactorResponse.user.id)
                            }else{
                                _state.postValue(SessionTokenState.OTPSend)
                            }
                        }

                        // Outcomes this flow does not expect become Error states with a short
                        // label naming the outcome.
                        override fun handleMfaRequired(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA mfaRequiredResponse"))

                        }

                        override fun handleRecovery(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA recovery"))
                        }

                        override fun handleMfaEnrollActivate(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA mfaEnrollActivate"))
                        }

                        override fun handleUnauthenticated(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA unauthenticatedResponse"))
                        }

                        override fun handleMfaEnroll(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA mfaEnroll"))

                        }

                        override fun handlePasswordReset(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA passwordReset"))
                        }

                        override fun handlePasswordExpired(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA passwordExpired"))
                        }

                        override fun handleUnknown(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA unknownResponse"))
                        }

                        override fun handlePasswordWarning(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA passwordWarning"))
                        }

                        override fun handleRecoveryChallenge(response: AuthenticationResponse) {
                            _state.postValue(SessionTokenState.Error("MFA recoveryChallenge"))
                        }
                    })
                } catch (resourceException: ResourceException) {
                    sendResourceExceptionMsg(resourceException)
                } catch (e: InvalidTokenException) {
                    _state.postValue(SessionTokenState.InvalidToken)
                } catch (e: Exception) {
                    Timber.i(e, "Exception")
                    _state.postValue(SessionTokenState.Error(e.message ?: errorMessage))
                }
            }
        }
    }

    /**
     * Posts Loading from the IO thread before calling authenticate. The adapter handles only the
     * outcomes overridden here, and unknown responses are only logged.
     */
    fun login(username: String, password: String) {
        if (!networkHandler.isNetworkAvailable()) {
            _state.postValue(SessionTokenState.NoNetwork)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(SessionTokenState.Loading)
            try {
                authenticationClient.authenticate(username, password.toCharArray(), null, object : AuthenticationStateHandlerAdapter() {
                    override fun handleSuccess(authenticationResponse: AuthenticationResponse) {
                        Timber.i("login " + authenticationResponse.type)

                        // Credentials are saved only on direct success, before the token exchange
                        // begins.
                        LoginUtil.storeCreds(username,password)

                        completeLoginWithSessionToken(authenticationResponse.sessionToken)


                    }

                    // Keeps the state token for later factor calls and hands the factor list from
                    // the embedded "factors" entry to the view.
                    override fun handleMfaRequired(authenticationResponse: AuthenticationResponse) {
                        super.handleMfaRequired(authenticationResponse)
                        stateToken = authenticationResponse.stateToken

                        val list = authenticationResponse.embedded["factors"] as ArrayList<*>


                        _state.postValue(SessionTokenState.MFARequired(list))
                    }

                    override fun handleMfaChallenge(authenticationResponse: AuthenticationResponse) {
                        super.handleMfaChallenge(authenticationResponse)
                        _state.postValue(SessionTokenState.Error("MFA challenge"))
                    }

                    override fun handleLockedOut(authenticationResponse: AuthenticationResponse) {
                        super.handleLockedOut(authenticationResponse)
                        _state.postValue(SessionTokenState.AccountLocked)

                    }

                    override fun handleUnknown(authenticationResponse: AuthenticationResponse) {
                        Timber.i("login " + authenticationResponse.type)
                    }
                })

                // Reached only when authenticate returns normally, so MFA timing starts once the
                // first step is answered.
                loginStartTime = Date()

            } catch (exception: AuthenticationFailureException) {
                // The errorMessage on the right is the class field, because the local is not in
                // scope in its own initializer. Both catch branches post the same kind of Error.
                val errorMessage = exception.message ?: errorMessage
                Timber.i(exception, "login failed - $errorMessage")
                _state.postValue(SessionTokenState.Error(errorMessage))
            } catch (e: Exception) {
                val errorMessage = e.message ?: errorMessage
                Timber.i(e, "login failed - $errorMessage")
                _state.postValue(SessionTokenState.Error(errorMessage))
            }
        }
    }


    /**
     * Shows Loading, revokes the default credential's tokens and deletes it, clears LoginUtil, and
     * only then reports LoggedOut.
     */
    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            _state.postValue(SessionTokenState.Loading)
            CredentialBootstrap.defaultCredential().revokeAllTokens()
            CredentialBootstrap.defaultCredential().delete()
            LoginUtil.logOut()
            _state.postValue(SessionTokenState.LoggedOut(null))
        }
    }

    /**
     * Needs both stateToken and verifyFactorId, otherwise nothing is sent or posted. A push factor
     * that is challenged again resumes polling, and any other factor reports OTPSend, as getOtp
     * does.
     */
    fun resendCode() {


        if (!networkHandler.isNetworkAvailable()) {
            _state.postValue(SessionTokenState.NoNetwork)
            return
        }

        if (::stateToken.isInitialized && ::verifyFactorId.isInitialized) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    authenticationClient.resendVerifyFactor(
                        verifyFactorId,
                        stateToken,
                        object : AuthenticationStateHandler {
                            override fun handlePasswordExpired(response: AuthenticationResponse) {

                            }

                            override fun handleLockedOut(response: AuthenticationResponse) {
                                _state.postValue(SessionTokenState.AccountLocked)
                            }

                            override fun handleMfaChallenge(verifyFactorResponse: AuthenticationResponse) {
                                if (verifyType.equals("Push", ignoreCase = true)){
                                    verifyOktaPush(verifyFactorId,verifyFactorResponse.user.id)
                                }else{
                                    _state.postValue(SessionTokenState.OTPSend)
                                }
                            }

                            override fun handleRecoveryChallenge(response: AuthenticationResponse) {

                            }

                            override fun handlePasswordWarning(response: AuthenticationResponse) {

                            }

                            override fun handleSuccess(response: AuthenticationResponse) {
                                _state.postValue(SessionTokenState.OTPSend)
                            }

                            override fun handleMfaRequired(response: AuthenticationResponse) {

                            }

                            override fun handleRecovery(response: AuthenticationResponse) {

                            }

                            override fun handleMfaEnrollActivate(response: AuthenticationResponse) {

                            }

                            override fun handleUnauthenticated(response: AuthenticationResponse) {

                            }

                            override fun handleMfaEnroll(response: AuthenticationResponse) {

                            }

                            override fun handlePasswordReset(response: AuthenticationResponse) {

                            }

                            override fun handleUnknown(response: AuthenticationResponse) {

                            }
                        })

                } catch (resourceException: ResourceException) {
                    sendResourceExceptionMsg(resourceException)

                } catch (e: Exception) {
                    // Unlike the other handlers, this one prints the stack trace instead of using
                    // Timber.
                    e.printStackTrace()
                    _state.postValue(SessionTokenState.Error(e.message ?: errorMessage))
                }
            }

        }

    }


    /**
     * postValue lets the view reset after handling a one-off state from any thread.
     */
    fun resetState() {
        _state.postValue(SessionTokenState.Idle)
    }

    /**
     * Refreshes user info and reports Token without any token exchange, for a credential that is
     * already stored.
     */
    fun updateUserInfo() {
        LoginUtil.updateUserInfo()
        _state.postValue(SessionTokenState.Token)
    }

    /**
     * Needs a network and, from earlier steps, stateToken and verifyFactorId. The use case runs in
     * viewModelScope; failures go to BaseViewModel's handleFailure, and success goes through
     * handleVerifyOtpResponse to the OIDC exchange.
     */
    fun verifyOtp(answer: String) {
        if (!networkHandler.isNetworkAvailable()) {
            _state.postValue(SessionTokenState.NoNetwork)
            return
        }

        _state.postValue(SessionTokenState.Loading)
        val verifyRequestData = VerifyRequestData(answer, stateToken = stateToken)
        verifyOtp(
            VerifyOtp.Params(verifyFactorId, verifyRequestData),
            viewModelScope
        ) {
            it.fold(::handleFailure, ::handleVerifyOtpResponse)
        }

    }

}

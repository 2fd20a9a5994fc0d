/*
 * Keeps the signed-in session in one singleton and fills the app model from the token claims. The
 * suspend updateAccessToken asks the default credential for a valid access token and stores both
 * that string and the credential's Token. Only after that do updateUserInfo and oktaToken have
 * data to work on: they decode the access and ID tokens as JWTs to build UserInfo, the stored user
 * group and a JSON description of both tokens. The username and password are kept encrypted in
 * AppPreference, and logOut brings them back only when biometrics are enabled.
 */
package com.vellevia.mboapp.util

import android.util.Patterns
import android.webkit.WebStorage
import com.auth0.android.jwt.Claim
import com.auth0.android.jwt.JWT
import com.vellevia.mboapp.constant.Constant
import com.vellevia.mboapp.constant.FileNames
import com.vellevia.mboapp.model.AppModel.INSTANCE as AppModel
import com.vellevia.mboapp.model.UserInfo
import com.vellevia.mboapp.storage.AppPreference.INSTANCE as AppPreference
import com.vellevia.mboapp.storage.SecureStore
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt.logApiEvent
import com.okta.authfoundation.credential.Credential
import com.okta.authfoundation.credential.Token
import com.okta.authfoundationbootstrap.CredentialBootstrap
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

object LoginUtil {
    /**
     * Set by updateToken and cleared by logOut; updateUserInfo and oktaToken do nothing while it
     * is null.
     */
    private var token: Token? = null
    /**
     * Raw access-token JWT; isEpochTimePassed, updateUserInfo and oktaToken all decode it, so it
     * must be set before they are used.
     */
    var accessToken: String = ""
        private set
    /**
     * String form of the groups claim list, e.g. ["admin","sales"] becomes "[admin, sales]";
     * written by updateUserInfo and oktaToken.
     */
    private var groupList: String? = null

    fun getUserName(name: String?): String{
        // Turns URL-encoded spaces back into spaces, e.g. "Jane%20Doe" gives "Jane Doe"; a null
        // name gives "".
        return name?.replace("%20"," ") ?: ""
    }

    suspend fun updateAccessToken(){
        Timber.i("updateAccessToken start")
        // getValidAccessToken has already stored this value and the Token inside its coroutine, so
        // this assigns the same string again; a null result from the credential leaves it as "".
        accessToken= getValidAccessToken()
        Timber.i("updateAccessToken end")
    }

    fun updateAccessToken(newToken: String){
        this.accessToken = newToken
    }

    /**
     * Runs only once per session: it skips when user info already exists or no Token is stored.
     * The access token must carry a groups claim, because the cast to Claim fails on null and no
     * try block surrounds it here. Roles are the groups joined with ", ", e.g. "admin, sales".
     */
    fun updateUserInfo(){
        if(AppModel.userInfo==null && token!=null) {
            val accessClaims = JWT(accessToken)
            val idClaims = if(token!!.idToken != null) JWT(token!!.idToken!!) else null
            val groupClaim = accessClaims.claims["groups"] as Claim
            groupList = groupClaim.asList(String::class.java).toString()

            if(idClaims != null) {
                AppModel.userInfo = UserInfo(
                    name = idClaims.claims["name"]?.asString(),
                    email = idClaims.claims["email"]?.asString(),
                    roles = groupClaim.asList(String::class.java).joinToString()
                )
            }
        }
    }

    /**
     * With no stored username the result is false, as on a first login. A different name from the
     * stored one clears the stored credentials and biometrics before true is returned.
     */
    fun isAnotherUser(username:String, pass: String): Boolean{
        if (userName.isNotEmpty() && username != userName) {
            onAnotherUserLogin()
            return true
        }
        return false
    }


    /**
     * Turns biometrics off and removes the four stored encrypted entries by key, so the earlier
     * user's credentials cannot be used for the next login.
     */
    private fun onAnotherUserLogin(){
        AppPreference.isBiometricEnabled=false
        AppPreference.remove("us_encrypt")
        AppPreference.remove("us_iv_encrypt")
        AppPreference.remove("pa_encrypt")
        AppPreference.remove("pa_iv_encrypt")
    }

    val userName: String
        get() {
            var decUn = ""
            // Both ciphertext and IV must be present to decrypt; otherwise the result is "".
            if (AppPreference.getUsEncrypt() != null && AppPreference.getUsIvEncrypt() != null)
                decUn = SecureStore.decryptData(
                    AppPreference.getUsEncrypt()!!,
                    AppPreference.getUsIvEncrypt()!!
                )
            return decUn
        }

    val pass: String
        get() {
            var decPass = ""
            // Same rule as userName: the password is decrypted only when its ciphertext and IV are
            // both stored.
            if (AppPreference.getPassEncrypt() != null && AppPreference.getPassIvEncrypt() != null)
                decPass = SecureStore.decryptData(
                    AppPreference.getPassEncrypt()!!,
                    AppPreference.getPassIvEncrypt()!!
                )
            return decPass
        }

    /**
     * Each value is encrypted separately. The pair's first part goes to the Encrypt setter and the
     * second to the IvEncrypt setter, in the same order that userName and pass pass them to
     * decryptData.
     */
    fun storeCreds(username: String, pass: String) {
        val usEncrypted = SecureStore.getEncryptedDataPair(username)
        val paEncrypted = SecureStore.getEncryptedDataPair(pass)
        AppPreference.setUsEncrypt(usEncrypted.first)
        AppPreference.setUsIvEncrypt(usEncrypted.second)
        AppPreference.setPassEncrypt(paEncrypted.first)
        AppPreference.setPassIvEncrypt(paEncrypted.second)
    }

    fun updateToken(newToken: Token) {
        this.token = newToken
    }

    // Builds the token JSON from the ID token and access token claims; also refreshes the stored user info.
    val oktaToken: String get() {
        // Returns "" when no Token is stored, when the ID token is absent, or when any step
        // throws. The groups and scp claims are both required, since a missing one fails the cast
        // and lands in the catch.
        if (token != null) {
            try {
                val accessClaims = JWT(accessToken)
                val idClaims = if(token?.idToken !=null ) JWT(token?.idToken!!) else null
                val groupClaim = accessClaims.claims["groups"] as Claim
                groupList = groupClaim.asList(String::class.java).toString()
                val scopeClaim = accessClaims.claims["scp"] as Claim
                val scopes=scopeClaim.asList(String::class.java).toString()

                // The group is saved before the ID-token check, so it is stored even when "" is
                // returned.
                AppPreference.setUserGroup(groupList)

                if(idClaims!=null){
                    AppModel.userInfo = UserInfo(
                        name = idClaims.claims["name"]?.asString(),
                        email = idClaims.claims["email"]?.asString(),
                        roles = groupClaim.asList(String::class.java).joinToString()
                    )
                    // Built by string concatenation with no escaping. A missing claim turns into
                    // the text null, e.g. "sub":"null" for a string claim or "ver":null for a
                    // number. Groups and scopes are written as quoted list strings, and expiresAt
                    // repeats exp.
                    return "{\"idToken\":{\"value\":\"" + "${token?.idToken}" + "\",\"idToken\":\"" + "${token?.idToken}" + "\",\"claims\":{" +
                            "\"sub\":\"" + "${idClaims.claims["sub"]?.asString()}" + "\",\"name\":\"" + "${idClaims.claims["name"]?.asString()}" + "\",\"email\":\"" + "${idClaims.claims["email"]?.asString()}" +
                            "\",\"ver\":" + "${idClaims.claims["ver"]?.asInt()}" + ",\"iss\":\"" + "${idClaims.claims["iss"]?.asString()}" + "\",\"aud\":\"" + "${idClaims.claims["aud"]?.asString()}" +
                            "\",\"iat\":" + "${idClaims.claims["iat"]?.asInt()}" + ",\"exp\":" + "${idClaims.claims["exp"]?.asInt()}" + ",\"jti\":\"" + "${idClaims.claims["jti"]?.asString()}" +
                            "\",\"amr\":[\"pwd\"],\"idp\":\"" + "${idClaims.claims["idp"]?.asString()}" + "\",\"nonce\":\"" + "${idClaims.claims["nonce"]?.asString()}" +
                            "\",\"preferred_username\":\"" + "${idClaims.claims["preferred_username"]?.asString()}" + "\",\"auth_time\":${idClaims.claims["auth_time"]?.asInt()},\"at_hash\":\"" + "${idClaims.claims["at_hash"]?.asString()}" +
                            "\",\"sap_id\":\"" + "${idClaims.claims["sap_id"]?.asString()}" + "\",\"groups\":\"" + "${groupList}" + "\",\"mbo_id\":\"" + "${idClaims.claims["mbo_id"]?.asString()}" +
                            "\"},\"expiresAt\":" + "${idClaims.claims["exp"]?.asInt()}" + ",\"scopes\":\"" + "${scopes}" +
                            "\",\"authorizeUrl\":\"${EnvironmentConfig.currentEnvConfiguration.domain}/oauth2/default/v1/authorize\",\"issuer\":\"${EnvironmentConfig.currentEnvConfiguration.oktaProp.issuer}" +
                            "\",\"clientId\":\"${EnvironmentConfig.currentEnvConfiguration.oktaProp.clientId}\"},\"accessToken\":{\"value\":\"" + "$accessToken" + "\",\"accessToken\":\"" + "$accessToken" +
                            "\",\"claims\":{\"sub\":\"" + "${accessClaims.claims["sub"]?.asString()}"+ "\",\"ver\":" + "${accessClaims.claims["ver"]?.asInt()}" + ",\"iss\":\"" + "${accessClaims.claims["iss"]?.asString()}" +
                            "\",\"aud\":\"" + "${accessClaims.claims["aud"]?.asString()}" + "\",\"iat\":" + "${accessClaims.claims["iat"]?.asInt()}" + ",\"exp\":" + "${accessClaims.claims["exp"]?.asInt()}" + ",\"jti\":\"" + "${accessClaims.claims["jti"]?.asString()}" + "\",\"auth_time\":${accessClaims.claims["auth_time"]?.asInt()},\"sap_id\":\"" + "${accessClaims.claims["sap_id"]?.asString()}" +
                            "\",\"groups\":\"" + "${groupList}" + "\",\"mbo_id\":\"" + "${accessClaims.claims["mbo_id"]?.asString()}" + "\"},\"expiresAt\":" + "${accessClaims.claims["exp"]?.asInt()}" +
                            ",\"tokenType\":\"Bearer\",\"scopes\":\"" + "${scopes}" +
                            "\",\"authorizeUrl\":\"${EnvironmentConfig.currentEnvConfiguration.domain}/oauth2/default/v1/authorize\",\"userinfoUrl\":\"${EnvironmentConfig.currentEnvConfiguration.domain}/oauth2/default/v1/userinfo\"}}"
                }
            }
            catch (ex: Exception){
                // A null exception message is logged and reported as empty text.
                val err = if(ex.message!=null) ex.message!! else ""
                Timber.i("okta token exception $err")
                logApiEvent("okta token exception", false, err)
            }
        }
        return ""
    }

    fun getUserNameLetters(): String {
        // During impersonation the initials come from the impersonated user, otherwise from the
        // signed-in user; a missing chosen profile gives "".
        if(AppModel.isImpersonateFlow) {
            if (AppModel.impersonateUserInfo != null) {
                return getNameLetters(AppModel.impersonateUserInfo?.name)
            }
        } else {
            if(AppModel.userInfo!=null) {
                return getNameLetters(AppModel.userInfo?.name)
            }
        }
        return ""
    }

    /**
     * Takes the first letter of each space-separated part and keeps two, e.g. "Mary Ann Smith"
     * gives "MAS", then "MA". An empty part throws on index 0, and the letters collected so far
     * are returned without trimming: "Jane  Doe" gives "J", and "" gives "".
     */
    private fun getNameLetters(name: String?):String{
        var letters = ""
        if(name==null) return ""
        try {
            val nameParts = name.replace("%20", " ").split(" ").toTypedArray()
            for (namePart in nameParts) {
                val initial = namePart[0].toString().uppercase(Locale.ROOT)
                letters += initial
            }
            letters = letters.take(2)
        } catch (e: Exception) {
            Timber.i("exception in getUserNameLetters " + e.message)
            e.printStackTrace()
        }
        return letters
    }


    /**
     * Launches on the IO dispatcher and joins it, so the caller suspends until the token is
     * fetched. The credential's Token is stored only when it is non-null, and accessToken is set
     * together with it.
     */
    private suspend fun getValidAccessToken(): String {
        var accToken = ""
        val job = CoroutineScope(Dispatchers.IO).launch {
            getCredential().getValidAccessToken()?.also {
                accToken = it
            }
            if(getCredential().token!=null) {
                updateToken(getCredential().token!!)
                updateAccessToken(accToken)
            }
        }
        job.join()
        return accToken
    }

    /**
     * The biometric flag and the four encrypted values are read before clear() because clear()
     * wipes them. They are written back only when biometrics were on, and the returning-user flag
     * is set either way. WebView storage and the two cached local files are also deleted.
     */
    fun logOut() {
        WebStorage.getInstance().deleteAllData()
        token = null
        accessToken = ""
        val isBiometricEnabled= AppPreference.isBiometricEnabled
        val us= AppPreference.getUsEncrypt()
        val usIv= AppPreference.getUsIvEncrypt()
        val pass= AppPreference.getPassEncrypt()
        val passIv= AppPreference.getPassIvEncrypt()
        AppPreference.clear()
        AppModel.clear()
        AppPreference.isBiometricEnabled=isBiometricEnabled
        AppPreference.setReturningUser(true)
        if(isBiometricEnabled) {
            AppPreference.setUsEncrypt(us)
            AppPreference.setUsIvEncrypt(usIv)
            AppPreference.setPassEncrypt(pass)
            AppPreference.setPassIvEncrypt(passIv)
        }
        deleteFile(FileNames.MENU_LIST_LOCAL_FILE)
        deleteFile(FileNames.PAGE_REGISTRY_LOCAL_FILE)
    }

    val isEpochTimePassed : Boolean
        get() {
            val claims = JWT(accessToken)
            // A missing exp claim counts as 0, so the token reads as expired.
            val expTime = claims.claims["exp"]?.asInt() ?: 0
            // The "exp" claim is in seconds
            val currentSeconds = System.currentTimeMillis() / 1000
            // Strictly greater, so exp 1000 with the current second at 1000 is still valid, and at
            // 1001 it has passed.
            return currentSeconds > expTime
        }


}

/** Okta's default credential, created on first use and shared afterwards. */
suspend fun getCredential(): Credential = CredentialBootstrap.defaultCredential()

/** Okta's self-service password reset page of the current environment. */
val forgotPasswordLink: String
    get() = EnvironmentConfig.currentEnvConfiguration.domain + Constant.FORGOT_PASSWORD

/** Okta's self-service account unlock page of the current environment. */
val unlockAccountLink: String
    get() = EnvironmentConfig.currentEnvConfiguration.domain + Constant.UNLOCK_ACCOUNT

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

package com.vellevia.mboapp.okta

import android.content.Context

import com.vellevia.mboapp.util.EnvironmentConfig
import com.okta.authfoundation.AuthFoundationDefaults
import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.client.SharedPreferencesCache
import com.okta.authfoundation.credential.CredentialDataSource.Companion.createCredentialDataSource
import com.okta.authfoundationbootstrap.CredentialBootstrap

import okhttp3.HttpUrl.Companion.toHttpUrl

object OktaCredentialHelper {
    /**
     * Call once per process. A second call still replaces the shared cache and builds a new
     * client, and only then throws at the check below.
     */
    fun initialize(context: Context) {
        // What cache to be used.
        AuthFoundationDefaults.cache = SharedPreferencesCache.create(context)

        // Client id and scopes of the OIDC configuration.
        val configuration = OidcConfiguration(
            EnvironmentConfig.currentEnvConfiguration.oktaProp.clientId,
            defaultScope = "openid email profile offline_access"
        )

        // Client built from the issuer's discovery document.
        val client = OidcClient.createFromDiscoveryUrl(
            configuration,
            (EnvironmentConfig.currentEnvConfiguration.oktaProp.issuer + "/.well-known/openid-configuration").toHttpUrl()
        )

        // Built before the check, so this data source is created even on the call that throws.
        val credentialDataSource = client.createCredentialDataSource(context)
        // The credential bootstrap may only be initialized once; initialize throws on a second call.
        CredentialBootstrap.initialize(credentialDataSource)
    }
}

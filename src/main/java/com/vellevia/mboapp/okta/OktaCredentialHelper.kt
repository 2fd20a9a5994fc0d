package com.vellevia.mboapp.okta

import android.content.Context

import com.vellevia.mboapp.util.EnvironmentConfig
import com.okta.authfoundation.AuthFoundationDefaults
import com.okta.authfoundation.client.OidcClient
import com.okta.authfoundation.client.OidcConfiguration
import com.okta.authfoundation.client.SharedPreferencesCache
import com.okta.authfoundation.credential.CredentialDataSource

import d6.e_2

import x7.c_2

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
            c_2.B(EnvironmentConfig.currentEnvConfiguration.oktaProp.issuer + "/.well-known/openid-configuration")
        )

        // Built before the check, so this data source is created even on the call that throws.
        val credentialDataSource = CredentialDataSource.createCredentialDataSource(client, context)
        // The credential bootstrap may only be initialized once.
        if (e_2.a != null) {
            throw IllegalStateException("Credential bootstrap was already initialized.")
        }
        e_2.a = credentialDataSource
    }
}

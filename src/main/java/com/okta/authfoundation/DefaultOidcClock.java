package com.okta.authfoundation;

import com.okta.authfoundation.client.OidcClock;

/**
 * Supplies epoch seconds by delegating to AuthFoundationDefaults$clock$2.
 */
public final class DefaultOidcClock implements OidcClock {
    @Override // com.okta.authfoundation.client.OidcClock
    public final long currentTimeEpochSecond() {
        return AuthFoundationDefaults$clock$2.a();
    }
}

package com.okta.authfoundation;

import com.okta.authfoundation.client.OidcClock;

import java.time.Instant;

/**
 * Supplies epoch seconds from Instant.now(), as AuthFoundationDefaults' default clock does.
 */
public final class DefaultOidcClock implements OidcClock {
    @Override // com.okta.authfoundation.client.OidcClock
    public final long currentTimeEpochSecond() {
        return Instant.now().getEpochSecond();
    }
}

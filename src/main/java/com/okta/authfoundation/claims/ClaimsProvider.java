/*
 * Lists the available claim names and decodes either one named claim or the whole claim set with a
 * kotlinx.serialization strategy.
 */
package com.okta.authfoundation.claims;

import java.util.Set;

import kotlinx.serialization.DeserializationStrategy;

public interface ClaimsProvider {
    Set<String> availableClaims();

    <T> T deserializeClaim(String claimName, DeserializationStrategy<? extends T> claimDecoder);

    <T> T deserializeClaims(DeserializationStrategy<? extends T> claimDecoder);
}

package com.okta.authfoundation.claims;

import decoding.ClaimDecoder;

import java.util.Set;

/**
 * Lists the available claim names and decodes one named claim, or all claims together, with the
 * given decoder.
 */
public interface ClaimsProvider {
    Set<String> availableClaims();

    <T> T deserializeClaim(String claimName, ClaimDecoder claimDecoder);

    <T> T deserializeClaims(ClaimDecoder claimDecoder);
}

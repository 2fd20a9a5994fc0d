/*
 * Retrofit endpoint that posts a verification request for one authentication factor, named in the
 * path, and returns the parsed response.
 */
package com.vellevia.mboapp.datalayer.login;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VerifyApi {
    @POST("/api/v1/authn/factors/{factorId}/verify")
    Call<VerifyResponseData> verifyOtp(@Path("factorId") String factorId, @Body VerifyRequestData verifyRequestData);
}

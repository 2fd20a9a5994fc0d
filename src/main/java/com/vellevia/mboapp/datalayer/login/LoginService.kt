/*
 * Adapts Retrofit to VerifyApi: the proxy is created lazily on the first verifyOtp call, which
 * delegates straight to it.
 */
package com.vellevia.mboapp.datalayer.login

import retrofit2.Call
import retrofit2.Retrofit

// Service Implementation to make API Calls
class LoginService(retrofit: Retrofit) : VerifyApi {

  private val verifyApi by lazy { retrofit.create(VerifyApi::class.java) }

  override fun verifyOtp(
    factorId: String,
    payload: VerifyRequestData
  ): Call<VerifyResponseData> {
    return verifyApi.verifyOtp(factorId, payload)
  }

}

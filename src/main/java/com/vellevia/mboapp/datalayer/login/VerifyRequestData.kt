/*
 * Payload pairing a pass code with a state token for verifyOtp.
 */
package com.vellevia.mboapp.datalayer.login

data class VerifyRequestData(
  val passCode: String,
  val stateToken: String
)

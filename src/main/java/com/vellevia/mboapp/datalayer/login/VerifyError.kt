/*
 * Holder for error response fields; errorCauses elements are typed only as Any.
 */
package com.vellevia.mboapp.datalayer.login

data class VerifyError(
  val errorCauses: List<Any>,
  val errorCode: String,
  val errorId: String,
  val errorLink: String,
  val errorSummary: String
)

/*
 * Profile fields for a user; empty() sets all five to empty strings.
 */
package com.vellevia.mboapp.datalayer.login

data class Profile(
  val firstName: String,
  val lastName: String,
  val locale: String,
  val login: String,
  val timeZone: String
) {
  companion object {
    fun empty() = Profile(
      "",
      "",
      "",
      "",
      ""
    )
  }
}

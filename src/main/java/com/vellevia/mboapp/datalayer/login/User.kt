/*
 * Holds id, passwordChanged and a Profile; empty() uses empty strings throughout.
 */
package com.vellevia.mboapp.datalayer.login

data class User(
  val id: String,
  val passwordChanged: String,
  val profile: Profile
) {

  companion object {
    fun empty() = User(
      "",
      "",
      Profile.empty()
    )
  }

}

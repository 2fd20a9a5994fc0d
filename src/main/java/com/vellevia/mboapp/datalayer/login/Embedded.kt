/*
 * Wraps a single User; empty() builds one around User.empty().
 */
package com.vellevia.mboapp.datalayer.login

data class Embedded(
  val user: User
) {
  companion object {
    fun empty() = Embedded(User.empty())
  }
}

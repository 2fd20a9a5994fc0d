/*
 * Holds mutable, nullable user details; because equals and hashCode read current values, changing
 * a field changes the hash.
 */
package com.vellevia.mboapp.model

data class UserInfo(
    var name: String?,
    var email: String?,
    var roles: String?
)

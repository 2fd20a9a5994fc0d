/*
 * Holds an email and impersonate_id; only name may be null.
 */
package com.vellevia.mboapp.model.portaldata

data class ImpersonateUserData(
    val email: String,
    val impersonate_id: String,
    val name: String?
)

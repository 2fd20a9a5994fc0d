/*
 * Holds two menu strings; accountProfile may be null, but accountSettings must always be supplied.
 */
package com.vellevia.mboapp.model

data class StaticMenu(
    val accountProfile: String?,
    val accountSettings: String
)

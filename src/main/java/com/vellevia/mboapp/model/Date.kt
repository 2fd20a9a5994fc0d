/*
 * Immutable start and end pair, both kept as plain strings.
 */
package com.vellevia.mboapp.model

data class Date (
    val end: String,
    val start: String
)

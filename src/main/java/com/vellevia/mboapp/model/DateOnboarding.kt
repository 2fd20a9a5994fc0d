/*
 * Same start and end shape as Date, but a separate type, so the two cannot be swapped.
 */
package com.vellevia.mboapp.model

data class DateOnboarding(
    val end: String,
    val start: String
)

/*
 * Pairs a State value with an integer version number.
 */
package com.vellevia.mboapp.model

data class OnboardingFilterModel(
    val state: State,
    val version: Int
)

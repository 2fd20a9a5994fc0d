/*
 * Holds five independent Boolean flags; copy() can change one flag while the rest keep their
 * values.
 */
package com.vellevia.mboapp.model

data class VisibleReset(
    val dateFilter: Boolean,
    val engagementListFilter: Boolean,
    val onboardingStatusFilter: Boolean,
    val searchFilter: Boolean,
    val sortType: Boolean
)

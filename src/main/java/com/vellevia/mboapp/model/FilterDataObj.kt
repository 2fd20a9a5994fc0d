/*
 * Immutable holder for filter criteria: classifications, date, search text, sort field, sort order
 * and status.
 */
package com.vellevia.mboapp.model

data class FilterDataObj(
    val classification: List<String>,
    val date: DateOnboarding,
    val searchQuery: String,
    val sort: String,
    val sortOrder: String,
    val status: String
)

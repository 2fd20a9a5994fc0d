/*
 * Carries the same six filter fields as FilterDataObj, but as a separate type, so the two aren't
 * interchangeable.
 */
package com.vellevia.mboapp.model

data class MobileFilterDataObj(
    val classification: List<String>,
    val date: DateOnboarding,
    val searchQuery: String,
    val sort: String,
    val sortOrder: String,
    val status: String
)

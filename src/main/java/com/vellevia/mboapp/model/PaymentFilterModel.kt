/*
 * Immutable payment filter criteria: activeTab and the three lists are required, while the other
 * fields may be null.
 */
package com.vellevia.mboapp.model

data class PaymentFilterModel(
    val activeTab: String,
    val amount: Amount?,
    val client: List<String>,
    val date: Date?,
    val provider: List<String>,
    val sort: String?,
    val sortOrder: String?,
    val status: List<String>,
    val page: String?,
    val fileType: String?
)

/*
 * Describes one page: base URL, URL, title, transition type, plus refresh and handleMobileParams
 * flags.
 */
package com.vellevia.mboapp.model

data class PageRegistryModelItem(
    val baseUrl: String,
    val refresh: Boolean,
    val title: String,
    val transition_type: String,
    val url: String,
    val handleMobileParams : Boolean
)

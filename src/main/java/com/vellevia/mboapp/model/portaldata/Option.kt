/*
 * Holds a list of DataX entries with mutable selection state, plus start and end years as strings.
 */
package com.vellevia.mboapp.model.portaldata

data class Option(
    val data: List<DataX>,
    val multi: Boolean,
    val subTitle: String,
    val type: String,
    var hasAll: Boolean?,
    val startYear: String,
    val endYear: String,
    var isSelected: Boolean,
    var selectedTitle: String
)

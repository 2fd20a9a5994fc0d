/*
 * Selectable entry whose selection fields are mutable; its options nest further via Option.
 */
package com.vellevia.mboapp.model.portaldata

data class DataX(
    var isSelected: Boolean?,
    var name: String,
    var value: Any,
    var selectedValue: Float?,
    var icon: String?,
    val id: String?,
    val status: String?,
    val options: List<Option>
)

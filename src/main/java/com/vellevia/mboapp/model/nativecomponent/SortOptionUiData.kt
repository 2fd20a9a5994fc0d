/*
 * Holds one sort choice with its name, icon, value and a selection flag.
 */
package com.vellevia.mboapp.model.nativecomponent

data class SortOptionUiData(
    val name: String,
    var isSelected: Boolean,
    val icon: String,
    val value: String,
)

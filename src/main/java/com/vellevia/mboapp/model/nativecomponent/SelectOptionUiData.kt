/*
 * Immutable pairing of an option name with its selection state.
 */
package com.vellevia.mboapp.model.nativecomponent

data class SelectOptionUiData(
        val name: String,
        val isSelected: Boolean
)

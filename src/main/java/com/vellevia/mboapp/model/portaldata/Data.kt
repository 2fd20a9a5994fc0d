/*
 * Groups titled options with flags for resetting and showing a tab.
 */
package com.vellevia.mboapp.model.portaldata

data class Data(
    val evenListenerName: String,
    val options: List<Option>,
    val parentType: String,
    val resettable: Boolean,
    val title: String,
    val hasTab: Boolean
)

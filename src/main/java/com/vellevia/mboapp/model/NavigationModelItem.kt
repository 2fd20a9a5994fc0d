/*
 * Describes one navigation entry: display title, icon name, id, rank, URL, and whether it may be
 * promoted to the bottom bar.
 */
package com.vellevia.mboapp.model

data class NavigationModelItem(
    val nav_bottom_bar_icon_name: String,
    val nav_display_title: String,
    val nav_id: Int,
    val nav_rank: Int,
    val nav_url: String,
    val promotable_to_bottom_bar: Boolean
)

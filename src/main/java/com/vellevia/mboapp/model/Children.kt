/*
 * Navigation entry with id, rank, title, URL and bottom-bar settings; nested children are an
 * untyped List of Any.
 */
package com.vellevia.mboapp.model

data class Children (

    val children: List<Any>,
    val nav_bottom_bar_icon_name: String,
    val nav_display_title: String,
    val nav_id: Int,
    val nav_rank: Int,
    val nav_url: String,
    val promotable_to_bottom_bar: Boolean

)

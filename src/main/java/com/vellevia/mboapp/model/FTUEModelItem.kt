/*
 * Content for one item: title, subtitle and the anim_filename string, all non-null.
 */
package com.vellevia.mboapp.model

data class FTUEModelItem(
    val anim_filename: String,
    val subtitle: String,
    val title: String
)

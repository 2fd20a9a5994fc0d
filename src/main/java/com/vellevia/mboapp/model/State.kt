/*
 * Bundles three required filter objects; copy() can replace one while reusing the other two.
 */
package com.vellevia.mboapp.model

data class State(
    val filterDataObj: FilterDataObj,
    val mobileFilterDataObj: MobileFilterDataObj,
    val visibleReset: VisibleReset
)

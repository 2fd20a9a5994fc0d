/*
 * Immutable pair of Int bounds, max and min, compared by value.
 */
package com.vellevia.mboapp.model

data class Amount (

    val max: Int,
    val min: Int

)

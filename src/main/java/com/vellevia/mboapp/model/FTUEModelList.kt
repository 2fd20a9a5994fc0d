/*
 * Pairs two FTUEModel values, one under enterprise and one under talent; both are required.
 */
package com.vellevia.mboapp.model

data class FTUEModelList(
    val enterprise: FTUEModel,
    val talent: FTUEModel
)

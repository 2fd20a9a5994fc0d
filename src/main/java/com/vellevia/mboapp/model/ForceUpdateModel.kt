/*
 * Wraps a single value of type Android under the field android.
 */
package com.vellevia.mboapp.model

data class ForceUpdateModel(
    val android: Android
)

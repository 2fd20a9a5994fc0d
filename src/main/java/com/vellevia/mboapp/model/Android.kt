/*
 * Android update settings: appStore_url, description and minimum_Version strings plus a
 * force_update flag.
 */
package com.vellevia.mboapp.model

data class Android (


    val appStore_url: String,
    val description: String,
    val force_update: Boolean,
    val minimum_Version: String

)

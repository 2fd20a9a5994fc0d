/*
 * Settings for one environment: apiDomain and domain strings plus an OktaProp value.
 */
package com.vellevia.mboapp.model

data class Config(
    val apiDomain: String,
    val domain: String,
    val oktaProp: OktaProp
)

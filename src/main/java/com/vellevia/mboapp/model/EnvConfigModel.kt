/*
 * Holds one Config for each of debug, preprod, prod and qa; all four are required and non-null.
 */
package com.vellevia.mboapp.model

data class EnvConfigModel(
    val debug: Config,
    val preprod: Config,
    val prod: Config,
    val qa: Config
)

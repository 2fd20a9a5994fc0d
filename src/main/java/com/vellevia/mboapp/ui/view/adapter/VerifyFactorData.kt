/*
 * Mutable record of one verification factor and its contact details.
 */
package com.vellevia.mboapp.ui.view.adapter

data class VerifyFactorData (
    var id: String,
    var type: String,
    var contact: String,
    var isEmail: Boolean,
    var provider: String
)

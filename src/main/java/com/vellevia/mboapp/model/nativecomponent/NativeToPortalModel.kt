/*
 * Pairs a JSON string with an optional eventListener string.
 */
package com.vellevia.mboapp.model.nativecomponent

data class NativeToPortalModel(var jsonString: String,
                               var eventListener: String?)

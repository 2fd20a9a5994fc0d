/*
 * Pairs one Data payload with a string key, both fixed at construction.
 */
package com.vellevia.mboapp.model.portaldata

data class PortalToNativeData(
    val data: Data,
    val key: String
)

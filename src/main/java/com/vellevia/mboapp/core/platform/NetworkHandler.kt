/*
 * Reports whether the device's active network is connected, reading ConnectivityManager's
 * deprecated activeNetworkInfo through the injected Context; one shared instance is provided.
 */
package com.vellevia.mboapp.core.platform

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether the device has a connected network.
 */
@Singleton
class NetworkHandler @Inject constructor(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, which compares as false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}

/*
 * Reports whether the device has a usable network, choosing a capability check or an older
 * connected-state check by the SDK level that DeviceUtils reports.
 */
package com.bitmovin.player.offline4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.bitmovin.player.util.DeviceUtils

/**
 * Checks for an internet connection.
 */
class ConnectivityChecker(context: Context) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isOnline(): Boolean {
        // On M and above, only the active network counts, and a missing network or missing
        // capabilities yields false.
        return if (DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            // Fallback for devices below Android M
            val networkInfo = connectivityManager.activeNetworkInfo
            // Missing active network info also yields false.
            networkInfo?.isConnected ?: false
        }
    }
}

package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the device's default network through the connectivity service and offers it in the forms
 * the screens read: [networkState], [isNetworkConnected] and [connectionState]. All three start from
 * the network present when the helper is made.
 */
class NetworkHelper(context: Context) {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val connected = MutableStateFlow(isConnectedNow())
    private val network = MutableStateFlow(stateOf(connected.value))
    private val connection = MutableStateFlow(connectionOf(connected.value))

    val networkState: StateFlow<NetworkState> get() = network

    val isNetworkConnected: StateFlow<Boolean> get() = connected

    fun connectionState(): StateFlow<ConnectionState> = connection

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = update(true)

            // Another network may still be up when one is lost, so the service is asked again.
            override fun onLost(network: Network) = update(isConnectedNow())
        })
    }

    private fun update(isConnected: Boolean) {
        connected.value = isConnected
        network.value = stateOf(isConnected)
        connection.value = connectionOf(isConnected)
    }

    private fun isConnectedNow(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private fun stateOf(isConnected: Boolean) =
        if (isConnected) NetworkState.Connected else NetworkState.Disconnected

    private fun connectionOf(isConnected: Boolean) =
        if (isConnected) ConnectionState.Connected else ConnectionState.Disconnected
}

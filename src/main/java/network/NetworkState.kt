package network

/** Whether the device has a usable network, as the list screens see it. */
sealed class NetworkState {
    object Connected : NetworkState()
    object Disconnected : NetworkState()
}

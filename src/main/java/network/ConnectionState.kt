package network

/** Whether the device has a usable network, as the main screen and the person page see it. */
sealed class ConnectionState {
    object Connected : ConnectionState()
    object Disconnected : ConnectionState()
}

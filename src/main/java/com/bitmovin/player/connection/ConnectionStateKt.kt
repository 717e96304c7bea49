package com.bitmovin.player.connection

/**
 * Disconnecting still counts here, while Connecting does not.
 */
internal fun ConnectionState.isConnectedOrDisconnecting(): Boolean =
        this == ConnectionState.Connected || this == ConnectionState.Disconnecting

internal fun ConnectionState.isConnectedOrConnecting(): Boolean =
        this == ConnectionState.Connected || this == ConnectionState.Connecting

/*
 * Groups connection states into two overlapping pairs, offered both as functions and as properties
 * that call them.
 */
package com.bitmovin.player.connection

internal fun ConnectionState.isConnectedOrDisconnecting(): Boolean =
        this == ConnectionState.Connected || this == ConnectionState.Disconnecting

internal fun ConnectionState.isConnectedOrConnecting(): Boolean =
        this == ConnectionState.Connected || this == ConnectionState.Connecting

/**
 * The same checks as properties, as most callers read them.
 */
internal val ConnectionState.isConnectedOrDisconnecting: Boolean
    /**
     * A getter for a property named isConnectedOrDisconnecting would compile to the same JVM
     * signature as the function, so it is renamed.
     */
    @JvmName("isConnectedOrDisconnectingValue") get() = isConnectedOrDisconnecting()

internal val ConnectionState.isConnectedOrConnecting: Boolean
    @JvmName("isConnectedOrConnectingValue") get() = isConnectedOrConnecting()

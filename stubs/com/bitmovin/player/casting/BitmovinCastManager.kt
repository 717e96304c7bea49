package com.bitmovin.player.casting

/**
 * Stand-in for the Bitmovin player API (not served): the cast manager, with a plain stand-in cast device.
 * [connect] plays the part of a receiver that accepted a session: every live player is told it now casts.
 * [sendMetadata] keeps what the app sends to the receiver.
 */
class BitmovinCastManager private constructor() {
    /** A player that follows the cast session. */
    interface CastTarget {
        fun onCastStarted(deviceName: String)
        fun onCastStopped()
    }

    private val targets = LinkedHashSet<CastTarget>()

    var deviceName: String? = null
        private set

    var lastMetadata: Map<String, String>? = null
        private set

    val isConnected: Boolean
        get() = deviceName != null

    fun register(target: CastTarget) {
        targets.add(target)
        deviceName?.let(target::onCastStarted)
    }

    fun unregister(target: CastTarget) {
        targets.remove(target)
    }

    fun connect(deviceName: String) {
        this.deviceName = deviceName
        targets.toList().forEach { it.onCastStarted(deviceName) }
    }

    fun disconnect() {
        deviceName = null
        lastMetadata = null
        targets.toList().forEach { it.onCastStopped() }
    }

    fun sendMetadata(metadata: Map<String, String>) {
        lastMetadata = metadata
    }

    companion object {
        private val instance = BitmovinCastManager()

        @JvmStatic
        fun getInstance(): BitmovinCastManager = instance
    }
}

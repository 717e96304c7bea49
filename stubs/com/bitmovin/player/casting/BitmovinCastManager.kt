package com.bitmovin.player.casting

/**
 * Stand-in for the Bitmovin player API (not served): the cast manager. No cast device can be reached here,
 * so no cast session starts and the metadata the app sends for the receiver goes nowhere.
 */
class BitmovinCastManager private constructor() {

    val isConnected: Boolean
        get() = false

    fun sendMetadata(metadata: Map<String, String>) = Unit

    companion object {
        private val instance = BitmovinCastManager()

        @JvmStatic
        fun getInstance(): BitmovinCastManager = instance
    }
}

package com.bitmovin.player.casting

/** Stand-in for the Bitmovin player API (not served): the cast manager; keeps the last metadata sent to the receiver. */
class BitmovinCastManager private constructor() {
    var lastMetadata: Map<String, String>? = null
        private set

    fun sendMetadata(metadata: Map<String, String>) {
        lastMetadata = metadata
    }

    companion object {
        private val instance = BitmovinCastManager()

        @JvmStatic
        fun getInstance(): BitmovinCastManager = instance
    }
}

// Stand-in for the player SDK's public API (not served): the cast session manager of the player SDK; casting is never available here, it keeps the last metadata sent.
package com.bitmovin.player.casting

class BitmovinCastManager private constructor() {
    var lastMetadata: Map<String, String>? = null
        private set

    fun sendMetadata(metadata: Map<String, String>) {
        lastMetadata = metadata
    }

    companion object {
        private val instance = BitmovinCastManager()

        @JvmStatic
        fun isInitialized(): Boolean = false

        @JvmStatic
        fun getInstance(): BitmovinCastManager = instance
    }
}

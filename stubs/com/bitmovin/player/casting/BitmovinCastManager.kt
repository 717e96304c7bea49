// Stand-in for the player SDK's public API (not served): the cast session manager of the player SDK; casting is never available here.
package com.bitmovin.player.casting

class BitmovinCastManager private constructor() {
    fun sendMetadata(metadata: Map<String, String>) = Unit

    companion object {
        private val instance = BitmovinCastManager()

        @JvmStatic
        fun isInitialized(): Boolean = false

        @JvmStatic
        fun getInstance(): BitmovinCastManager = instance
    }
}

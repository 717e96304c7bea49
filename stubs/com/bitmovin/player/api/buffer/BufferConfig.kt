// Stand-in for the player SDK's public API (not served): how far the player buffers.
package com.bitmovin.player.api.buffer

import kotlinx.serialization.Contextual

data class BufferConfig(
    @Contextual var audioAndVideo: BufferMediaTypeConfig = BufferMediaTypeConfig(),
    var restartThreshold: Double = 2.5,
    var startupThreshold: Double = 2.5,
)

// Stand-in for the player SDK's public API (not served): how a low-latency stream catches up or falls back.
package com.bitmovin.player.api.live

data class LowLatencySynchronizationConfig(
    var playbackRateThreshold: Double = 0.5,
    var seekThreshold: Double = 5.0,
    var playbackRate: Float = 1.2f,
)

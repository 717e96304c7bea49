// Stand-in for the player SDK's public API (not served): how live streams are played.
package com.bitmovin.player.api.live

data class LiveConfig(
    var minTimeShiftBufferDepth: Double = -40.0,
    var liveEdgeOffset: Double? = null,
    var lowLatencyConfig: LowLatencyConfig? = null,
)

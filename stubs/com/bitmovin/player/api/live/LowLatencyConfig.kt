// Stand-in for the player SDK's public API (not served): the target latency of a low-latency live stream.
package com.bitmovin.player.api.live

data class LowLatencyConfig(
    var targetLatency: Double = 5.0,
    var catchupConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(),
    var fallbackConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(),
)

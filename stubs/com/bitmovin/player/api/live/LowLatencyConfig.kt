// Stand-in for the player SDK's public API (not served): the target latency of a low-latency live stream.
package com.bitmovin.player.api.live

import kotlinx.serialization.Contextual

data class LowLatencyConfig(
    var targetLatency: Double = 5.0,
    @Contextual var catchupConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(),
    @Contextual var fallbackConfig: LowLatencySynchronizationConfig = LowLatencySynchronizationConfig(),
)

// Stand-in for the player SDK's public API (not served): the low-latency controls of a player.
package com.bitmovin.player.api.live

interface LowLatencyApi {
    val latency: Double
    var targetLatency: Double
    var catchupConfig: LowLatencySynchronizationConfig
    var fallbackConfig: LowLatencySynchronizationConfig
}

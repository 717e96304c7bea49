/*
 * Exposes a LatencyController through the LowLatencyApi interface. Every property reads from or
 * writes to the controller directly, with no conversion or caching.
 */
package com.bitmovin.player.lowlatency

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.time.LatencyController

internal class TimeServiceLowLatencyApi(private val timeService: LatencyController) : LowLatencyApi {
    override var catchupConfig: LowLatencySynchronizationConfig
        get() = timeService.catchupConfig
        set(value) { timeService.catchupConfig = value }
    override var fallbackConfig: LowLatencySynchronizationConfig
        get() = timeService.fallbackConfig
        set(value) { timeService.fallbackConfig = value }
    /**
     * Read-only, with no setter, so it always reflects the controller's current value.
     */
    override val latency: Double
        get() = timeService.latency
    override var targetLatency: Double
        get() = timeService.targetLatency
        set(value) { timeService.targetLatency = value }
}

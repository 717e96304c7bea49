/*
 * Routes low-latency calls to whichever player is active. Reads go to the cast player while
 * casting and to the local player otherwise. Writes update the local player every time, and the
 * cast player too when it exists.
 */
package com.bitmovin.player.lowlatency

import com.bitmovin.player.ads.PlayerApi
import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.cast.CastControl
import com.bitmovin.player.core.CastPlayer2
import com.bitmovin.player.core.LocalPlayer

internal class RoutingLowLatencyApi(
    private val localPlayer: LocalPlayer,
    private val castPlayer: CastPlayer2?,
    private val remoteControl: CastControl?,
) : LowLatencyApi {
    override var catchupConfig: LowLatencySynchronizationConfig
        get() = playerApi.lowLatency.catchupConfig
        set(value) {
            // Written to the cast player whenever one exists, even when not casting, so both
            // players already hold the same config when routing switches.
            castPlayer?.lowLatency?.catchupConfig = value
            localPlayer.lowLatency.catchupConfig = value
        }
    override var fallbackConfig: LowLatencySynchronizationConfig
        get() = playerApi.lowLatency.fallbackConfig
        set(value) {
            castPlayer?.lowLatency?.fallbackConfig = value
            localPlayer.lowLatency.fallbackConfig = value
        }
    /**
     * Read-only, and taken from whichever player is active at the moment of the read.
     */
    override val latency: Double
        get() = playerApi.lowLatency.latency
    override var targetLatency: Double
        get() = playerApi.lowLatency.targetLatency
        set(value) {
            // Unlike the two configs, this value reaches the cast player only while casting; the
            // local player is updated in every case.
            if (castPlayer != null && remoteControl?.isCasting == true) {
                castPlayer.lowLatency.targetLatency = value
            }
            localPlayer.lowLatency.targetLatency = value
        }

    // The cast player while casting, the local player otherwise
    private val playerApi: PlayerApi
        get() = if (castPlayer != null && remoteControl?.isCasting == true) castPlayer else localPlayer
}

// Stand-in for the player SDK's public API (not served): how live streams are played.
package com.bitmovin.player.api.live

import kotlinx.serialization.Contextual

data class LiveConfig @JvmOverloads constructor(
    @Contextual var lowLatencyConfig: LowLatencyConfig? = null,
    var synchronization: List<SynchronizationConfigEntry> = emptyList(),
    // Seconds behind the live edge to start at; negative: not set.
    var liveEdgeOffset: Double = -1.0,
    var minTimeShiftBufferDepth: Double = -40.0,
)

// A time server the player synchronizes its clock with.
data class SynchronizationConfigEntry(val source: String, val method: SynchronizationMethod)

enum class SynchronizationMethod { HttpHead, HttpXsDate, HttpIso }

// Stand-in for the player SDK's public API (not served): an HLS EXT-X-DATERANGE tag as timed metadata.
package com.bitmovin.player.api.metadata.daterange

import com.bitmovin.player.api.metadata.Metadata

data class DateRangeMetadata(
    val id: String,
    val classLabel: String?,
    val startDate: Double,
    val duration: Double?,
    val plannedDuration: Double?,
    val endOnNext: Boolean,
    val attributes: Map<String, @kotlinx.serialization.Contextual Any?>,
) : Metadata.Entry {
    val type: String get() = TYPE

    companion object {
        const val TYPE = "DATERANGE"
    }
}

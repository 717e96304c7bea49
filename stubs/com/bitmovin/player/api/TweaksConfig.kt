// Stand-in for the player SDK's public API (not served): tuning switches of the player.
package com.bitmovin.player.api

import kotlinx.serialization.Contextual

data class TweaksConfig(
    var timeChangedInterval: Double = 1.0,
    var bandwidthEstimateWeightLimit: Int = 2000,
    var devicesThatRequireSurfaceWorkaround: List<@Contextual DeviceDescription> = emptyList(),
    var useDrmSessionForClearPeriods: Boolean = false,
    var useDrmSessionForClearSources: Boolean = false,
    var useFiletypeExtractorFallbackForHls: Boolean = false,
    var shouldApplyTtmlRegionWorkaround: Boolean = false,
    var enableImageMediaPlaylistThumbnailParsingForLive: Boolean = false,
)

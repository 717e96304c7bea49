// Stand-in for the player SDK's public API (not served): how the player chooses its video quality.
package com.bitmovin.player.api.media

data class AdaptationConfig(
    var maxSelectableVideoBitrate: Int = Int.MAX_VALUE,
    var isRebufferingAllowed: Boolean = true,
    var initialBandwidthEstimateOverride: Long? = null,
)

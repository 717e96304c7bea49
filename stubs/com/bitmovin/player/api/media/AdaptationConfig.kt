// Stand-in for the player SDK's public API (not served): how the player chooses its video quality.
package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.video.quality.VideoAdaptation

data class AdaptationConfig @JvmOverloads constructor(
    var initialBandwidthEstimateOverride: Long? = null,
    var maxSelectableVideoBitrate: Int = DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE,
    var isRebufferingAllowed: Boolean = true,
    var preload: Boolean = DEFAULT_PRELOAD,
) {
    // The app's hook that may pick another video quality than the player suggests.
    var videoAdaptation: VideoAdaptation? = null

    companion object {
        const val DEFAULT_MAX_SELECTABLE_VIDEO_BITRATE: Int = Int.MAX_VALUE
        const val DEFAULT_PRELOAD: Boolean = true
    }
}

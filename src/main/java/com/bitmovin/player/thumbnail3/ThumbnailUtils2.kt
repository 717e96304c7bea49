package com.bitmovin.player.thumbnail3

import com.google.android.exoplayer2.Timeline
import com.bitmovin.player.api.TweaksConfig
import org.slf4j.LoggerFactory

internal object ThumbnailUtils2 {
    internal val logger = org.slf4j.LoggerFactory.getLogger(DefaultThumbnailService::class.java)

    /**
     * Whether thumbnail loading should be skipped for the given window.
     */
    fun shouldSkipImageTrack(window: Timeline.Window, config: TweaksConfig): Boolean {
        return isLiveWithoutImageParsing(window, config)
    }

    /**
     * Live windows are skipped unless image media playlist parsing for live is enabled.
     */
    private fun isLiveWithoutImageParsing(window: Timeline.Window, config: TweaksConfig): Boolean {
        // For example, a live window with the tweak disabled returns true, while a non-live window
        // always returns false.
        return window.isLive && !config.enableImageMediaPlaylistThumbnailParsingForLive
    }
}

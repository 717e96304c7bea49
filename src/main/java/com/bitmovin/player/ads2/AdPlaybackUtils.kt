package com.bitmovin.player.ads2

import android.os.Handler
import com.bitmovin.player.api.Player
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController
import kotlin.ranges.coerceAtLeast

internal object AdPlaybackUtils {
    /**
     * Returns the ad tag of the [AdSource] that is currently used for playback for the given [AdBreakController]
     *
     * @param adBreakController specifies the [AdBreakController] to be referenced
     * @return the corresponding [String] of the [AdSource.tag]
     */
    @JvmStatic
    fun getAdTag(adBreakController: AdBreakController): String? {
        return getSourceTag(adBreakController)
    }

    /**
     * play and pause are posted, so they run later on the handler's thread, not before this call
     * returns.
     */
    @JvmStatic
    fun playAd(player: Player, handler: Handler) {
        postPlayAd(player, handler)
    }

    private fun postPauseAd(player: Player, handler: Handler) {
        handler.post { pausePlayer(player) }
    }

    private fun postPlayAd(player: Player, handler: Handler) {
        handler.post { startPlayer(player) }
    }

    @JvmStatic
    fun pauseAd(player: Player, handler: Handler) {
        postPauseAd(player, handler)
    }

    private fun startPlayer(player: Player) {
        player.play()
    }

    private fun pausePlayer(player: Player) {
        player.pause()
    }

    private fun getSourceTag(adBreakController: AdBreakController): String? {
        // index selects the source currently in use among the item's sources.
        return adBreakController.adItem.sources[adBreakController.index].tag
    }

    @JvmStatic
    fun applyReplaceContentDuration(
        adBreakController: AdBreakController,
        store: PlaybackStateHolder,
        timeService: LatencyController,
        playbackService: PlaybackController2,
    ) {
        // Does nothing when the item or the value is missing, or when the value is zero or
        // negative.
        val replaceContentDurationValue = adBreakController.adItem?.replaceContentDuration ?: return
        if (replaceContentDurationValue <= 0) return

        val isLive = playbackService.isLive

        if (isLive) {
            // If we are playing live content, treat the replaceContentDuration as an offset from the original playback
            // position.
            val originalPlaybackPositionInMilliSeconds = timeService.timeShift

            playbackService.seekTo((originalPlaybackPositionInMilliSeconds + replaceContentDurationValue).coerceAtLeast(0.0), false)
        } else {
            // If we are playing VoD content, treat the replaceContentDuration as a resulting absolute playback
            // position after this ad break.
            val absolutePosition = adBreakController.resolvePosition(timeService.duration) + replaceContentDurationValue
            // Only seeks forward. For example, a break resolving to 30 with a value of 10 targets
            // 40. With the playhead already at 45, no seek happens.
            if (absolutePosition > store.playbackState.currentTime.value) {
                playbackService.seekTo(absolutePosition, false)
            }
        }
    }
}

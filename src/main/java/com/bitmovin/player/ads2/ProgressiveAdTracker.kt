/*
 * Emits break, ad and quartile events for progressive ads. The started flag ensures that finish
 * and quartile events follow only a prior start.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.time.LatencyController

internal class ProgressiveAdTracker(private val adPlayer: Player, private val eventEmitter: PlayerEventListener, private val timeService: LatencyController) : AdEventListener {

    private var started = false

    @Synchronized
    fun startProgressiveAd(adItem: AdBreakController) {
        // The content duration is used to resolve the ad position, while the ad player's own
        // duration is reported as the ad's playback time.
        val playerDuration = timeService.getDuration()
        val adPosition = adItem.getAdItem().position

        eventEmitter.emit(PlayerEvent.AdBreakStarted(adItem.getAdBreak()))
        eventEmitter.emit(
            PlayerEvent.AdStarted(
                AdSourceType.Progressive,
                adItem.getAd()?.clickThroughUrl,
                0,
                adPlayer.duration,
                adItem.resolvePosition(playerDuration),
                adPosition,
                0.0,
                adItem.getAd()
            )
        )
        // Set only after both events are emitted. Because the flag is not checked here, a second
        // call emits both events again.
        started = true
    }

    /**
     * Called in order to signal that the current ad playback has been finished. Emits AdFinished
     * and AdBreakFinished events if a progressive ad was started.
     */
    @Synchronized
    fun finishProgressiveAd(adItem: AdBreakController) {
        if (!started) {
            return
        }
        eventEmitter.emit(PlayerEvent.AdFinished(adItem.getAd()))
        eventEmitter.emit(PlayerEvent.AdBreakFinished(adItem.getAdBreak()))
        // Cleared so that a repeated finish or a late quartile emits nothing.
        started = false
    }

    @Synchronized
    override fun onAdQuartile(quartile: AdQuartile) {
        // The interface's default handling runs first, whether or not an ad has started.
        super.onAdQuartile(quartile)
        if (!started) return
        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }
}

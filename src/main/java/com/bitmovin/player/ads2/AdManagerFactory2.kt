/*
 * Builds the ad components that sit around one VideoAdPlayer. createAdBreakManager makes one
 * AdEventSender and gives it to both a new AdScheduler and an AdPlayerBridge, then links the
 * bridge back into the scheduler and into the video ad player's callbacks.
 * createPlaybackController registers a new ProgressiveAdTracker with the video ad player and hands
 * the same tracker to the AdQueueController it returns.
 */
package com.bitmovin.player.ads2

import android.os.Handler
import com.bitmovin.player.ads.VideoAdPlayer
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController

internal object AdManagerFactory2 {
    @JvmStatic
    fun createAdBreakManager(
        videoAdPlayer: VideoAdPlayer,
        store: PlaybackStateHolder,
        eventEmitter: PlayerEventListener,
        timeService: LatencyController,
        playbackService: PlaybackController2,
    ): AdScheduler {
        val eventSender = AdEventSender(eventEmitter, timeService)
        val adScheduler = AdScheduler(videoAdPlayer, store, eventEmitter, timeService, playbackService, eventSender)
        val adPlayer = AdPlayerBridge(adScheduler, videoAdPlayer, eventSender)

        // The scheduler and the bridge refer to each other, so the callback can only be set once
        // both exist; registering the bridge with the video ad player lets that player's callbacks
        // reach it too.
        adScheduler.setAdCallback(adPlayer)
        videoAdPlayer.addVideoAdPlayerCallback(adPlayer)

        return adScheduler
    }

    @JvmStatic
    fun createPlaybackController(
        videoAdPlayer: VideoAdPlayer,
        store: PlaybackStateHolder,
        eventEmitter: PlayerEventListener,
        timeService: LatencyController,
        playbackService: PlaybackController2,
        mainHandler: Handler,
    ): AdQueueController {
        val adTracker = ProgressiveAdTracker(videoAdPlayer, eventEmitter, timeService)
        videoAdPlayer.addVideoAdPlayerCallback(adTracker)
        return AdQueueController(videoAdPlayer, mainHandler, store, timeService, playbackService, adTracker, eventEmitter)
    }
}

/*
 * Runs ad breaks one at a time through a separate ad player. Items wait in a first-in, first-out
 * queue, and the head becomes the current item only when nothing else is current. A current item
 * that is still loading is watched through a state listener. Once it is loaded, the shared
 * playback store enters ad state and the ad URL is loaded on the main handler. The ad player's
 * source-load event then builds the ad and break objects and starts playback and tracking.
 * Playback end, a skip or a cast wait ends the item, and the store leaves ad state only when no
 * item remains.
 */
package com.bitmovin.player.ads2

import android.os.Handler

import com.bitmovin.player.ads.PlayerProxy
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.enterAdState
import com.bitmovin.player.state.exitAdState
import com.bitmovin.player.time.LatencyController

import java.util.Queue
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

internal class AdQueue(
    private val adPlayer: PlayerProxy,
    private val mainHandler: Handler,
    private val store: PlaybackStateHolder,
    private val timeService: LatencyController,
    private val playbackService: PlaybackController2,
    private val eventSender: ProgressiveAdTracker,
    private val eventEmitter: PlayerEventListener,
) : AdPlayback {
    /**
     * Holds pending items in arrival order; items already in ERROR never get here.
     */
    private val pendingItems: Queue<AdBreakController> = LinkedBlockingQueue()
    /**
     * At most one item is current at a time. It is set even while the item is still loading, so
     * isAd stays false until publishAdBreak assigns its ad.
     */
    private var currentItem: AdBreakController? = null
    /**
     * A single shared instance, so the same listener can later be removed from whichever item is
     * current.
     */
    private val stateListener = AdEventSink { scheduledAdItem, _ -> handleItemState(scheduledAdItem) }

    init {
        eventEmitter.on(PlayerEvent.CastWaitingForDevice::class, ::onCastWaitingForDevice)
    }

    override fun pause() {
        // Control calls are ignored until the current item's ad has been published on source load.
        if (!isAd()) return
        AdPlaybackUtils.pauseAd(adPlayer, mainHandler)
    }

    override fun play() {
        if (!isAd()) return
        AdPlaybackUtils.playAd(adPlayer, mainHandler)
    }

    override fun skip() {
        if (!isAd()) return
        AdPlaybackUtils.pauseAd(adPlayer, mainHandler)
        // Ends the item as if it had finished playing, which also advances the queue.
        finishCurrentAd()
    }

    override fun release() {
        eventEmitter.off(::onCastWaitingForDevice)
    }

    override fun isAd(): Boolean {
        return currentItem?.ad != null
    }

    override fun enqueueAd(scheduledAdItem: AdBreakController) {
        // An item that has already failed is dropped rather than queued.
        if (scheduledAdItem.state == AdState.ERROR) {
            return
        }

        enqueue(scheduledAdItem)
        // Starts the item at once only when no item is current; otherwise it waits in the queue.
        playNextAd()
    }

    private fun enqueue(item: AdBreakController) {
        pendingItems.add(item)
    }

    private fun publishAdBreak() {
        val item = currentItem ?: return
        val id = UUID.randomUUID().toString()
        // Read after the ad source has loaded, so the player reports the ad's own duration.
        val duration = adPlayer.duration
        val mediaFileUrl = AdPlaybackUtils.getAdTag(item)

        // The ad is set first because ScheduledAdBreak reads item.ad in its initializer; the ad
        // and the break share one id.
        item.ad = DefaultLinearAd(duration = duration, id = id, mediaFileUrl = mediaFileUrl)
        item.adBreak = ScheduledAdBreak(
            id = id,
            item = item,
            queue = this,
        )
    }

    private fun handleItemState(item: AdBreakController) {
        when (item.state) {
            AdState.LOADED -> {
                // Covers items that finish loading after becoming current; playNextAd handles
                // items that were already loaded.
                suspendStoreSync()
                postStartAd(adPlayer, item)
            }
            AdState.ERROR -> {
                // A failed current item is dropped and the next pending one is tried.
                releaseCurrentItem()
                playNextAd()

                // Only resume store if no more ads are available
                if (currentItem == null) {
                    resumeStoreSync()
                }
            }
            else -> Unit
        }
    }

    private fun onCastWaitingForDevice(castWaitingForDeviceEvent: PlayerEvent.CastWaitingForDevice) {
        if (!isAd()) return

        AdPlaybackUtils.pauseAd(adPlayer, mainHandler)
        // Ends the ad without advancing the queue or leaving ad state.
        finishCurrentAd(resumeStore = false)
    }

    private fun onPlaybackFinished(playbackFinishedEvent: PlayerEvent.PlaybackFinished) {
        if (!isAd()) return

        finishCurrentAd()
    }

    private fun onSourceLoad(sourceLoadEvent: SourceEvent.Load) {
        handleSourceLoad()
    }

    private fun handleSourceLoad() {
        publishAdBreak()
        // The handler is removed so that the next ad's source load registers it again through
        // postStartAd.
        adPlayer.off(::onSourceLoad)
        AdPlaybackUtils.playAd(adPlayer, mainHandler)
        currentItem?.let { eventSender.startProgressiveAd(it) }
    }

    private fun finishCurrentAd(resumeStore: Boolean = true) {
        val item = currentItem ?: return
        adPlayer.off(item.playerErrorListener)
        adPlayer.off(::onPlaybackFinished)
        // Runs before release, while the item is still current and holds its config.
        AdPlaybackUtils.applyReplaceContentDuration(item, store, timeService, playbackService)
        releaseCurrentItem()
        eventSender.finishProgressiveAd(item)
        adPlayer.notifyContentResume()

        if (resumeStore) {
            playNextAd()

            // Only resume store if no more ads are available
            if (currentItem == null) {
                resumeStoreSync()
            }
        }
    }

    private fun releaseCurrentItem() {
        val item = currentItem ?: return
        item.removeStateListener(stateListener)
        adPlayer.off(item.playerErrorListener)
        item.clearErrorListeners()
        clearCurrentAd()
        currentItem = null
    }

    private fun clearCurrentAd() {
        currentItem?.apply {
            ad = null
            adBreak = null
        }
    }

    private fun postStartAd(player: PlayerProxy, scheduledAdItem: AdBreakController) {
        // Listener registration and the load itself run on the main handler's thread.
        mainHandler.post {
            player.on(SourceEvent.Load::class, ::onSourceLoad)
            player.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
            player.on(PlayerEvent.Error::class.java, scheduledAdItem.playerErrorListener)
            player.loadUrl(AdPlaybackUtils.getAdTag(scheduledAdItem))
        }
    }

    private fun playNextAd() {
        if (currentItem != null) return

        // An empty queue leaves nothing current.
        val item = pendingItems.poll() ?: return

        when (item.state) {
            AdState.NOT_LOADED,
            AdState.LOADING -> item.addStateListener(stateListener)
            AdState.LOADED -> {
                item.addStateListener(stateListener)
                suspendStoreSync()
                postStartAd(adPlayer, item)
            }
            // Failed items are skipped recursively, so currentItem ends as the first item not in
            // ERROR, or stays null.
            AdState.ERROR -> {
                item.removeStateListener(stateListener)
                playNextAd()
                return
            }
            else -> {}
        }

        // NOT_LOADED and LOADING items also become current, blocking the queue until their
        // listener reports LOADED or ERROR.
        currentItem = item
    }

    private fun suspendStoreSync() {
        store.enterAdState(eventEmitter, false)
    }

    private fun resumeStoreSync() {
        store.exitAdState(eventEmitter)
    }

    private class ScheduledAdBreak(
        override val id: String,
        item: AdBreakController,
        queue: AdQueue,
    ) : AdBreak {
        /**
         * Computed once at construction; the schedule position is resolved against the content
         * duration from timeService.
         */
        override val scheduleTime = item.resolvePosition(queue.timeService.duration)
        override val ads = listOfNotNull(item.ad)
        override val replaceContentDuration = item.adConfig.replaceContentDuration
    }
}

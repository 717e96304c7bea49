/*
 * Runs ad breaks one at a time over the content by keeping a FIFO queue of AdBreakController items
 * and a single current item, pausing content while an ad break is due and resuming it when none is
 * left. scheduleAdItem and the AD_BREAK_READY event feed the queue, and playNextAd polls from it
 * whenever no item is current. Each polled item is then started directly, checked against its cue
 * points, or waited on while it loads. IMA ad events are turned into player events through
 * eventSender. CONTENT_RESUME_REQUESTED goes through finishAdBreak, which either moves to the next
 * queued item or resumes content. The flags below are shared by these paths and are read together
 * by isAd.
 */
package com.bitmovin.player.ads2

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bitmovin.player.ads.PlayerProxy
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.ContentPlaybackController
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.time.LatencyController
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.util.concurrent.LinkedBlockingQueue

/**
 * Also implements AdViewGroupUpdater so that a container change can discard an ad break that
 * cannot be shown in the new view group.
 */
internal class AdScheduler(
    private val adPlayer: PlayerProxy,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val timeService: LatencyController,
    private val playbackService: PlaybackController2,
    private val eventSender: AdEventSender,
) : AdPlayback, AdViewGroupUpdater {

    /**
     * The only ad break being handled; while it is non-null, playNextAd polls nothing from the
     * queue.
     */
    private var currentAdItem: AdBreakController? = null
    private var adCallback: AdAttachment? = null
    private var paused = false
    /**
     * Set on PlaybackFinished and cleared on Play; while true, resumeContent does nothing, so
     * content is not restarted after a post-roll.
     */
    private var contentFinished = false
    /**
     * Cleared only by onCastWaitingForDevice; the next finishAdBreak skips resuming once and sets
     * it back to true.
     */
    private var resumeEnabled = true
    /**
     * Once true, the ad error and event listeners added in registerAdItemListeners ignore
     * everything they receive.
     */
    private var released = false
    /**
     * Set by CONTENT_PAUSE_REQUESTED or markAdBreakPending; finishAdBreak emits the ad break
     * finished event only while it is set, then clears it.
     */
    private var adBreakPending = false
    /**
     * True when a cue point has been reached but its break is not ready yet; isAd counts it as an
     * ad, so content is not resumed in the meantime.
     */
    private var awaitingAd = false

    /**
     * Used by startAdsManager to run the ads manager start on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val adQueue = LinkedBlockingQueue<AdBreakController>()

    /**
     * Attached only to items that were LOADING when polled, and it removes itself on LOADED or
     * ERROR so it reacts once per item.
     */
    private val adItemListener = object : AdEventSink {
        override fun onAdItemStatusChanged(adItem: AdBreakController, adItemStatus: AdState) {
            if (adItemStatus == AdState.LOADED) {
                adItem.removeStateListener(this)
                // scheduleAdItem registers ad listeners only for items already LOADED, so items
                // that finish loading later get them here.
                registerAdItemListeners(adItem)
                updateCurrentAd()
                // Content resumes only when nothing is current, queued or awaited.
                if (!isAd()) {
                    resumeContent()
                }
            } else if (adItemStatus == AdState.ERROR) {
                // remove listener and continue
                adItem.removeStateListener(this)
                // Frees the slot so playNextAd can poll the next queued item.
                currentAdItem = null
                playNextAd()

                if (!isAd()) {
                    resumeContent()
                }
            }
        }
    }

    /**
     * Registered at construction; release removes them.
     */
    init {
        registerEventListeners()
    }

    private fun discardCurrentAdBreak() {
        // Without a current item and its ads manager there is nothing to discard.
        val adItem = currentAdItem ?: return
        val adsManager = adItem.adsManager ?: return

        AdsManagerHelper.getAdsManager().debug("The ad break was discarded.")

        // Without cue points the whole AdsManager is destroyed, otherwise only the current ad break is discarded.
        if (adItem.hasNoCuePoints) {
            adsManager.destroy()
        } else {
            adsManager.discardAdBreak()
        }

        // Make sure not to destroy a non-linear ad that may be attached to an existing view group.
        if (adItem.ad?.isLinear == true) {
            adItem.ad = null
        }
    }

    private fun checkAdCuePoint(adItem: AdBreakController) {
        // When the item reports isAdBreakReady, the ads manager starts right away and the cue
        // point check is skipped.
        if (adItem.isAdBreakReady) {
            // Reset flag and start the ads manager.
            adItem.clearAdBreakReady()
            startAdsManager(adItem)
            return
        }

        val playbackPosition = store.playbackState.currentTime.value.toDouble()
        var duration: Double? = timeService.duration
        // A reported duration of exactly 1.0 is treated as absent, so a negative cue point then
        // maps to 0.0.
        if (duration == 1.0) {
            duration = null
        }
        val durationOrZero = duration ?: 0.0
        // Without cue points the item is dropped and the queue moves on.
        val cuePoints = adItem.adsManager?.adCuePoints ?: run {
            currentAdItem = null
            playNextAd()
            return
        }

        // The loop stops at the first cue point that is at or before the position. For example, at
        // position 30 with cue points [60, 0, -1] and duration 120, 60 is passed over and 0
        // matches.
        for (cuePoint in cuePoints) {
            // A negative cue point stands for the end of the content.
            val adStartTime = if (cuePoint < 0) durationOrZero.toFloat() else cuePoint

            if (adStartTime <= playbackPosition) {
                // The item leaves the current slot, but awaitingAd keeps isAd true until
                // AD_BREAK_READY queues it again. After a fetch error nothing is awaited.
                awaitingAd = !adItem.isFetchError
                adItem.clearFetchError()
                currentAdItem = null
                return
            }
        }

        // No cue point has been reached yet: the slot is freed, and the item's own event listeners
        // queue it again on AD_BREAK_READY.
        currentAdItem = null
        playNextAd()
    }

    private fun resumeContent() {
        if (contentFinished) {
            return
        }

        ContentPlaybackController.updateContentPlayback(store, eventEmitter)
    }

    private fun playNextAd() {
        // Polls only when no item is current. An errored item calls this again, so the queue is
        // walked until a usable item is found or the queue is empty.
        if (currentAdItem == null && adQueue.peek() != null) {
            adQueue.poll()?.let { adItem ->
                currentAdItem = adItem
                when (adItem.state) {
                    AdState.LOADED -> {
                        // A loaded item with cue points pauses content only once its break is
                        // ready; otherwise updateCurrentAd decides from its cue points.
                        if (adItem.hasNoCuePoints || adItem.isAdBreakReady) {
                            pauseContentForAd()
                        }

                        updateCurrentAd()
                    }
                    AdState.NOT_LOADED -> {
                    }
                    AdState.LOADING -> {
                        adItem.addStateListener(adItemListener)

                        // Always pause for loading ads.
                        pauseContentForAd()
                    }
                    AdState.ERROR -> {
                        // skip error'ed ad
                        currentAdItem = null
                        playNextAd()
                    }
                    else ->
                        AdsManagerHelper.getAdsManager()
                            .error("playNextAd: The ad's current status is not explicitly handled: ${adItem.state}")
                }
            }
        }
    }

    private fun removeEventListeners() {
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onPlaybackFinished)
        eventEmitter.off(::onCastWaitingForDevice)
    }

    /**
     * Public path into the same finishing steps as CONTENT_RESUME_REQUESTED.
     */
    fun notifyAdBreakFinished() {
        finishAdBreak()
    }

    fun markAdBreakPending() {
        adBreakPending = true
    }

    override fun release() {
        // Set first so that listener callbacks still arriving during teardown are ignored.
        released = true
        removeEventListeners()
        currentAdItem?.let { AdsManagerHelper.releaseAdsManager(it) }
        currentAdItem = null
        // Drains the queue and releases the ads manager of each item that is still waiting.
        while (adQueue.peek() != null) {
            adQueue.poll()?.let { AdsManagerHelper.releaseAdsManager(it) }
        }
    }

    override fun skip() {
        val adItem = currentAdItem ?: return
        val adsManager = adItem.adsManager ?: return
        adsManager.skip()
        // Make sure not to destroy a non-linear ad that may be attached to an existing view group.
        if (adItem.ad?.isLinear == true) {
            adItem.ad = null
        }
    }

    private fun registerEventListeners() {
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.CastWaitingForDevice::class, ::onCastWaitingForDevice)
    }

    private fun startAdsManager(adItem: AdBreakController) {
        val adsManager = adItem.adsManager ?: return
        // The attachment callback runs before the start is posted to the main thread.
        adCallback?.onAdStart(adItem)

        PlayerUtils.runOnMainThread(handler) { adsManager.start() }
    }

    private fun startAdPlayback(adItem: AdBreakController) {
        startAdsManager(adItem)
    }

    private fun reportAdBreak() {
        eventSender.emitAdBreakStarted(currentAdItem?.adBreak)
    }

    private fun addToAdQueue(adItem: AdBreakController) = adQueue.add(adItem)

    /**
     * Marks the currently active ad break as finished and clears it if any exists.
     * Emits the ad break finished event if an ad break was marked as pending.
     */
    private fun finishAdBreak() {
        // The content duration replacement is applied while the current item is still set.
        currentAdItem?.let { BitmovinAdsApi2.applyReplaceContentDuration(it, store, timeService, playbackService) }

        // The ad break is read before it is cleared, so the finished event still carries it.
        val adBreak = currentAdItem?.adBreak
        currentAdItem?.adBreak = null
        currentAdItem = null

        if (adBreakPending) {
            adBreakPending = false
            eventSender.emitAdBreakFinished(adBreak)
        }

        // Content resume is always reported to adPlayer, even when resuming is prevented below.
        adPlayer.notifyContentResume()

        // When resuming was prevented, the flag is used up here, so only one finish is affected.
        if (resumeEnabled) {
            playNextAd()

            if (!isAd()) {
                resumeContent()
            }
        } else {
            AdsManagerHelper.getAdsManager().debug("Resume after ad was prevented.")
            resumeEnabled = true
        }
    }

    private fun registerAdItemListeners(adItem: AdBreakController) {
        adItem.addAdErrorListener { event ->
            if (!released) {
                handleAdErrorEvent(adItem, event)
            }
        }

        adItem.addAdEventListener { event ->
            if (!released) {
                handleAdEvent(adItem, event)
            }
        }
    }

    /**
     * Errored items are never queued. Loading items get their ad listeners later through
     * adItemListener.
     */
    override fun scheduleAdItem(scheduledAdItem: AdBreakController) {
        if (scheduledAdItem.state == AdState.ERROR) {
            return
        }

        if (scheduledAdItem.state == AdState.LOADED) {
            registerAdItemListeners(scheduledAdItem)
        }

        addToAdQueue(scheduledAdItem)
        playNextAd()
    }

    private fun togglePause(adItem: AdBreakController) {
        val currentAdsManager = adItem.adsManager
        if (paused) {
            currentAdsManager?.pause()
        } else {
            currentAdsManager?.resume()
        }

        paused = !paused
    }

    override fun play() {
        currentAdItem?.adsManager?.resume()
    }

    override fun pause() {
        currentAdItem?.adsManager?.pause()
    }

    /**
     * Callers use this to decide whether content may resume: it is true while an ad is awaited,
     * current or queued.
     */
    override fun isAd() = awaitingAd || currentAdItem != null || adQueue.isNotEmpty()

    override fun updateAdViewGroup(oldGroup: ViewGroup?, newGroup: ViewGroup?) {
        val adItem = currentAdItem ?: return

        // Discard the current ad break if the ad cannot be shown in the new container.
        if (!adItem.canShowAd(newGroup)) {
            discardCurrentAdBreak()
        }
    }

    private fun onCastWaitingForDevice(castWaitingForDevice: PlayerEvent.CastWaitingForDevice) {
        // Nothing is discarded when the current item has no ads manager, so resumeEnabled stays
        // untouched.
        if (currentAdItem?.adsManager == null) {
            return
        }

        // Cleared before the discard, so the finishAdBreak that follows the discarded break does
        // not resume content locally.
        resumeEnabled = false
        discardCurrentAdBreak()
    }

    private fun pauseContentForAd() {
        ContentPlaybackController.updateContentPlayback(store, eventEmitter, expectingAdBreak = true)
    }

    private fun onPlay(play: PlayerEvent.Play) {
        // While a cast connection is active or forming, local ad scheduling ignores Play and
        // PlaybackFinished.
        if (store.remoteState().connectionState().value.isConnectedOrConnecting) {
            return
        }
        contentFinished = false
        playNextAd()
    }

    private fun onPlaybackFinished(playbackFinished: PlayerEvent.PlaybackFinished) {
        if (store.remoteState().connectionState().value.isConnectedOrConnecting) {
            return
        }
        contentFinished = true
        // Gives queued items, such as post-rolls, a chance to start now that content has ended.
        playNextAd()
    }

    private fun handleAdErrorEvent(adItem: AdBreakController, adErrorEvent: AdErrorEvent) {
        eventSender.emitAdError(createAdErrorEvent(adItem.adItem, adErrorEvent.error, adItem.adBreak))
    }

    private fun handleAdEvent(adItem: AdBreakController, adEvent: AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                reportAdBreak()

                // the next finished ad break should emit an ad break finished event
                adBreakPending = true
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                finishAdBreak()
            }
            // Puts back in the queue the item that checkAdCuePoint released. If it then reports
            // isAdBreakReady, playNextAd pauses content and checkAdCuePoint starts its ads
            // manager.
            AdEvent.AdEventType.AD_BREAK_READY -> {
                awaitingAd = false
                addToAdQueue(adItem)
                playNextAd()
            }
            // A failed fetch ends the awaited break through the normal finishing path, which may
            // resume content.
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                awaitingAd = false
                finishAdBreak()
            }
            AdEvent.AdEventType.STARTED -> {
                paused = true

                adEvent.ad.let {
                    // Runs first so that currentAdItem holds the converted ad when skipOrStartAd
                    // is called.
                    updateAdFromEvent(adEvent)
                    eventSender.skipOrStartAd(it.duration, it.skipTimeOffset, currentAdItem)
                }
            }
            AdEvent.AdEventType.COMPLETED -> {
                eventSender.emitAdFinished(currentAdItem)
                // Clears the finished ad so that later skip or discard calls do not act on it.
                currentAdItem?.ad = null
            }
            AdEvent.AdEventType.SKIPPED -> {
                eventSender.emitAdSkipped(currentAdItem)
                currentAdItem?.ad = null
            }
            AdEvent.AdEventType.CLICKED -> {
                eventSender.emitAdClicked(currentAdItem?.ad?.clickThroughUrl)
            }
            AdEvent.AdEventType.TAPPED -> {
                togglePause(adItem)
            }
            AdEvent.AdEventType.RESUMED -> {
                paused = true
            }
            AdEvent.AdEventType.PAUSED -> {
                paused = false
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // Ends the ads manager of the item that sent the event, which need not be the
                // current item.
                AdsManagerHelper.releaseAdsManager(adItem)
            }
            AdEvent.AdEventType.MIDPOINT -> {
                eventSender.emitAdQuartile(AdQuartile.MidPoint)
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> {
                eventSender.emitAdQuartile(AdQuartile.FirstQuartile)
            }
            AdEvent.AdEventType.THIRD_QUARTILE -> {
                eventSender.emitAdQuartile(AdQuartile.ThirdQuartile)
            }
            else -> {
            }
        }
    }

    /**
     * A null ad in the event clears the current ad; otherwise the ad is converted with the current
     * item's source config.
     */
    private fun updateAdFromEvent(adEvent: AdEvent) {
        val source = currentAdItem?.sourceConfig
        currentAdItem?.ad = adEvent.ad?.let { adProgramImpl -> ImaAdConverter.convertAd(adProgramImpl, source) }
    }

    fun setAdCallback(callback: AdAttachment) {
        adCallback = callback
    }

    /**
     * Copies the IMA numeric error code and message into the player's AdError event, together with
     * the ad break config.
     */
    private fun createAdErrorEvent(adItem: AdItem, error: AdError, adConfig: AdConfig?) =
        PlayerEvent.AdError(adItem, error.errorCodeNumber, error.message, adConfig)

    /**
     * Items without cue points start playing at once; the others first go through the cue point
     * check.
     */
    private fun updateCurrentAd() {
        val adItem = currentAdItem ?: return

        if (adItem.hasNoCuePoints) {
            startAdPlayback(adItem)
        } else {
            checkAdCuePoint(adItem)
        }
    }
}

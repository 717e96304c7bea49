/*
 * Turns ad lifecycle callbacks into player events while tracking a state of None, AdBreak or Ad,
 * so break, ad, quartile and finish events are only emitted in a fitting state. A start through
 * tryStartAd raises pendingAdCount, and the next skipOrStartAd consumes that count instead of
 * starting the ad again. tryFinishAd and tryEmitQuartile act only while the count is above zero.
 * State-changing methods are synchronized on the instance, so state and count change together.
 */
package com.bitmovin.player.ads2

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.time.LatencyController

internal open class AdEventSender(private val eventEmitter: PlayerEventListener, private val timeService: LatencyController) {
    private var state: AdState = AdState.None
    /**
     * Never goes below zero, because skipOrStartAd lowers it only when it is positive. Example:
     * tryStartAd takes it from 0 to 1, and a following skipOrStartAd brings it back to 0 without a
     * second AdStarted.
     */
    private var pendingAdCount: Int = 0
    private enum class AdState {
        None,
        AdBreak,
        Ad,
    }

    @Synchronized
    fun emitAdBreakStarted(adBreak: AdBreak?) {
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdBreakStarted(adBreak))
    }

    @Synchronized
    fun emitAdBreakFinished(adBreak: AdBreak?) {
        if (state == AdState.None) {
            return
        }
        state = AdState.None
        eventEmitter.emit(PlayerEvent.AdBreakFinished(adBreak))
    }

    @Synchronized
    fun tryStartAd(time: Double, duration: Double, adItem: AdBreakController?): Boolean {
        // A start is refused while a break or ad is already running, so tryStartAd cannot nest
        // breaks.
        if (state != AdState.None) return false
        pendingAdCount++
        startAd(time, duration, adItem)
        return true
    }

    fun emitAdClicked(url: String?) {
        eventEmitter.emit(PlayerEvent.AdClicked(url))
    }

    @Synchronized
    fun emitAdFinished(adItem: AdBreakController?) {
        if (state != AdState.Ad) {
            return
        }
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdFinished(adItem?.getAd()))
    }

    @Synchronized
    fun tryFinishAd(adItem: AdBreakController?): Boolean {
        if (pendingAdCount == 0) {
            return false
        }
        // Returns true even when emitAdFinished drops the event because the state is not Ad.
        emitAdFinished(adItem)
        return true
    }

    @Synchronized
    fun skipOrStartAd(time: Double, duration: Double, adItem: AdBreakController?) {
        if (pendingAdCount > 0) {
            pendingAdCount--
        } else {
            startAd(time, duration, adItem)
        }
    }

    @Synchronized
    fun emitAdSkipped(currentAdItem: AdBreakController?) {
        state = AdState.AdBreak
        eventEmitter.emit(PlayerEvent.AdSkipped(currentAdItem?.getAd()))
    }

    @Synchronized
    fun emitAdQuartile(quartile: AdQuartile) {
        if (state != AdState.Ad) {
            return
        }
        eventEmitter.emit(PlayerEvent.AdQuartile(quartile))
    }

    @Synchronized
    fun tryEmitQuartile(quartile: AdQuartile): Boolean {
        if (pendingAdCount == 0) {
            return false
        }
        emitAdQuartile(quartile)
        return true
    }

    @Synchronized
    fun emitAdError(errorEvent: PlayerEvent.AdError) {
        state = AdState.AdBreak
        eventEmitter.emit(errorEvent)
    }

    /**
     * Called only from synchronized methods, so the nested emitAdBreakStarted call re-enters the
     * same monitor. A null adItem still moves the state to Ad but emits no AdStarted.
     */
    private fun startAd(adPlaybackTime: Double, adDuration: Double, adItem: AdBreakController?) {
        if (state == AdState.None) {
            emitAdBreakStarted(adItem?.getAdBreak())
        }
        state = AdState.Ad

        if (adItem == null) {
            return
        }

        // A duration of -1.0 counts as unknown and becomes 0.0 before the position is resolved.
        val playerDuration = timeService.getDuration().takeIf { it != -1.0 }
        val adPosition = adItem.resolvePosition(playerDuration ?: 0.0)
        val adIndex = adItem.getAdItem().position

        eventEmitter.emit(PlayerEvent.AdStarted(AdSourceType.Ima, null, 0, adPlaybackTime, adPosition, adIndex, adDuration, adItem.getAd()))
    }
}

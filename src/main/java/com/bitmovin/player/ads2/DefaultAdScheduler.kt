/*
 * Keeps a time-ordered list of ad breaks and decides, from player events, when each break is
 * loaded and when it is handed to the ad player. The list is sorted again after each insertion and
 * whenever the content duration changes. Time, play, first-frame and playback-finished events each
 * run the same pass over the list. That pass first starts loading for breaks inside their preload
 * window, then plays and removes breaks that have been reached. A break that reports ERROR, and
 * the whole list on a playlist transition, are dropped.
 */
package com.bitmovin.player.ads2

import android.view.ViewGroup
import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.LatencyController
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Collections

internal class DefaultAdScheduler(
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    scopeProvider: ScopeProvider,
    private val timeService: LatencyController,
    private val adLoader: AdController,
    private val adPlayer: AdPlayback,
    private var adContainer: ViewGroup?,
) : AdSession, AdViewGroupUpdater {

    /**
     * Counts every call to scheduleItem. clearSchedule does not reset it, so the number sent with
     * AdScheduled keeps growing across playlist transitions.
     */
    private var adCount: Int = 0
    /**
     * After every insertion and every duration change, this list is sorted again with
     * timelineComparator.
     */
    private val scheduledAdItems: MutableList<AdBreakController> = Collections.synchronizedList(mutableListOf())
    /**
     * Its position field holds the duration that the current order was sorted for.
     * onDurationChanged compares against it to decide whether to sort again.
     */
    private val timelineComparator = AdBreakPositionComparator(timeService.duration)
    private val scope: CoroutineScope = scopeProvider.createMainScope()

    /**
     * A break that enters ERROR is removed, so it is never loaded or played later. Other states
     * leave the schedule unchanged.
     */
    private val itemStateListener = AdEventSink { adItem, newState ->
        when (newState) {
            AdState.ERROR -> unscheduleItem(adItem)
            else -> {}
        }
    }

    init {
        eventEmitter.on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
    }

    /**
     * Listeners are removed and the scope cancelled before the list is emptied. This means no
     * pending TimeChanged work or new event runs against a half-cleared schedule.
     */
    override fun release() {
        eventEmitter.off(::onTimeChanged)
        eventEmitter.off(::onPlaybackFinished)
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onRenderFirstFrame)
        eventEmitter.off(::onPlaylistTransition)

        scope.cancel()
        clearSchedule()
    }

    override fun updateAdViewGroup(group: ViewGroup?, adContainer: ViewGroup?) {
        this.adContainer = adContainer
    }

    override fun scheduleAd(adItem: AdBreakController) {
        scheduleItem(adItem)
    }

    fun clearSchedule() {
        scheduledAdItems.clear()
    }

    private fun unscheduleItem(adItem: AdBreakController) {
        adItem.removeStateListener(itemStateListener)
        scheduledAdItems.remove(adItem)
    }

    /**
     * The listener is attached before the break is inserted, so an error reported later removes it
     * again. The sort then puts the new break in order using the current comparator position.
     */
    private fun scheduleItem(adItem: AdBreakController) {
        adItem.addStateListener(itemStateListener)
        scheduledAdItems.add(adItem)

        Collections.sort(scheduledAdItems, timelineComparator)

        adCount++
        eventEmitter.emit(PlayerEvent.AdScheduled(adCount))
    }

    private fun updateDuration(duration: Double) {
        timelineComparator.position = duration
        Collections.sort(scheduledAdItems, timelineComparator)
    }

    /**
     * The list is sorted again only when the duration differs. For example, a change from 120.0 to
     * 180.0 sorts with position 180.0, and later ticks that still read 180.0 skip the sort.
     */
    private fun onDurationChanged(duration: Double) {
        if (duration != timelineComparator.position) {
            updateDuration(duration)
        }
    }

    /**
     * Only breaks in NOT_LOADED state qualify. A break that has already started loading is not
     * started a second time on later ticks.
     */
    private fun loadAdsInRange(time: Double, duration: Double) {
        scheduledAdItems.forEach { adItem ->
            if (adItem.state == AdState.NOT_LOADED && adItem.isWithinPreloadWindow(time, duration)) {
                adLoader.startAdBreak(adItem)
            }
        }
    }

    /**
     * An explicit iterator lets reached breaks be removed during the pass. Each break's listener
     * is detached and the break removed before it is played, so a later tick cannot play it again.
     * Progressive sources skip the canShowAd container check.
     */
    private fun playScheduledAds(time: Double, duration: Double) {
        val iterator = scheduledAdItems.iterator()
        while (iterator.hasNext()) {
            val adItem = iterator.next()

            if (adItem?.hasReached(time, duration) == true &&
                (getAdSourceType(adItem) == AdSourceType.Progressive || adItem.canShowAd(adContainer))
            ) {
                adItem.removeStateListener(itemStateListener)
                iterator.remove()
                adPlayer.play(adItem)
            }
        }
    }

    private fun onTimeChanged(event: PlayerEvent.TimeChanged) {
        // This runs on the main scope. It is skipped while the connection state is connected or
        // connecting, and when the duration reads -1.0.
        scope.launch {
            if (store.sessionState.connectionState.value.isConnectedOrConnecting) {
                return@launch
            }

            val time = event.time
            val duration = timeService.duration
            if (duration == -1.0) {
                return@launch
            }

            onDurationChanged(duration)
            loadAdsInRange(time, duration)
            playScheduledAds(time, duration)
        }
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (store.sessionState.connectionState.value.isConnectedOrConnecting) {
            return
        }

        // The duration is used as both time and duration, which checks the schedule as if the
        // playhead were at the end. Unlike onPlay, there is no -1.0 check here.
        val duration = timeService.duration
        loadAdsInRange(duration, duration)
        playScheduledAds(duration, duration)
    }

    private fun onPlay(event: PlayerEvent.Play) {
        if (store.sessionState.connectionState.value.isConnectedOrConnecting) {
            return
        }

        val time = event.time
        val duration = timeService.duration
        if (duration == -1.0) {
            return
        }

        onDurationChanged(duration)
        loadAdsInRange(time, duration)
        playScheduledAds(time, duration)
    }

    /**
     * Unlike the other handlers, there is no connection check here. Breaks are loaded from the
     * current time but played only while playback is active, so a first frame shown while paused
     * only loads.
     */
    private fun onRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) {
        val time = store.playbackState.currentTime.value
        val duration = timeService.duration

        onDurationChanged(duration)
        loadAdsInRange(time, duration)
        if (store.playbackState.state.value.isPlaybackActive) {
            playScheduledAds(time, duration)
        }
    }

    /**
     * Drops every pending break that was scheduled for the previous playlist entry.
     */
    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        clearSchedule()
    }
}

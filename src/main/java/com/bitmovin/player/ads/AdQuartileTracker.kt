package com.bitmovin.player.ads

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.ads2.AdEventListener

internal class AdQuartileTracker(
    private val getVideoAdPlayerCallbacks: () -> Iterable<AdEventListener>,
    private val getCurrentTime: () -> Double,
    private val getDuration: () -> Double
) : EventListener<PlayerEvent.TimeChanged> {
    /**
     * Remembers which quartiles have already been reported, so each crossing notifies only once.
     */
    private val quartileStates = mutableMapOf(
        AdQuartile.FirstQuartile to false,
        AdQuartile.MidPoint to false,
        AdQuartile.ThirdQuartile to false
    )

    @Synchronized
    override fun onEvent(event: PlayerEvent.TimeChanged) {
        // OnTimeChanged
        getVideoAdPlayerCallbacks().forEach {
            // Time updates go to listeners before the zero-duration check, so they still arrive
            // when the duration is 0.
            it.onTimeChanged(
                getCurrentTime(),
                getDuration()
            )
        }

        // Skip quartile tracking for a zero duration, otherwise we'd divide by zero
        val adDuration = getDuration()
        if (adDuration == 0.0) {
            return
        }

        // Quartiles
        quartileStates.keys.forEach { adQuartile ->
            val adProgress = event.time / adDuration
            // Example: time 5.0 with duration 20.0 gives progress 0.25. Seeking back below a
            // threshold re-arms that quartile, so crossing it again notifies again.
            if (adProgress < adQuartile.percentage) {
                // Reset quartile while progress is below its threshold
                quartileStates[adQuartile] = false
            } else if (quartileStates[adQuartile] != true) {
                // Notify quartile as true only once and as soon as the threshold is met
                quartileStates[adQuartile] = true
                notifyQuartile(adQuartile)
            }
        }
    }

    private fun notifyQuartile(adQuartile: AdQuartile) {
        getVideoAdPlayerCallbacks().forEach { it.onQuartile(adQuartile) }
    }
}

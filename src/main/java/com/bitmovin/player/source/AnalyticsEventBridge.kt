/*
 * Turns position jumps reported by the player engine into source change events on the state
 * holder. A single listener is registered at construction and removed in dispose, so events reach
 * the store only between those two calls.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getSourceId
import com.bitmovin.player.engine.getWindowOrNull
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.PlayerEvent2

internal class AnalyticsEventBridge(
    val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val exoPlayer: PlayerEngine
) :
    Disposable {
    /**
     * Handles only position discontinuities, and the reason argument is ignored, so any kind of
     * jump can produce an event.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            newPosition.j?.let { periodUid ->
                val timeline = eventTime.currentTimeline
                // Nothing is emitted when the timeline has no matching window.
                timeline.getWindowOrNull(newPosition.h)?.let {
                    store.addComponent(
                        PlayerEvent2.SourceChangeEvent(
                            it.mediaItem.getSourceId(),
                            Source.fromPeriodUid(periodUid)
                        )
                    )
                }
            }
        }
    }

    init {
        exoPlayer.addAnalyticsListener(analyticsListener)
    }

    /**
     * Until this runs, the listener keeps adding events to the store.
     */
    override fun dispose() {
        exoPlayer.removeAnalyticsListener(analyticsListener)
    }
}

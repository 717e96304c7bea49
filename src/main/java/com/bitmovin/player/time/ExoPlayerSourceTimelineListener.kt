package com.bitmovin.player.time

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getWindowBySource
import com.bitmovin.player.state.ConfigStateHolder
import com.bitmovin.player.state.PlayerEvent2
import com.bitmovin.player.state.SourceStore

/**
 * Listens to timeline changes of the player and dispatches the window information of the source
 * to the [ConfigStateHolder], keeping the session start times of the previous window information.
 */
internal class ExoPlayerSourceTimelineListener(
    private val sourceId: String,
    private val store: ConfigStateHolder,
    private val exoPlayer: PlayerEngine,
) : Disposable, Player.Listener {
    /**
     * The listener is registered on construction and removed by dispose.
     */
    init {
        exoPlayer.addListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // This is read before dispatching, so it still holds the earlier window information.
        val previousTimeline = store.createComponent(SourceStore::class, sourceId).windowInformation.value
        // If the source has no window, this returns without dispatching and the stored
        // information stays unchanged.
        val newTimeline =
            timeline.getWindowBySource(sourceId)
                ?.let(HlsTimelineUtils::createTimeline)
                ?.let {
                    // Session start times carry over from the earlier information. Only the first
                    // window information keeps its own values.
                    if (previousTimeline != null) {
                        it.copyWithNewSessionStartTimes(
                            sessionStartTime = previousTimeline.sessionStartTime,
                            localSessionStartTime = previousTimeline.localSessionStartTime,
                        )
                    } else it
                }
                ?: return
        store.dispatch(PlayerEvent2.WindowInformationAction(sourceId, newTimeline))
    }

    override fun dispose() {
        exoPlayer.removeListener(this)
    }
}

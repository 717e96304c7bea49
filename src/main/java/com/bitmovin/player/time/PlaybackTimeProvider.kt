/*
 * Reports the seekable range and the current time in seconds for the source returned by
 * getNextSource, reading window data from that source's store component. A seekable range exists
 * only for live windows; otherwise both ends are 0.0. The current time follows the playhead mode.
 * During a seek or time shift it reports the position being left, and otherwise it converts the
 * engine position through the source's window.
 */
package com.bitmovin.player.time

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.createComponent
import com.bitmovin.player.util.toSecondsDouble

internal class PlaybackTimeProvider(
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val exoPlayer: PlayerEngine
) : PlaybackTimeRange {

    /**
     * Null when there is no source or when its window is not a LiveWindowInformation, which makes
     * both seekable getters fall back to 0.0.
     */
    private val liveWindowSource: Pair<LiveWindowInformation, SourceType>?
        get() {
            val activeSource = sourceProvider.getNextSource() ?: return null
            val activeWindow = store.createComponent<SourceStore>(activeSource.id)
                .windowInformation.value as? LiveWindowInformation
                ?: return null

            return activeWindow to activeSource.config.type
        }

    /**
     * Subtracts the session start and the window offset at position 0 from the window start. For
     * example, 10000, 4000 and 1000 give 5000 before toSecondsDouble converts it.
     */
    override fun getSeekableStart(): Double
        = liveWindowSource
            ?.let { (window, sourceType) ->
                window.windowStartTime - window.sessionStartTime - window.offsetWindowStart(0L, sourceType)
            }
            ?.toSecondsDouble()
            ?: 0.0

    /**
     * Same as the start value, except that sessionStartTime is not subtracted.
     */
    override fun getSeekableEnd(): Double
        = liveWindowSource
            ?.let { (window, sourceType) ->
                window.windowStartTime - window.offsetWindowStart(0L, sourceType)
            }
            ?.toSecondsDouble()
            ?: 0.0

    override fun getCurrentTime(): Double
        {
            val activeSource = sourceProvider.getNextSource() ?: return 0.0

            return store.playbackState.playheadMode.value.let { playheadMode ->
                when (playheadMode) {
                    is PlaybackSeek.Seek -> {
                        // A seek that starts in another source reports 0.0, not the target
                        // position.
                        if (playheadMode.from.sourceId != activeSource.id) return@let 0.0

                        return@let playheadMode.from.position
                    }
                    is PlaybackSeek.TimeShift -> {
                        return@let playheadMode.from
                    }
                    is PlaybackSeek.None -> {
                        val window = store.createComponent<SourceStore>(activeSource.id)
                            .windowInformation.value ?: return@let null

                        return@let window.toPlaybackTime(exoPlayer.currentPosition, activeSource.config.type)
                    }
                }
            } ?: 0.0
        }

    override fun dispose() = Unit
}

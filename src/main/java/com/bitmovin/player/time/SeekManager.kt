/*
 * Turns changes of the playhead mode in the playback state into engine seeks and player events. A
 * collector on the main scope calls processPlayheadModeChange for each mode. Seek and TimeShift
 * move the engine, and those with a public origin also emit an event and are remembered in
 * lastPlayheadMode. When the mode returns to None, the remembered mode decides whether Seeked or
 * TimeShifted is emitted, and it is then cleared. dispose cancels the scope, which stops the
 * collector.
 */
package com.bitmovin.player.time

import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.access.Visibility
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getWindowIndexBySource
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.SourceStore
import com.bitmovin.player.state.createComponent
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toMilliseconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Processes transitions to and from seeking. Performs the seek operations.
 */
internal class SeekManager(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val sourceProvider: SourceRegistry,
    private val exoPlayer: PlayerEngine,
    private val playbackTimeTranslator: TimelineObserver
) : Disposable {

    /**
     * Owns the collector started in init. Once dispose cancels it, mode changes are no longer
     * processed.
     */
    private val scope = scopeProvider.createMainScope()

    init {
        store.playbackState.playheadMode.asFlow()
            .onEach(::processPlayheadModeChange)
            .launchIn(scope)
    }

    private fun processPlayheadModeChange(
        seekState: PlaybackSeek
    ) {
        // Runs for every mode, None included, before any seek is issued.
        playbackTimeTranslator.onTimelineChanged()
        when (seekState) {
            is PlaybackSeek.Seek -> {
                // emit Seek event
                if (seekState.origin == Visibility.Public) {
                    lastPlayheadMode = seekState
                    val seekEvent = toSeekEvent(seekState)
                    eventEmitter.emit(seekEvent)
                }

                // seek in Exo
                val toSourceWindowIndex = exoPlayer.currentTimeline.getWindowIndexBySource(seekState.to.sourceId)
                    ?: error("No window index found for seek target ${seekState.to}")

                exoPlayer.seekTo(toSourceWindowIndex, seekState.to.position.toMilliseconds())
            }
            is PlaybackSeek.TimeShift -> {
                // emit TimeShift event
                if (seekState.origin == Visibility.Public) {
                    lastPlayheadMode = seekState
                    val timeShiftEvent = toTimeShiftEvent(seekState)
                    eventEmitter.emit(timeShiftEvent)
                }

                val activeSourceId = store.playbackState.activeSourceId.value
                val liveWindow = store.createComponent<SourceStore>(activeSourceId)
                    .windowInformation.value as LiveWindowInformation

                // The offset uses the active source's window together with the type of
                // sourceProvider.currentSource. It is passed as a position in the current item,
                // without a window index.
                val windowOffset = LiveOffsetUtils.getLiveOffset(
                    liveWindow, seekState.to,
                    sourceProvider.currentSource.config.type
                )
                val mediaItemOffset = windowOffset.toMilliseconds()

                exoPlayer.seekTo(mediaItemOffset)
            }
            is PlaybackSeek.None -> {
                // Only public modes are stored, so an internal seek or time shift ends without a
                // Seeked or TimeShifted event.
                when (lastPlayheadMode) {
                    is PlaybackSeek.Seek -> eventEmitter.emit(PlayerEvent.Seeked())
                    is PlaybackSeek.TimeShift -> eventEmitter.emit(PlayerEvent.TimeShifted())
                    else -> Unit
                }
                lastPlayheadMode = null
            }
        }
    }

    private fun toSeekEvent(state: PlaybackSeek.Seek): PlayerEvent.Seek = PlayerEvent.Seek(
        SeekPosition(
            sourceProvider.getSourceById(state.from.sourceId),
            state.from.position
        ),
        SeekPosition(
            sourceProvider.getSourceById(state.to.sourceId),
            state.to.position
        )
    )

    private fun toTimeShiftEvent(state: PlaybackSeek.TimeShift) =
        PlayerEvent.TimeShift(
            state.from,
            state.to
        )

    /**
     * Null when no public seek or time shift is pending.
     */
    private var lastPlayheadMode: PlaybackSeek? = null

    override fun dispose() {
        scope.cancel()
    }
}

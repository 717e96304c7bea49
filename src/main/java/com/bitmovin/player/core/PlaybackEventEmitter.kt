/*
 * Turns each playback state published by the store into commands for the active playback
 * controller and into player events. While a cast connection is connected or connecting it uses
 * the remote controller, and otherwise the local one. A coroutine on the main scope collects the
 * state flow. Every update first notifies the timeline observer, then acts by comparing the new
 * state with the previous one, which is stored only after processing ends. Cancelling the scope in
 * dispose stops the collection.
 */
package com.bitmovin.player.core

import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.time.TimelineObserver
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlaybackEventEmitter(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val localPlaybackService: PlaybackController2,
    private val remotePlaybackService: PlaybackController2?,
    private val playbackTimeTranslator: TimelineObserver,
) : Disposable {
    private val scope = scopeProvider.createMainScope()
    /**
     * Set on each Stalled update: true only when the state just before the stall was Playing, and
     * read when Playing resumes so that no second Playing event is emitted.
     */
    private var wasPlayingBeforeStall = false
    private var currentPlaybackState = store.playbackState.state.value

    init {
        currentPlaybackState = store.playbackState.state.value
        store.playbackState.state.asFlow().onEach(::processPlaybackUpdate).launchIn(scope)
    }

    private fun processPlaybackUpdate(playbackState: PlaybackState) {
        playbackTimeTranslator.onTimelineChanged()

        when (playbackState) {
            PlaybackState.Play -> activePlaybackService.play()

            PlaybackState.Stalled -> {
                wasPlayingBeforeStall = currentPlaybackState == PlaybackState.Playing
                eventEmitter.emit(PlayerEvent.StallStarted())
            }

            PlaybackState.Playing -> {
                activePlaybackService.play()
                // Example: Playing, Stalled, Playing emits StallStarted and then only StallEnded,
                // while Paused, Stalled, Playing emits StallEnded and then Playing.
                if (currentPlaybackState == PlaybackState.Stalled) {
                    eventEmitter.emit(PlayerEvent.StallEnded())

                    // After a stall, Playing is only emitted if playback was not running before the stall
                    if (!wasPlayingBeforeStall) {
                        eventEmitter.emit(PlayerEvent.Playing(currentTime))
                        if (isCasting) {
                            eventEmitter.emit(PlayerEvent.CastPlaying())
                        }
                    }
                } else {
                    eventEmitter.emit(PlayerEvent.Playing(currentTime))
                    if (isCasting) {
                        eventEmitter.emit(PlayerEvent.CastPlaying())
                    }
                }
            }

            PlaybackState.Paused -> {
                if (currentPlaybackState == PlaybackState.Stalled) {
                    eventEmitter.emit(PlayerEvent.StallEnded())
                }
                activePlaybackService.pause()
            }

            PlaybackState.Finished -> {
                eventEmitter.emit(PlayerEvent.PlaybackFinished())
                if (isCasting) {
                    eventEmitter.emit(PlayerEvent.CastPlaybackFinished())
                }
            }

            else -> Unit
        }

        // Stored last so that every branch above compares against the state from the previous
        // update.
        currentPlaybackState = playbackState
    }

    private val currentTime: Double
        get() = store.playbackState.currentTime.value

    private val isCasting: Boolean
        get() = store.playerState.connectionState.value.isConnectedOrConnecting

    /**
     * Chosen anew on each access; while casting it needs a remote controller, and the non-null
     * assertion throws if none was supplied.
     */
    private val activePlaybackService: PlaybackController2
        get() = if (isCasting) remotePlaybackService!! else localPlaybackService

    override fun dispose() {
        scope.cancel()
    }
}

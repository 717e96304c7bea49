package com.bitmovin.player.core

import com.google.android.exoplayer2.Player
import com.bitmovin.player.access.PlaybackSeek
import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.connection.isConnectedOrConnecting
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions.PlaybackStateChange
import com.bitmovin.player.state.StoreActions.PlayheadModeChange

/**
 * Mirrors ExoPlayer callbacks into store actions and player events. Play and Paused events are
 * emitted only when the stored state changes between active and inactive, so repeated flags emit
 * nothing.
 */
class ExoPlayerAdapter(
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    /**
     * Whether the Ready event has already been emitted; it is emitted only once.
     */
    private var readyReported = false

    private var disposed = false

    private val listener = object : Player.Listener {

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Ignore ExoPlayer changes while connected or connecting to a cast receiver
            if (disposed || store.playerState.connectionState.value.isConnectedOrConnecting()) {
                return
            }

            // Play/pause changes with the user-request reason are not mirrored into the store
            // here. All other reasons are.
            if (reason != Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                handlePlayWhenReady(playWhenReady, exoPlayer.playbackState)
            }

            // Playback state is re-applied after every play-when-ready change, so a ready and
            // active player moves on to Playing.
            handlePlaybackState(exoPlayer.playbackState)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Ignore ExoPlayer changes while connected or connecting to a cast receiver
            if (disposed || store.playerState.connectionState.value.isConnectedOrConnecting()) {
                return
            }

            // The seek state is captured before handling, so a seek state written while handling
            // is not overwritten with None.
            val previousSeek = remoteState
            handlePlaybackState(playbackState)

            // Once ready, clear the seek state unless handling the change already updated it
            if (playbackState == Player.STATE_READY && this@ExoPlayerAdapter.remoteState == previousSeek) {
                store.dispatch(PlayheadModeChange(PlaybackSeek.None))
            }
        }
    }

    init {
        // The listener is added first, then the current values are applied, so the store matches
        // the player even if no callback follows.
        exoPlayer.addListener(listener)

        // Apply the player's current values
        handlePlayWhenReady(exoPlayer.playWhenReady, exoPlayer.playbackState)
        handlePlaybackState(exoPlayer.playbackState)
    }

    override fun dispose() {
        // Set before removing the listener, so any callback that arrives in between returns early.
        disposed = true
        exoPlayer.removeListener(listener)
    }

    /**
     * Handle changes in the [PlayerEngine.playWhenReady] flag
     * @param playWhenReady True if the playback should start when ready or be playing
     * @param playbackState State of the player, used to report Playing when already ready
     */
    private fun handlePlayWhenReady(playWhenReady: Boolean, playbackState: Int) {
        // Read before dispatching, so events fire only on a real transition.
        val active = playerState.isPlaybackActive()
        if (playWhenReady) {
            store.dispatch(PlaybackStateChange(PlaybackState.Play))
            if (!active) {
                eventEmitter.emit(PlayerEvent.Play(currentTime))
            }
            // When already ready, Play is followed straight away by Playing, without waiting for a
            // later state callback.
            if (playbackState == Player.STATE_READY) {
                store.dispatch(PlaybackStateChange(PlaybackState.Playing))
            }
        } else {
            store.dispatch(PlaybackStateChange(PlaybackState.Paused))
            if (active) {
                eventEmitter.emit(PlayerEvent.Paused(currentTime))
            }
        }
    }

    /**
     * Handle changes in the [PlayerEngine.playbackState] value
     * @param playbackState The playback state of the player
     */
    private fun handlePlaybackState(playbackState: Int) {
        val active = playerState.isPlaybackActive()
        when (playbackState) {
            // Buffering while inactive, or without an internal seek source, leaves the state
            // unchanged.
            Player.STATE_BUFFERING -> if (InternalSourceKt.isInternalSource(remoteState) && active) {
                store.dispatch(PlaybackStateChange(PlaybackState.Stalled))
            }
            Player.STATE_READY -> {
                // Ready is emitted once per adapter. Reaching READY again after rebuffering does
                // not re-emit it.
                if (!readyReported) {
                    readyReported = true
                    eventEmitter.emit(PlayerEvent.Ready())
                }
                if (active) {
                    store.dispatch(PlaybackStateChange(PlaybackState.Playing))
                }
            }
            Player.STATE_ENDED -> {
                store.dispatch(PlaybackStateChange(PlaybackState.Finished))
            }
        }
    }

    private val playerState: PlaybackState
        get() = store.playbackState.state.value

    private val currentTime: Double
        get() = store.playbackState.currentTime.value

    private val remoteState: PlaybackSeek
        get() = store.playbackState.playheadMode.value
}

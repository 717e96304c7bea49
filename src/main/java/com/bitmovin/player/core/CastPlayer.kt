/*
 * Bridges player commands to a Google Cast receiver and mirrors the receiver's reported state back
 * into the local playback store. Play, pause and seek go straight to the connected session's
 * RemoteMediaClient on the main handler, while speed, time shift and loading go out as messages
 * through the messaging service. Incoming PlayerState messages replace the cached receiver state,
 * and its newly raised flags become store actions and player events. Listeners registered in init
 * stay active until dispose removes them, and the local speed returns to 1 on construction, on
 * every CastStarted event and on dispose.
 */
package com.bitmovin.player.core

import android.os.Handler
import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.cast.CastPlaybackController
import com.bitmovin.player.cast.getConnectedSession
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.state.StoreActions.PlaybackStateChange
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.util.toSeconds
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import kotlin.math.max

internal class CastPlayer(
    private val store: PlaybackStateHolder,
    private val sourceProvider: SourceRegistry,
    private val remoteSourceLoader: CastPlaybackController,
    private val castContext: CastContext,
    private val castMessagingService: CastMessagingService,
    private val mainHandler: Handler,
    private val eventEmitter: PlayerEventListener,
    private val configService: ConfigService,
) : PlaybackController2 {

    private var speed = 1f

    /**
     * Last snapshot reported by the receiver, replaced whole on each message; isLive and getState
     * read it, so before the first message they see a default PlayerState.
     */
    private var playerState = PlayerState()

    /**
     * Tracks the Cast state changes and emits CastAvailable when device availability changes.
     */
    private val castStateListener = object : CastStateListener {
        // Starts at no devices, so the first report of any other state counts as a change in
        // availability.
        private var previousState = CastState.NO_DEVICES_AVAILABLE

        override fun onCastStateChanged(state: Int) {
            if (state == previousState) {
                return
            }

            // An event is emitted only when availability flips between no devices and some other
            // state; moves between two other states, such as not connected to connecting, emit
            // nothing.
            if (previousState == CastState.NO_DEVICES_AVAILABLE) {
                eventEmitter.emit(PlayerEvent.CastAvailable())
            } else if (state == CastState.NO_DEVICES_AVAILABLE) {
                eventEmitter.emit(PlayerEvent.CastAvailable())
            }

            previousState = state
        }
    }

    init {
        resetPlaybackSpeed()

        eventEmitter.on(PlayerEvent.CastStarted::class, ::castStarted)
        castMessagingService.subscribe(PrivateCastEvent.PlayerState::class, ::syncRemotePlayerState)
        castContext.addCastStateListener(castStateListener)
    }

    override fun dispose() {
        eventEmitter.off(::castStarted)
        castContext.removeCastStateListener(castStateListener)
        castMessagingService.unsubscribe(::syncRemotePlayerState)
        resetPlaybackSpeed()
    }

    /**
     * Reloads the playlist on the Cast receiver, starting at the first or, depending on the
     * replay mode, the last source.
     */
    override fun reset() {
        val sources = sourceProvider.sources
        // With ReplayMode.LastSource and three sources, the playlist starts at index 2; any other
        // mode starts at 0.
        val startOffset = when (configService.settings.replayMode) {
            ReplayMode.LastSource -> sources.lastIndex
            else -> 0
        }
        // The current local speed is sent with the playlist, so a speed set before reset carries
        // over to the receiver.
        remoteSourceLoader.loadPlaylist(PlaylistConfig(sources), speed, true, startOffset, 0.0, true)
    }

    /**
     * Sets the playback position for the remote Cast receiver. Does nothing for live streams.
     * @param time the time position to which the stream should be set.
     */
    override fun seek(time: Double) {
        if (isLive()) {
            return
        }
        // Negative targets are clamped, so seek(-5.0) asks the receiver for position 0.0.
        val offset = max(time, 0.0)
        // RemoteMediaClient calls are posted to the main handler; without a connected session,
        // nothing is sent.
        PlayerUtils.runOnMainThread(mainHandler) {
            getConnectedSession(castContext)?.remoteMediaClient?.seek(
                MediaSeekOptions.Builder().apply {
                    setPosition(offset.toSeconds())
                }.build(),
            )
        }
    }

    override var playbackSpeed: Float
        get() = speed
        set(value) {
            // Zero or negative values are dropped without changing the stored speed or messaging
            // the receiver.
            if (value <= 0f) {
                return
            }
            speed = value
            castMessagingService.dispatch(event = "setPlaybackSpeed", message = value)
        }

    override fun setSpeed(speed: Float) = Unit

    override fun setSeekMode(mode: SeekMode) = Unit

    /**
     * Resumes the playback on the receiving device.
     */
    override fun play() {
        PlayerUtils.runOnMainThread(mainHandler) {
            val remoteMediaClient = getConnectedSession(castContext)?.remoteMediaClient
            // Play is sent only when the client does not already report playing; a missing client
            // is a no-op.
            if (remoteMediaClient?.isPlaying != true) {
                remoteMediaClient?.play()
            }
        }
    }

    /**
     * Pauses the current playback on the receiving device.
     */
    override fun pause() {
        PlayerUtils.runOnMainThread(mainHandler) {
            val remoteMediaClient = getConnectedSession(castContext)?.remoteMediaClient
            if (remoteMediaClient?.isPaused != true) {
                remoteMediaClient?.pause()
            }
        }
    }

    /**
     * Seeks to the given position; the flag is not used.
     */
    override fun seekRelative(time: Double, absolute: Boolean) {
        // The absolute flag is ignored; the request is handled like seek, so it also does nothing
        // for live streams.
        seek(time)
    }

    /**
     * Routed to timeShift as a receiver message; the absolute flag is not forwarded.
     */
    override fun seekTo(time: Double, absolute: Boolean) {
        timeShift(time)
    }

    override fun load(to: Source, time: Double) {
        castMessagingService.load(to, time)
    }

    /**
     * Sends a time shift request to the Cast receiver.
     * @param time the time shift value.
     */
    override fun timeShift(time: Double) {
        castMessagingService.dispatch(event = "timeShift", message = time)
    }

    override fun getState(): Int {
        return playerState.droppedFrames
    }

    override fun isLive(): Boolean {
        return playerState.isLive
    }

    /**
     * Each new Cast session starts from speed 1, whatever was set before.
     */
    private fun castStarted(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.CastStarted) {
        resetPlaybackSpeed()
    }

    private fun syncRemotePlayerState(event: PrivateCastEvent.PlayerState) {
        // Read before any dispatch below, so it reflects the local state prior to this message.
        val active = playbackState.isPlaybackActive()
        val prevState = playerState
        playerState = event.playerState
        // Only the first matching branch runs, and each fires only when a flag turns from false to
        // true; a message that newly sets both hasEnded and isPlaying dispatches only Finished.
        when {
            playerState.hasEnded && !prevState.hasEnded ->
                store.dispatch(PlaybackStateChange(PlaybackState.Finished))

            playerState.isPlaying && !prevState.isPlaying -> {
                store.dispatch(PlaybackStateChange(PlaybackState.Play))
                // Play is emitted only when local playback was not already active, so repeated
                // receiver updates do not produce duplicate Play events.
                if (!active) {
                    eventEmitter.emit(PlayerEvent.Play((event.playerState.currentTime)))
                }
                store.dispatch(PlaybackStateChange(PlaybackState.Playing))
            }

            playerState.isPaused && !prevState.isPaused -> {
                store.dispatch(PlaybackStateChange(PlaybackState.Paused))
                // Paused and CastPaused are emitted only if playback was active before this
                // message.
                if (active) {
                    eventEmitter.emit(PlayerEvent.Paused(event.playerState.currentTime))
                    eventEmitter.emit(PlayerEvent.CastPaused())
                }
            }
        }
    }

    /**
     * Reads the store's current value each time, never a cached copy.
     */
    private val playbackState: PlaybackState
        get() = store.playbackState.state.value

    /**
     * Resets the locally stored playback speed to the default.
     */
    private fun resetPlaybackSpeed() {
        speed = 1f
    }
}

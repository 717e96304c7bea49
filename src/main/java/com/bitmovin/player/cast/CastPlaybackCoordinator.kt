/*
 * Hands playback between the local player and a cast session, driven by the player events
 * registered in the constructor. Waiting for a device records whether local playback was running
 * and pauses it. When the cast starts, every source is loaded remotely, using that flag for
 * autoplay. When the cast stops, local playback resumes if the store shows it active, and the
 * local player moves to the remote position.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.CastPlayer2
import com.bitmovin.player.core.LocalPlayer
import com.bitmovin.player.core.PlaybackController2
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.event.PrivatePlayerEvent
import com.bitmovin.player.factory3.PlaylistFacade
import com.bitmovin.player.state.PlaybackStateHolder

internal class CastPlaybackCoordinator(
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val sourceProvider: SourceRegistry,
    private val playlist: PlaylistFacade,
    private val localPlaybackService: PlaybackController2,
    private val localPlayer: LocalPlayer,
    private val remoteSourceLoader: CastPlaybackController,
    private val remotePlayer: CastPlayer2,
) {
    /**
     * Captured in onCastWaitingForDevice and read as autoplay in onCastStarted; it stays false if
     * casting starts without that event having fired.
     */
    private var wasPlayingBeforeCast = false
    /**
     * Set on the first Playing event and never cleared, so once anything has played, the cast
     * session starts from the local position instead of a configured start offset.
     */
    private var hasPlayed = false

    init {
        eventEmitter.on(PlayerEvent.Playing::class, ::onPlaying)
        eventEmitter.listen(PrivatePlayerEvent.CastStopping::class, ::onCastStopping)
        eventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        eventEmitter.on(PlayerEvent.CastWaitingForDevice::class, ::onCastWaitingForDevice)
    }

    /**
     * Unregisters all four handlers added in init; nothing in this class registers them again.
     */
    fun rebindListeners() {
        eventEmitter.apply {
            off(::onPlaying)
            off(::onCastWaitingForDevice)
            off(::onCastStarted)
            off(::onCastStopping)
        }
    }

    private fun onCastStopping(event: PrivatePlayerEvent.CastStopping) {
        if (isPlaybackActive(store.playbackState.state.value) && !store.playerState.keepPaused.value) {
            // Resume playing local playback if it was playing
            localPlaybackService.play()
        }

        // For live remote content, both branches hand back the remote time shift. For on-demand
        // content, the remote position is applied to the local player directly, or through the
        // playlist to the next source when one exists.
        val nextSource = sourceProvider.getNextSource()
        if (nextSource == null) {
            if (remotePlayer.isLive) {
                localPlayer.timeShift(
                    timeShift = remotePlayer.timeShift,
                )
            } else {
                localPlayer.seek(remotePlayer.currentTime)
            }
        } else {
            if (remotePlayer.isLive) {
                localPlayer.timeShift(
                    timeShift = remotePlayer.timeShift,
                )
            } else {
                playlist.seek(nextSource, remotePlayer.currentTime)
            }
        }
    }

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        val nextSource = sourceProvider.getNextSource()

        val playlistConfig = PlaylistConfig(
            sourceProvider.getSources(),
        )

        remoteSourceLoader.loadPlaylist(
            playlistConfig = playlistConfig,
            playbackSpeed = localPlayer.playbackSpeed,
            autoplay = wasPlayingBeforeCast,
            startOffset = when {
                // Example: a local player at 42 s after playing makes the remote start at 42. If
                // nothing has played and the source options give 10, the remote starts at 10. With
                // no next source the offset is null.
                hasPlayed -> localPlayer.currentTime
                nextSource != null -> nextSource.config?.options?.getStartOffsetIfStart()
                else -> null
            },
        )
    }

    private fun onCastWaitingForDevice(event: PlayerEvent.CastWaitingForDevice) {
        wasPlayingBeforeCast = localPlayer.isPlaying
        localPlaybackService.pause()
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        hasPlayed = true
    }
}

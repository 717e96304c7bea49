/*
 * Keeps a PlayerState snapshot of the remote Cast session and republishes it as private cast
 * events. A progress listener polled every 500 ms and a status callback on the remote client feed
 * updateState and the playlist aggregator; status updates also emit the available audio and
 * subtitle tracks. Both listeners are registered at construction and again on CastStarted,
 * CastStopped resets state, and dispose detaches them on the main thread. Every callback returns
 * early once the disposed flag is set.
 */
package com.bitmovin.player.cast

import android.os.Handler
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.events.PrivateEventEmitter
import com.bitmovin.player.support.runOnMainThread
import com.bitmovin.player.util.TimeUnits
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.CastContext
import com.google.android.exoplayer2.util.Log

/**
 * @suppress
 */
internal class CastStateTracker(
    private val castContext: b_2,
    private val playlistStateAggregator: PlaylistStateAggregator,
    private val eventEmitter: PlayerEventListener,
    private val publicEventEmitter: PlayerEventListener,
    private val mainHandler: Handler,
) : Disposable, PrivateEventEmitter<PrivateCastEvent> by eventEmitter {
    private var disposed: Boolean = false

    var state = PlayerState()
        private set

    /**
     * The progress listener is removed before it is added, so repeated CastStarted events leave a
     * single registration. The aggregator then syncs with the current client.
     */
    private fun onCastStarted(castStarted: PlayerEvent.CastStarted) {
        if (disposed) return
        getRemoteMediaClient(castContext)?.apply {
            removeProgressListener(progressListener)
            U(statusCallback)
            addProgressListener(progressListener, 500)
            G(statusCallback)
            playlistStateAggregator.update(this)
        } ?: t_2.b("BitmovinCastSetup", "Could not attach listeners")
    }

    private fun onCastStopped(castStopped: PlayerEvent.CastStopped) {
        reset()
    }

    private val statusCallback =
        object : RemoteMediaClient.Callback() {
            override fun onQueueStatusUpdated() {
                if (disposed) return
                playlistStateAggregator.update(getRemoteMediaClient(castContext))
            }

            // The aggregator is updated even when the client is null, receiving null, before the
            // early return.
            override fun onStatusUpdated() {
                if (disposed) {
                    return
                }

                val remoteMediaClient = getRemoteMediaClient(castContext)
                playlistStateAggregator.update(remoteMediaClient)
                remoteMediaClient ?: return

                val allAudioTracks = remoteMediaClient.getAudioTracks()
                eventEmitter.emit(PrivateCastEvent.GetAvailableAudio(allAudioTracks.toTypedArray()))

                val allSubtitleTracks = remoteMediaClient.getSubtitleTracks()
                eventEmitter.emit(
                    PrivateCastEvent.GetAvailableSubtitles(allSubtitleTracks.toTypedArray()),
                )

                val selectedSubtitleTrack =
                    remoteMediaClient.l().getSelectedSubtitleTrack(allSubtitleTracks)
                val selectedAudioTrack =
                    remoteMediaClient.l().getSelectedAudioTrack(allAudioTracks)

                updateState(
                    remoteMediaClient,
                    subtitleTrack = selectedSubtitleTrack,
                    audioTrack = selectedAudioTrack,
                )
                eventEmitter.emit(PrivateCastEvent.PlayerState(state))
            }
        }

    /**
     * The first progress value is converted with TimeUnits.toSecondsDouble and stored as the
     * current time; the second value is ignored.
     */
    private val progressListener = RemoteMediaClient.ProgressListener { progressSeconds, _ ->
        if (disposed) return@ProgressListener

        castContext.let {
            getRemoteMediaClient(it)?.let { remoteMediaClient ->
                updateState(remoteMediaClient, TimeUnits.toSecondsDouble(progressSeconds))
                eventEmitter.emit(PrivateCastEvent.PlayerState(state))
            }
        }
    }

    /**
     * This init must stay below the statusCallback and progressListener declarations, because
     * properties initialise in declaration order and an earlier init would register null
     * listeners.
     */
    init {
        publicEventEmitter.on(PlayerEvent.CastStarted::class, ::onCastStarted)
        publicEventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
        mainHandler.runOnMainThread {
            castContext.e().d()?.r()?.let { remoteMediaClient ->
                remoteMediaClient.addProgressListener(progressListener, 500)
                remoteMediaClient.G(statusCallback)
            }
        }
    }

    /**
     * Arguments left as null are passed through to toPlayerState, which builds the new state from
     * the previous one and the client's l() value.
     */
    fun updateState(
        remoteMediaClient: RemoteMediaClient,
        currentTimeInSeconds: Double? = null,
        subtitleTrack: SubtitleTrack? = null,
        audioTrack: AudioTrack? = null,
    ) {
        synchronized(state) {
            state =
                toPlayerState(
                    state,
                    remoteMediaClient.l(),
                    subtitleTrack,
                    audioTrack,
                    currentTimeInSeconds,
                )
        }
    }

    /**
     * Called on CastStopped and by CastPlayerImpl.dispose; the aggregator is cleared along with
     * the state.
     */
    fun reset() {
        synchronized(state) {
            state = PlayerState()
            playlistStateAggregator.reset()
        }
    }

    /**
     * The flag is set first, so callbacks that arrive before the posted detach on the main thread
     * return early.
     */
    override fun dispose() {
        disposed = true
        publicEventEmitter.off(::onCastStarted)
        publicEventEmitter.off(::onCastStopped)
        mainHandler.runOnMainThread {
            castContext.e().d()?.r()?.let { remoteMediaClient ->
                remoteMediaClient.removeProgressListener(progressListener)
                remoteMediaClient.U(statusCallback)
            }
        }
    }
}

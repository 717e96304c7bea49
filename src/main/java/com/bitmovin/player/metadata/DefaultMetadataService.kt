/*
 * Relays metadata from each source's metadata stream to listeners as Metadata player events,
 * keeping the stream in step with playback. Construction registers a relay on the engine, attaches
 * the current source's stream, and subscribes to playlist, playback, seek and time-shift events;
 * dispose cancels the scope and removes those registrations. Seek and TimeShift disable the
 * stream, and the matching completion event re-enables it at the current time. The first Playing
 * after construction, a transition or a finished playback does the same resync, while TimeChanged
 * moves the stream forward on the main scope.
 */
package com.bitmovin.player.metadata

import com.bitmovin.player.api.event.PlayerEvent.Metadata
import com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished
import com.bitmovin.player.api.event.PlayerEvent.Playing
import com.bitmovin.player.api.event.PlayerEvent.PlaylistTransition
import com.bitmovin.player.api.event.PlayerEvent.Seek
import com.bitmovin.player.api.event.PlayerEvent.Seeked
import com.bitmovin.player.api.event.PlayerEvent.TimeChanged
import com.bitmovin.player.api.event.PlayerEvent.TimeShift
import com.bitmovin.player.api.event.PlayerEvent.TimeShifted
import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.state.PlaybackStateHolder
import com.bitmovin.player.util.PlaybackController
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.milliseconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultMetadataService(
    scopeProvider: ScopeProvider,
    private val store: PlaybackStateHolder,
    private val eventEmitter: PlayerEventListener,
    private val sourceProvider: SourceRegistry,
    private val exoPlayer: PlayerEngine,
) : CastPlaybackListener {
    /**
     * The scope is cancelled here, so a seekTo still pending from onTimeChanged is cancelled too.
     */
    override fun dispose() {
        playerListener.dispose()
        scope.cancel()

        exoPlayer.removePlayerListener(playerListener)
        exoPlayer.removeListener(playerListener)
        eventEmitter.off(::onPlaylistTransition)
        eventEmitter.off(::onPlaying)
        eventEmitter.off(::onTimeShifted)
        eventEmitter.off(::onTimeShift)
        eventEmitter.off(::onSeeked)
        eventEmitter.off(::onSeek)

        eventEmitter.off(::onPlaybackFinished)
        eventEmitter.off(::onTimeChanged)
    }

    /**
     * Property initializers and init blocks run in declaration order, so this relay and the scope
     * exist before init registers the relay on the engine.
     */
    private val playerListener: MetadataEventRelay = MetadataEventRelay(
        scopeProvider,
        store,
        sourceProvider,
        eventEmitter,
        exoPlayer,
    )

    private val scope = scopeProvider.createMainScope()

    // Set when the next Playing event should resync the current metadata sink.
    private var isActive = true

    init {
        exoPlayer.addListener(playerListener)
        exoPlayer.addPlayerListener(playerListener)

        // At construction there is no previous stream, so only the current source's stream is
        // attached.
        switchSink(current = null, next = getCurrentSink())

        eventEmitter.on(PlaylistTransition::class, ::onPlaylistTransition)
        eventEmitter.on(Playing::class, ::onPlaying)
        eventEmitter.on(TimeShifted::class, ::onTimeShifted)
        eventEmitter.on(TimeShift::class, ::onTimeShift)
        eventEmitter.on(Seeked::class, ::onSeeked)
        eventEmitter.on(Seek::class, ::onSeek)

        eventEmitter.on(PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(TimeChanged::class, ::onTimeChanged)
    }

    /**
     * Each holder delivered by the attached stream becomes one Metadata event carrying its
     * metadata and type.
     */
    private fun onMetadataEncountered(time: Long, holder: MetadataHolder) {
        eventEmitter.emit(
            Metadata(
                metadata = holder.metadata,
                type = holder.type,
            ),
        )
    }

    private fun onPlaylistTransition(transition: PlaylistTransition) {
        // Both sides of a transition are cast to SourceBase; any other source type throws
        // ClassCastException here.
        val fromSink = (transition.from as SourceBase).metadataStream
        val toSink = (transition.to as SourceBase).metadataStream

        // The next Playing event must resync the new stream, and the relay drops its stored
        // durations.
        switchSink(fromSink, toSink)
        isActive = true
        playerListener.clearDurations()
    }

    /**
     * Either argument may be null, and then that half is skipped; the outgoing stream loses its
     * handler before it is reset.
     */
    private fun switchSink(
        current: PlaybackController<MetadataHolder>?,
        next: PlaybackController<MetadataHolder>?,
    ) {
        current?.let {
            it.setEventHandler(null)
            it.reset()
        }

        next?.let {
            it.setEventHandler(::onMetadataEncountered)
            it.enable()
        }
    }

    private fun onPlaying(playing: Playing) {
        // syncPosition clears the flag, so later Playing events do nothing until a transition or
        // finished playback sets it again.
        if (!isActive) return

        syncPosition(playing.time)
    }

    private fun onSeek(seek: Seek) {
        // The stream stays disabled from Seek until Seeked.
        disableSink()
    }

    private fun onTimeShift(shift: TimeShift) {
        disableSink()
    }

    private fun onSeeked(seeked: Seeked) {
        // The time comes from the state holder, not from the Seeked event.
        syncPosition(store.playbackState.currentTime.value)
    }

    private fun onTimeShifted(shifted: TimeShifted) {
        syncPosition(store.playbackState.currentTime.value)
    }

    private fun onPlaybackFinished(finished: PlaybackFinished) {
        // Resetting and re-arming the flag lets a replay resync on its first Playing.
        val sink = getCurrentSink()
        sink?.reset()
        isActive = true
    }

    private fun onTimeChanged(changed: TimeChanged) {
        getCurrentSink()?.let {
            // seekTo runs in a coroutine after this handler returns; nothing is launched when
            // there is no current source.
            scope.launch {
                it.seekTo(changed.time.milliseconds)
            }
        }
    }

    /**
     * A null time only re-enables the stream; otherwise it is enabled and then advanced to that
     * time. Each step looks the source up again.
     */
    private fun syncPosition(time: Double?) {
        isActive = false
        if (time == null) {
            getCurrentSink()?.enable()
        } else {
            getCurrentSink()?.enable()
            getCurrentSink()?.advanceTo(time.milliseconds)
        }
    }

    private fun disableSink() {
        getCurrentSink()?.disable()
    }

    private fun getCurrentSink(): PlaybackController<MetadataHolder>? =
        sourceProvider.getNextSource()?.metadataStream
}

/*
 * Sends player commands to a Cast receiver: seeking, live time shifting, playback speed and audio
 * or subtitle track selection. Each command posts its work to the main thread through the handler
 * and acts only when the lookup chain on castContext yields a non-null client, so calls made with
 * no client available do nothing. Event emission is delegated to the state tracker, whose
 * PlayerState also decides seek and time-shift behaviour. After dispose resets the tracker and
 * sets the flag, dispatch ignores commands, while seek does not check the flag.
 */
package com.bitmovin.player.cast

import android.os.Handler
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.core.nonNegativeOffset
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.events.PrivateEventEmitter
import com.bitmovin.player.support.runOnMainThread
import com.bitmovin.player.util.TimeUnits
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.cast.framework.CastContext
import org.json.JSONObject

/**
 * @suppress
 */
internal class CastPlayerImpl(
    private val castContext: b_2,
    private val mainHandler: Handler,
    private val sourceProvider: SourceRegistry,
    private val cafStateConverter: CastStateTracker,
    private val castSourcesMapper: CastSourceMapper,
) : CastMessagingService, PrivateEventEmitter<PrivateCastEvent> by cafStateConverter {
    /**
     * Set by dispose and read only by dispatch.
     */
    private var disposed: Boolean = false

    /**
     * Result callback for a queue jump: it keeps the playing-or-buffering flag captured before the
     * jump and, once a result arrives, calls one of two client methods chosen by that flag.
     */
    class SeekResultCallback<R : Result?>(
        private val playingOrBuffering: Boolean,
        private val remoteMediaClient: RemoteMediaClient,
    ) : ResultCallback<R> {
        fun onSeekStatus(status: RemoteMediaClient.MediaChannelResult) {
            when (playingOrBuffering) {
                true -> remoteMediaClient.z()
                false -> remoteMediaClient.x()
            }
        }

        /**
         * The result is cast to MediaChannelResult, so a result of another type would throw
         * ClassCastException; the branch taken depends only on the captured flag, not on the
         * result's status.
         */
        override fun onResult(result: R) {
            onSeekStatus(result as RemoteMediaClient.MediaChannelResult)
        }
    }

    /**
     * Negative times are clamped to 0.0 before conversion, so -5.0 seeks to the start. When `to`
     * is the same instance as the registry's next source, a plain seek request is sent; otherwise
     * the queue jumps to the receiver item mapped to `to`, at the same converted time.
     */
    override fun seek(to: Source, time: Double) {
        val timeInSeconds = TimeUnits.toSeconds(time.coerceAtLeast(0.0))
        mainHandler.runOnMainThread {
            castContext.e().d()?.takeIf { it.c() }?.r()?.let { remoteMediaClient ->
                when (sourceProvider.getNextSource() === to) {
                    true -> {
                        // the target source is the one already playing, so a regular seek is enough
                        val builder = com.google.android.gms.cast.MediaSeekOptions.Builder().d(timeInSeconds).a()
                        remoteMediaClient.M(builder)
                    }
                    false -> {
                        // otherwise, we seek to a different source
                        val sourceReceiverId = castSourcesMapper.getCastIdForSource(to)
                        if (sourceReceiverId != null) {
                            // Read before the jump is sent, so the callback branches on the state
                            // as it was when the seek was requested.
                            val playingOrBuffering = cafStateConverter.state.isPlayingOrBuffering
                            remoteMediaClient.queueJumpToItem(sourceReceiverId, timeInSeconds, JSONObject()).setResultCallback(
                                SeekResultCallback(playingOrBuffering, remoteMediaClient),
                            )
                        } else {
                            // A source with no receiver id means the local and remote playlists
                            // disagree, so no request is sent.
                            logger.warn(
                                "Seeking on the remote player is not possible, as the playlist state is inconsistent",
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first argument is read and cast to the type the command expects; an unknown method
     * name is ignored, an empty argument list throws NoSuchElementException and a wrong argument
     * type throws ClassCastException.
     */
    override fun dispatch(method: String?, vararg arguments: Any?) {
        if (disposed) return

        when (method) {
            "setSubtitle" -> selectSubtitle(arguments.first() as String?)
            "setAudio" -> selectAudio(arguments.first() as String?)
            "setPlaybackSpeed" -> setPlaybackSpeed(arguments.first() as Float)
            "timeShift" -> timeShift(arguments.first() as Double)
        }
    }

    private fun timeShift(time: Double) {
        if (!cafStateConverter.state.isLive) {
            return
        }

        // Positive offsets pass through nonNegativeOffset, while zero and negative offsets are
        // used unchanged.
        val offset = if (time > 0) nonNegativeOffset(time) else time

        mainHandler.runOnMainThread {
            castContext.e().d()?.takeIf { it.c() }?.r()?.let { remoteMediaClient ->
                val offsetInSeconds = remoteMediaClient.e() + TimeUnits.toSeconds(offset)
                val mediaSeekRequest =
                    com.google.android.gms.cast.MediaSeekOptions.Builder().apply {
                        d(offsetInSeconds)
                        // This builder flag is set only when the offset is exactly 0.0.
                        c(offset == 0.0)
                    }
                remoteMediaClient.M(mediaSeekRequest.a())
            }
        }
    }

    private fun setPlaybackSpeed(playbackSpeed: Float) {
        mainHandler.runOnMainThread {
            castContext.e().d()?.takeIf { it.c() }?.r()?.apply { O(playbackSpeed) }
        }
    }

    override fun dispose() {
        cafStateConverter.reset()
        disposed = true
    }

    private fun selectAudio(audioId: String?) {
        selectTracks(audioId) {
            it.getAudioMediaTracks()
        }
    }

    private fun selectSubtitle(subtitleId: String?) {
        selectTracks(subtitleId) {
            it.getSubtitleMediaTracks()
        }
    }

    /**
     * Builds the new active set by keeping active ids that are not in this category's track list,
     * then adding the requested id parsed as a Long. For example, active [1, 5], audio tracks [1,
     * 2] and request "2" give [5, 2]. A null or non-numeric id only removes the category's ids,
     * leaving no track of that category active.
     */
    private fun selectTracks(
        trackToBeSelectedId: String?,
        allSelectableTracks: (h_2?) -> List<MediaTrack>,
    ) {
        mainHandler.runOnMainThread {
            castContext.e().d()?.takeIf { it.c() }?.r()?.apply {
                val allTrackIds = allSelectableTracks(l()).map { track -> track.D() }
                val activeTracks = getActiveTrackSelection()

                val updatedActiveTracks =
                    activeTracks.filter { activeTrackId -> activeTrackId !in allTrackIds }
                        .toMutableList()
                trackToBeSelectedId?.toLongOrNull()?.let { updatedActiveTracks.add(it) }

                setActiveMediaTracks(updatedActiveTracks.toLongArray())
            }
        }
    }

    /**
     * Returns an empty array when l() or its x() yields null, so the filtering in selectTracks
     * never sees null.
     */
    private fun RemoteMediaClient.getActiveTrackSelection(): LongArray {
        return l()?.x() ?: longArrayOf()
    }
}

/*
 * Connects a player engine to player events, error reporting and playback commands. The
 * constructor subscribes to DVR-window events and attaches one player listener and one analytics
 * listener to the engine. Engine errors are sorted by type. Source and DRM errors go to the
 * failing source's own error listener, after that source is removed from the registry. Renderer
 * and unexpected errors go to the player-wide error listener. Play, pause and speed calls act on
 * the engine directly, while seeks, loads and time shifts are handed to the two position
 * listeners. After dispose, late error and DVR callbacks are ignored.
 */
package com.bitmovin.player.core

import android.media.MediaCodec
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.video.VideoSize
import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.access.PlaybackState
import com.bitmovin.player.access.isPlaybackActive
import com.bitmovin.player.engine.PlayerEngine
import com.bitmovin.player.engine.getSourceIdForMediaPeriod
import com.bitmovin.player.events.EventEmitter
import com.bitmovin.player.factory2.PlayerErrorListener
import com.bitmovin.player.factory2.ThrowableUtils
import com.bitmovin.player.store.Store
import com.bitmovin.player.store.syncPlaybackState
import com.bitmovin.player.time.PlaybackStateListener
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.toSecondsDouble
import kotlinx.coroutines.cancel

internal class PlaybackController(
    scopeProvider: ScopeProvider,
    private val store: Store,
    private val eventEmitter: EventEmitter,
    private val configService: ConfigService,
    private val deficiencyService: PlayerErrorListener,
    private val exoPlayer: PlayerEngine,
    private val sourceProvider: SourceRegistry,
    private val timeShiftService: PositionListener,
    private val seekService: PlaybackStateListener,
) : PlaybackController2 {
    private val scope = scopeProvider.createMainScope()
    /**
     * Base speed, starting at 1. It keeps the last positive value given to setPlaybackSpeed, even
     * while an override is active.
     */
    private var playbackSpeed = 1f
    /**
     * Override speed from setSpeed. 0 means no override, so the base speed drives the engine; any
     * positive value replaces it.
     */
    private var speedOverride: Float = 0f

    /**
     * Running total of dropped video frames since resetState, returned by getState.
     */
    private var droppedFrames = 0
    /**
     * Set by a DvrWindowExceeded event. It is cleared by any seekTo, including the time shift to 0
     * that play performs while this flag is set.
     */
    private var dvrWindowExceeded = false
    private var seekInProgress = false
    /**
     * Set in dispose so listener callbacks that still arrive afterwards return early.
     */
    private var disposed = false

    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // ignore errors after dispose
            if (disposed) {
                return
            }

            // Errors that are not ExoPlaybackException are dropped, and so are types other than
            // the three matched below.
            val sErrror = error as? ExoPlaybackException ?: return
            when (sErrror.type) {
                ExoPlaybackException.TYPE_SOURCE -> reportSourceError(sErrror)
                ExoPlaybackException.TYPE_RENDERER -> reportGeneralError(sErrror)
                ExoPlaybackException.TYPE_UNEXPECTED -> reportUnexpectedError(sErrror)
            }
        }

        private fun reportSourceError(x: ExoPlaybackException) {
            // Nothing is reported when the error carries no media period or the current timeline
            // maps it to no source. The source is removed from the registry before its config
            // reports the error.
            val sourceId = getSourceId(exoPlayer.getCurrentTimeline(), x) ?: return
            val rootCause = ThrowableUtils.rootCause(x)
            sourceProvider.removeSource(sourceId)?.getSourceConfig()?.reportError(
                SourceErrorCode.General,
                x.sourceException,
                rootCause.message ?: "",
            )
        }

        private fun reportGeneralError(x: ExoPlaybackException) {
            // The renderer exception's root cause decides between a DRM source error and a general
            // player error.
            val rootCause = ThrowableUtils.rootCause(x.rendererException)

            // DRM errors are reported as source errors
            if (rootCause is MediaCodec.CryptoException) {
                reportDrmError(x, rootCause)
                return
            }

            deficiencyService.reportError(
                PlayerErrorCode.General,
                rootCause,
                rootCause.message ?: "",
            )
        }

        private fun reportDrmError(
            x: ExoPlaybackException,
            rootCause: MediaCodec.CryptoException,
        ) {
            val sourceId = getSourceId(exoPlayer.getCurrentTimeline(), x) ?: return

            // If removeSource returns null, the DRM error is not reported anywhere.
            sourceProvider.removeSource(sourceId)?.getSourceConfig()?.let { errorListener ->
                when (rootCause.getErrorCode()) {
                    MediaCodec.CryptoException.ERROR_KEY_EXPIRED -> {
                        errorListener.reportError(
                            SourceErrorCode.DrmKeyExpired,
                            rootCause,
                            rootCause.message ?: "",
                        )
                    }
                    else -> {
                        errorListener.reportError(
                            SourceErrorCode.DrmGeneral,
                            rootCause,
                            rootCause.message ?: "",
                        )
                    }
                }
            }
        }

        private fun reportUnexpectedError(x: ExoPlaybackException) {
            val rootCause = ThrowableUtils.rootCause(x.unexpectedException)
            // Unlike reportGeneralError, this passes the wrapping unexpected exception as the
            // cause and takes only the message from its root cause.
            deficiencyService.reportError(
                PlayerErrorCode.General,
                x.unexpectedException,
                rootCause.message ?: "",
            )
        }

        private fun getSourceId(timeline: Timeline, exception: ExoPlaybackException): String? {
            val periodId = exception.mediaPeriodId ?: return null
            return timeline.getSourceIdForMediaPeriod(periodId)
        }

        override fun onRenderedFirstFrame() {
            eventEmitter.emit(PlayerEvent.RenderFirstFrame())
        }
    }

    private val analyticsListener = object : AnalyticsListener {
        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, count: Int, elapsedMs: Long) {
            // The count accumulates into droppedFrames, and the event carries this batch's count
            // with elapsedMs converted to seconds.
            droppedFrames += count
            eventEmitter.emit(
                PlayerEvent.DroppedVideoFrames(count, elapsedMs.toSecondsDouble()),
            )
        }

        override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
            // Display aspect ratio: for example, 1920 × 1.0 / 1080 ≈ 1.78. A height of 0 yields 1
            // instead of dividing by zero.
            val pixelRatio = when (videoSize.height) {
                0 -> 1f
                else -> videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
            }
            eventEmitter.emit(
                PlayerEvent.VideoSizeChanged(
                    videoSize.width,
                    videoSize.height,
                    pixelRatio,
                ),
            )
        }
    }

    init {
        // The event subscription and counter reset happen before the engine listeners are
        // attached, so callbacks never see stale counters.
        eventEmitter.on(PlayerEvent.DvrWindowExceeded::class, ::onDvrWindowExceeded)
        resetState()
        exoPlayer.addListener(playerListener)
        exoPlayer.addAnalyticsListener(analyticsListener)
    }

    private fun resetState() {
        droppedFrames = 0
        dvrWindowExceeded = false
        seekInProgress = false
    }

    private fun resetDvrPosition() {
        dvrWindowExceeded = false
        // timeShift goes through seekTo with seeking events enabled.
        timeShift(0.0)
    }

    override fun dispose() {
        scope.cancel()
        eventEmitter.off(::onDvrWindowExceeded)
        exoPlayer.removeListener(playerListener)
        exoPlayer.removeAnalyticsListener(analyticsListener)
        disposed = true
    }

    override fun reset() {
        // LastSource replays from the last registered source and every other mode from the first.
        // An empty source list makes last() or first() throw.
        when (configService.getPlaylistConfig().replayMode) {
            ReplayMode.LastSource -> sourceProvider.getSources().last()
            else -> sourceProvider.getSources().first()
        }.also {
            // Starts at offset 0 without seeking events. The playback state is synced to the store
            // and emitter only after the load is requested.
            loadSourceAt(it, 0.0, false)
        }

        syncPlaybackState(store, eventEmitter)
    }

    override fun play() {
        exoPlayer.setPlayWhenReady(true)
        // A DVR overflow deferred while playback was inactive is resolved here by jumping back to
        // time shift 0.
        if (dvrWindowExceeded) {
            resetDvrPosition()
        }
    }

    override fun pause() {
        exoPlayer.setPlayWhenReady(false)
    }

    override fun seek(time: Double) {
        // Seeking events are suppressed when playback has already finished.
        seekRelative(t = time, useSeekingEvents = getPlaybackState() != PlaybackState.Finished)
    }

    override fun seekRelative(t: Double, useSeekingEvents: Boolean) {
        // Reloads the current source at offset t, so the position change goes through the same
        // path as load.
        loadSourceAt(
            sourceProvider.getCurrentSource(),
            t,
            useSeekingEvents,
        )
    }

    private fun onDvrWindowExceeded(@Suppress("UNUSED_PARAMETER") event: PlayerEvent.DvrWindowExceeded) {
        if (disposed) {
            return
        }
        dvrWindowExceeded = true
        // While playback is active the time shift resets immediately. Otherwise the flag waits for
        // the next play call.
        if (getPlaybackState().isPlaybackActive()) {
            // reset the time shift right away while playback is active
            resetDvrPosition()
        }
    }

    override fun load(to: SourceBase2, startOffset: Double) {
        loadSourceAt(
            to,
            startOffset,
            useSeekingEvents = getPlaybackState() != PlaybackState.Finished,
        )
    }

    private fun loadSourceAt(source: SourceBase2, startOffset: Double, useSeekingEvents: Boolean) {
        seekService.onPositionChanged(source, startOffset, useSeekingEvents)
    }

    override fun timeShift(targetTime: Double) {
        seekTo(targetTime, true)
    }

    override fun seekTo(targetTime: Double, useSeekingEvents: Boolean) {
        // Any explicit time shift clears a pending DVR overflow, so a later play will not reset
        // the position again.
        timeShiftService.onPositionChanged(targetTime, useSeekingEvents)
        dvrWindowExceeded = false
    }

    override fun getPlaybackSpeed(): Float {
        return playbackSpeed
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Zero and negative speeds are ignored, leaving the stored base speed unchanged.
        if (speed <= 0f) {
            return
        }

        playbackSpeed = speed

        // Example: after setSpeed(2), setPlaybackSpeed(1.5) stores 1.5 but the engine stays at 2.
        // A later setSpeed(0) applies 1.5.
        if (speedOverride != 0f) {
            return
        }

        // Apply the new speed right away while no override speed is set
        exoPlayer.setPlaybackParameters(
            PlaybackParameters(speed, exoPlayer.getPlaybackParameters().pitch),
        )
    }

    override fun isLive(): Boolean {
        return exoPlayer.isCurrentWindowLive()
    }

    override fun getState(): Int {
        // Returns the dropped-frame total, not a playback state.
        return droppedFrames
    }

    override fun setSpeed(speed: Float) {
        // Negative values are ignored. 0 is accepted and clears the override, restoring the base
        // speed with the current pitch.
        if (speed < 0f) {
            return
        }

        speedOverride = speed

        if (speedOverride == 0f) {
            exoPlayer.setPlaybackParameters(
                PlaybackParameters(
                    getPlaybackSpeed(),
                    exoPlayer.getPlaybackParameters().pitch,
                ),
            )
        } else {
            exoPlayer.setPlaybackParameters(
                PlaybackParameters(
                    speedOverride,
                    exoPlayer.getPlaybackParameters().pitch,
                ),
            )
        }
    }

    override fun setSeekMode(mode: SeekMode?) {
        // A null mode falls back to Exact seeking.
        val exoSeekMode = when (mode ?: SeekMode.Exact) {
            SeekMode.Exact -> SeekParameters.EXACT
            SeekMode.NextSync -> SeekParameters.NEXT_SYNC
            SeekMode.ClosestSync -> SeekParameters.CLOSEST_SYNC
            SeekMode.PreviousSync -> SeekParameters.PREVIOUS_SYNC
        }
        exoPlayer.setSeekParameters(exoSeekMode)
    }

    /**
     * Reads the current value of the store's playback state at call time; seek, load and the DVR
     * handler rely on it.
     */
    private fun getPlaybackState(): PlaybackState = store.getPlaybackState().state.value
}

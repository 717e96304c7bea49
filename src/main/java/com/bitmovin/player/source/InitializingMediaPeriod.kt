/*
 * Wraps a MediaPeriod so its preparation can start before ExoPlayer calls prepare, and so a later
 * prepare call merges with the preparation already running. The wrapper registers itself as the
 * inner period's callback and passes events on through a MediaPeriodCallbackRelay once ExoPlayer
 * supplies its own callback. The started and preparing flags decide whether a position from
 * prepare is sought at once, kept for later, or used to begin preparation. Most calls pass
 * straight to the inner period; track selection and continue-loading requests also fire the
 * callbacks given at construction.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Allocator
import com.bitmovin.player.network2.DelegatingAllocator
import java.io.IOException

internal class InitializingMediaPeriod(
    private val mediaPeriod: MediaPeriod,
    private val lateinitAllocator: DelegatingAllocator,
    private val internalMediaPeriodId: MediaSource.MediaPeriodId,
    private val onInternallyPrepared: (MediaPeriod) -> Unit,
    private val onContinueLoadingRequestedCallback: () -> Unit,
    private val onTracksSelectedCallback: (Array<ExoTrackSelection?>) -> Unit
) : MediaPeriod, MediaPeriod.Callback, WrappedMediaSource {

    override val mediaSource: MediaPeriod
        get() = mediaPeriod

    /**
     * started turns true only in onPrepared; preparing turns true on the first
     * startPeriodPreparation and is not reset here.
     */
    private var started = false
    private var preparing = false
    /**
     * Position to seek to once the inner period reports prepared; null means no seek is pending.
     */
    private var pendingSeekPositionUs: Long? = null
    private var mediaPeriodId: MediaSource.MediaPeriodId? = null
    private val sourceCallbacks = MediaPeriodCallbackRelay(this)

    override fun prepare(callback: MediaPeriod.Callback, playbackPositionUs: Long) {
        // If the period is already prepared, seek at once; if nothing has started, prepare from
        // this position. For example, prepare(cb, 5_000_000) during preparation leaves 5_000_000
        // pending, and onPrepared then calls seekToUs(5_000_000).
        synchronized(started) {
            // While preparation is in progress, the position is applied once prepared
            pendingSeekPositionUs = when {
                started -> {
                    seekToUs(playbackPositionUs)
                    null
                }
                preparing -> playbackPositionUs
                else -> {
                    startPeriodPreparation(playbackPositionUs)
                    null
                }
            }
        }
        sourceCallbacks.setCallback(callback)
    }

    override fun onPrepared(sourcePeriod: MediaPeriod) {
        synchronized(started) {
            // Order matters: the owner is told first, then ExoPlayer through the relay, and only
            // then is the pending seek applied and started set, so any later prepare call seeks
            // directly.
            this.onInternallyPrepared(mediaSource)
            this.sourceCallbacks.onPrepared(sourcePeriod)
            pendingSeekPositionUs?.let { seekToUs(it) }
            pendingSeekPositionUs = null
            started = true
        }
    }

    fun getInternalMediaPeriodId(): MediaSource.MediaPeriodId {
        return internalMediaPeriodId
    }

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        onContinueLoadingRequestedCallback()
        sourceCallbacks.onContinueLoadingRequested(source)
    }

    override fun selectTracks(
        trackSelectionArray: Array<ExoTrackSelection?>,
        m: BooleanArray,
        j: Array<SampleStream?>,
        m2: BooleanArray,
        j2: Long
    ): Long = mediaSource.selectTracks(
        trackSelectionArray,
        m,
        j,
        m2,
        j2
    ).also {
        // Runs only after the inner period has taken the selections; the inner period's returned
        // position is passed back unchanged.
        onTracksSelectedCallback(trackSelectionArray)
    }

    override fun getBufferedPositionUs(): Long {
        return mediaSource.bufferedPositionUs
    }

    override fun discardBuffer(positionUs: Long, toKeyframe: Boolean) {
        mediaSource.discardBuffer(positionUs, toKeyframe)
    }

    override fun readDiscontinuity(): Long {
        return mediaSource.readDiscontinuity()
    }

    override fun getBufferStartPositionUs(): Long {
        return mediaSource.bufferStartPositionUs
    }

    override fun seekToUs(positionUs: Long): Long {
        return mediaSource.seekToUs(positionUs)
    }

    override fun getAdjustedSeekPositionUs(positionUs: Long, seekParameters: SeekParameters): Long {
        return mediaSource.getAdjustedSeekPositionUs(positionUs, seekParameters)
    }

    @Throws(IOException::class)
    override fun maybeThrowPrepareError() {
        mediaSource.maybeThrowPrepareError()
    }

    override fun getTrackGroups(): TrackGroupArray {
        return mediaSource.trackGroups
    }

    override fun getNextLoadPositionUs(): Long {
        return mediaSource.nextLoadPositionUs
    }

    override fun continueLoading(positionUs: Long): Boolean {
        return mediaSource.continueLoading(positionUs)
    }

    override fun isLoading(): Boolean {
        return mediaSource.isLoading
    }

    override fun reevaluateBuffer(positionUs: Long) {
        mediaSource.reevaluateBuffer(positionUs)
    }

    /**
     * Sets the allocator on lateinitAllocator and queues positionUs as the seek to apply when
     * preparation finishes.
     */
    fun configurePeriod(mediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, positionUs: Long) {
        this.mediaPeriodId = mediaPeriodId
        lateinitAllocator.setAllocator(allocator)
        pendingSeekPositionUs = positionUs
    }

    /**
     * The preparing check means only the first call reaches the inner prepare, with this wrapper
     * as the callback; later calls do nothing. The default position is 0.
     */
    fun startPeriodPreparation(playbackPositionUs: Long = 0L) {
        synchronized(started) {
            if (!preparing) {
                preparing = true
                mediaSource.prepare(this, playbackPositionUs)
            }
        }
    }
}

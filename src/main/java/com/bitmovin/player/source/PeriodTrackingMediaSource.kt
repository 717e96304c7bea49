/*
 * Sits between ExoPlayer and an inner MediaSource and passes most calls straight through. During
 * preparation it swaps in its own caller, so each timeline refresh reaches the PeriodManager and
 * the SourceEventListener before the original caller. Creating and releasing periods is handed to
 * the PeriodManager, so the periods ExoPlayer receives are the manager's InitializingMediaPeriod
 * instances.
 */
package com.bitmovin.player.source

import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.IOException

/**
 * This media source is used to monitor the internally called methods (by the ExoPlayer) in order to keep track of
 * the last received timeline and the currently existing periods.
 */
internal class PeriodTrackingMediaSource(
    private val mediaSource: MediaSource,
    private val periodManager: PeriodManager,
    private val mediaSourceListener: SourceEventListener
) : MediaSource {

    /**
     * Assigned only in prepareSource, so calling releaseSource first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalCaller: MediaSource.MediaSourceCaller

    override fun getMediaItem(): MediaItem {
        return mediaSource.mediaItem
    }

    override fun prepareSource(
        caller: MediaSource.MediaSourceCaller,
        mediaTransferListener: TransferListener?,
        playerId: PlayerId
    ) {
        internalCaller = object : MediaSource.MediaSourceCaller {
            override fun onSourceInfoRefreshed(source: MediaSource, timeline: Timeline) {
                periodManager.setTimeline(timeline)
                mediaSourceListener.onTimelineChanged(this@PeriodTrackingMediaSource, timeline)
                // Passes the wrapper rather than the inner source, so the caller sees the refresh
                // coming from the object it prepared.
                caller.onSourceInfoRefreshed(this@PeriodTrackingMediaSource, timeline)
            }
        }

        // The inner source reports only to internalCaller, which is what lets the timeline be
        // intercepted above.
        mediaSource.prepareSource(internalCaller, mediaTransferListener, playerId)
        mediaSourceListener.onMediaSourcePrepared(this)
    }

    @Throws(IOException::class)
    override fun maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError()
    }

    override fun createPeriod(
        mediaPeriodId: MediaSource.MediaPeriodId,
        allocator: Allocator,
        playbackPositionUs: Long
    ): InitializingMediaPeriod {
        // Preparation goes through the manager, and the manager's InitializingMediaPeriod for that
        // id is returned; the inner source's own createPeriod is not called here.
        periodManager.preparePeriod(mediaPeriodId, allocator, playbackPositionUs)
        return periodManager.getPeriodHolder(mediaPeriodId)
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        periodManager.releasePeriod(mediaPeriod)
    }

    override fun releaseSource(caller: MediaSource.MediaSourceCaller) {
        // Releases with internalCaller, the caller the inner source was prepared with, rather than
        // the caller passed in.
        mediaSource.releaseSource(internalCaller)
        mediaSourceListener.onMediaSourceReleased(this)
    }

    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) {
        mediaSource.addEventListener(handler, eventListener)
    }

    override fun removeEventListener(eventListener: MediaSourceEventListener) {
        mediaSource.removeEventListener(eventListener)
    }

    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        mediaSource.addDrmEventListener(handler, eventListener)
    }

    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) {
        mediaSource.removeDrmEventListener(eventListener)
    }

    override fun enable(caller: MediaSource.MediaSourceCaller) {
        mediaSource.enable(caller)
    }

    override fun disable(caller: MediaSource.MediaSourceCaller) {
        mediaSource.disable(caller)
    }
}

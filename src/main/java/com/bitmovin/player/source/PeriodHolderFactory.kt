/*
 * Creates a media period from a media source and wraps it, through createInitializingMediaPeriod,
 * into an InitializingMediaPeriod that carries callbacks for period creation, reset and track
 * selection. It also strips a WrappingMediaPeriod layer so callers can hand the inner period back
 * to the media source. The public functions only delegate to the private builders.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.bitmovin.player.network2.DelegatingAllocator

/**
 * A callback that takes and returns nothing, used here for the reset notification.
 */
internal typealias Release = () -> Unit
internal object PeriodHolderFactory {
    fun createPeriodHolder(
        mediaSource: MediaSource,
        uid: Any,
        onPeriodCreated: (MediaPeriod) -> Unit,
        onReset: Release,
        onTracksSelected: (Array<t_2>) -> Unit,
    ): InitializingMediaPeriod {
        return buildPeriodHolder(mediaSource, uid, onPeriodCreated, onReset, onTracksSelected)
    }

    fun getUnderlyingMediaPeriod(mediaPeriod: MediaPeriod): MediaPeriod {
        return unwrapMediaPeriod(mediaPeriod)
    }

    private fun buildPeriodHolder(
        mediaSource: MediaSource,
        uid: Any,
        onPeriodCreated: (MediaPeriod) -> Unit,
        onReset: Release,
        onTracksSelected: (Array<t_2>) -> Unit,
    ): InitializingMediaPeriod {
        // The period id is built from the uid alone.
        val mediaPeriodId = MediaPeriodId(uid)
        // The same DelegatingAllocator instance goes to the created period and to the wrapper, so
        // both use one allocator.
        val allocator = DelegatingAllocator()
        val mediaPeriod = mediaSource.createPeriod(
            mediaPeriodId,
            allocator,
            0,
        )
        return mediaPeriod.createInitializingMediaPeriod(
            allocator,
            mediaPeriodId,
            onPeriodCreated,
            onReset,
            onTracksSelected,
        )
    }

    private fun unwrapMediaPeriod(mediaPeriod: MediaPeriod): MediaPeriod {
        // A single layer is removed; a period that is not a WrappingMediaPeriod is returned
        // unchanged.
        return if (mediaPeriod is WrappingMediaPeriod) {
            mediaPeriod.unwrappedMediaSource
        } else {
            mediaPeriod
        }
    }
}

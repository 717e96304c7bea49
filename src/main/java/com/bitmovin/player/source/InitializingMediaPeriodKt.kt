/*
 * Extension that wraps the receiver period in an InitializingMediaPeriod. It passes the delegating
 * allocator, the internal period id and the three callbacks through in the order the constructor
 * takes them.
 */
package com.bitmovin.player.source

import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.bitmovin.player.network2.DelegatingAllocator

internal fun MediaPeriod.createInitializingMediaPeriod(
    lateinitAllocator: DelegatingAllocator,
    internalMediaPeriodId: MediaSource.MediaPeriodId,
    onInternallyPrepared: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelectedCallback: (Array<ExoTrackSelection?>) -> Unit
): InitializingMediaPeriod = InitializingMediaPeriod(
    this,
    lateinitAllocator,
    internalMediaPeriodId,
    onInternallyPrepared,
    onContinueLoadingRequested,
    onTracksSelectedCallback
)

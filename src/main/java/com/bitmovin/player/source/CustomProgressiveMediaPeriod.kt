/*
 * Subclasses the ExoPlayer progressive period only to intercept load errors; every constructor
 * argument is forwarded unchanged to the superclass, which does all extraction, buffering and
 * event dispatch. The loader calls onLoadError for each failed load, and this override chooses
 * between a fixed action and the inherited policy-driven decision.
 */
package com.bitmovin.player.source

import android.net.Uri
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaPeriod
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.bitmovin.player.factory2.ThrowableUtils
import java.io.IOException

/**
 * A [ProgressiveMediaPeriod] that does not apply the load error handling policy to errors matched by
 * [ThrowableUtils.isNetworkUnreachable].
 */
internal class CustomProgressiveMediaPeriod(
    uri: Uri,
    dataSource: DataSource,
    progressiveMediaExtractor: ProgressiveMediaExtractor,
    drmSessionManager: DrmSessionManager,
    drmEventDispatcher: DrmSessionEventListener.EventDispatcher,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    mediaSourceEventDispatcher: MediaSourceEventListener.EventDispatcher,
    listener: ProgressiveMediaPeriod.Listener,
    allocator: Allocator,
    customCacheKey: String?,
    continueLoadingCheckIntervalBytes: Int,
) : ProgressiveMediaPeriod(
    uri,
    dataSource,
    progressiveMediaExtractor,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    mediaSourceEventDispatcher,
    listener,
    allocator,
    customCacheKey,
    continueLoadingCheckIntervalBytes,
) {

    /**
     * Called by the loader for each failed ExtractingLoadable; the returned action tells the
     * loader how to proceed with that load.
     */
    override fun onLoadError(
        loadable: ProgressiveMediaPeriod.ExtractingLoadable,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int,
    ): Loader.LoadErrorAction {
        // Errors matched by this check get the fixed action below without consulting the policy,
        // and their errorCount is not used.
        return if (ThrowableUtils.isNetworkUnreachable(error)) {
            Loader.e
        } else {
            // Every other IOException takes the inherited path, where the load error handling
            // policy and errorCount decide between retrying and failing.
            super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount)
        }
    }
}

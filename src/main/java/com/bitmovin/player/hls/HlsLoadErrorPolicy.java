/*
 * Extends the HLS sample stream wrapper so that chunk load failures are screened before the
 * standard handling. When ThrowableUtils.isNetworkUnreachable reports true for the exception, the
 * fixed Loader.e action is returned at once. Every other failure goes to the superclass unchanged.
 * The constructor adds no state.
 */
package com.bitmovin.player.hls;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.hls.HlsChunkSource;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.bitmovin.player.factory2.ThrowableUtils;

import java.io.IOException;
import java.util.Map;

public class HlsLoadErrorPolicy extends HlsSampleStreamWrapper {
    @Override
    public Loader.LoadErrorAction onLoadError(Chunk loadable, long loadDurationMs, long bytesLoaded, IOException exception, int errorCount) {
        // The check runs before the superclass call, so for these failures the superclass logic is
        // skipped and errorCount plays no part in the outcome.
        if (ThrowableUtils.isNetworkUnreachable(exception)) {
            return Loader.e;
        }
        return super.onLoadError(loadable, loadDurationMs, bytesLoaded, exception, errorCount);
    }

    /**
     * Takes exactly the superclass parameters and forwards them in the same order, so the two
     * signatures must stay in step.
     */
    public HlsLoadErrorPolicy(String uid, int trackType, HlsSampleStreamWrapper.Callback callback, HlsChunkSource chunkSource, Map<String, DrmInitData> overridingDrmInitData, Allocator allocator, long positionUs, Format format, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher, int metadataType) {
        super(uid, trackType, callback, chunkSource, overridingDrmInitData, allocator, positionUs, format, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher, metadataType);
    }
}

/*
 * Extends c1_2 with one change to load-error handling. When ThrowableUtils reports the IOException
 * as a network-unreachable error, onLoadError returns f0_2.e at once and the superclass policy is
 * not consulted. Every other error, with its retry count, goes to the superclass unchanged. The
 * constructor forwards all eight arguments to super in the same order, and getStreamKeys delegates
 * to y_2.a.
 */
package com.bitmovin.player.source;

import com.google.android.exoplayer2.source.c1_2;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.x1_2;
import com.bitmovin.player.factory2.ThrowableUtils;

import java.io.IOException;
import java.util.List;

public class PlayerMediaSource extends c1_2 {
    public PlayerMediaSource(com.google.android.exoplayer2.upstream.DataSpec dataSpec, com.google.android.exoplayer2.upstream.DataSource.Factory dataSourceFactory, r0_2 transferListener, x1_2 format, long durationUs, e0_2 loadErrorPolicy, k0_2.a_2 eventDispatcher, boolean treatLoadErrorsAsEndOfStream) {
        super(dataSpec, dataSourceFactory, transferListener, format, durationUs, loadErrorPolicy, eventDispatcher, treatLoadErrorsAsEndOfStream);
    }

    @Override
    public f0_2.c_2 onLoadError(c1_2.c_2 loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        if (ThrowableUtils.isNetworkUnreachable(error)) {
            return f0_2.e;
        }
        // Same arguments as received, so errorCount and the timings still drive the inherited
        // handling.
        return super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }

    @Override
    public List getStreamKeys(List trackSelections) {
        return com.google.android.exoplayer2.source.y_2.a(this, trackSelections);
    }
}

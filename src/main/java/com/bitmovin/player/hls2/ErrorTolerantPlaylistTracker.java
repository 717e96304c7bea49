/*
 * Extends ExoPlayer's default HLS playlist tracker so that a load error judged network-unreachable
 * by ThrowableUtils.isNetworkUnreachable returns f0_2.e instead of going through the parent's
 * handling. The same check runs in the tracker's own onLoadError and in each per-playlist bundle,
 * because createBundles installs an ErrorTolerantBundle for each URI. Each bundle gets
 * offlineOptions as its second argument, not the dataSourceFactory that the constructor passes to
 * the superclass.
 */
package com.bitmovin.player.hls2;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.bitmovin.player.factory2.ThrowableUtils;

import java.io.IOException;
import java.util.List;

public class ErrorTolerantPlaylistTracker extends com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker {
    /**
     * This object is passed to each ErrorTolerantBundle; the constructor's dataSourceFactory goes
     * only to the superclass.
     */
    private final g_2 offlineOptions;

    protected class ErrorTolerantBundle extends com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker.c_3 {
        public ErrorTolerantBundle(Uri uri, g_2 dataSourceFactory) {
            super(uri, dataSourceFactory);
        }

        @Override
        public f0_2.c_2 onLoadError(h0_2<i_2> loadEventInfo, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // The check runs before super, so a network-unreachable error for this playlist never
            // reaches the parent's retry or error counting.
            return ThrowableUtils.isNetworkUnreachable(error) ? f0_2.e : super.onLoadError(loadEventInfo, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
    }

    public ErrorTolerantPlaylistTracker(g_2 dataSourceFactory, g_2 offlineOptions, e0_2 errorPolicy, k_2 parserFactory) {
        super(dataSourceFactory, errorPolicy, parserFactory);
        this.offlineOptions = offlineOptions;
    }

    @Override
    protected void createBundles(List<Uri> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Uri uri = list.get(i);
            this.playlistBundles.put(uri, new ErrorTolerantBundle(uri, this.offlineOptions));
        }
    }

    @Override
    public f0_2.c_2 onLoadError(h0_2<i_2> loadEventInfo, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // Any other IOException goes to the superclass with its arguments unchanged.
        return ThrowableUtils.isNetworkUnreachable(error) ? f0_2.e : super.onLoadError(loadEventInfo, elapsedRealtimeMs, loadDurationMs, error, errorCount);
    }
}

/*
 * Supplies the media source factories for HLS, DASH, SmoothStreaming and a custom progressive
 * source, each built from a DataSourceFactoryHolder passed in by the caller.
 */
package com.bitmovin.player.mediasource;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.bitmovin.player.source.CustomProgressiveMediaSource;

public interface MediaSourceFactories {
        HlsMediaSource.Factory hlsFactory(DataSourceFactoryHolder factories);

        DashMediaSource.Factory dashFactory(DataSourceFactoryHolder factories);

        SsMediaSource.Factory smoothStreamingFactory(DataSourceFactoryHolder factories);

        CustomProgressiveMediaSource.Factory dataSourceFactory(
                        DataSourceFactoryHolder dataSourceFactoryHolder);
}

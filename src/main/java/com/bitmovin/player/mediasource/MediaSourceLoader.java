package com.bitmovin.player.mediasource;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.b0_2;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public interface MediaSourceLoader {
    /**
     * Declared to fail with ExoPlaybackException or IOException rather than return.
     */
    c0_2 loadSource(b0_2 drmSessionManager) throws ExoPlaybackException, IOException;
}

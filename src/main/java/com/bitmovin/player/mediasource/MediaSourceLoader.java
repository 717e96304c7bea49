package com.bitmovin.player.mediasource;

import com.bitmovin.android.exoplayer2.ExoPlaybackException;
import com.bitmovin.android.exoplayer2.drm.b0_2;
import com.bitmovin.android.exoplayer2.source.c0_2;

import java.io.IOException;

public interface MediaSourceLoader {
    /**
     * Declared to fail with ExoPlaybackException or IOException rather than return.
     */
    c0_2 loadSource(b0_2 drmSessionManager) throws ExoPlaybackException, IOException;
}

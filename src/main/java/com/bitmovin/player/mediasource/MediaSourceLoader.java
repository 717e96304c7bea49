/*
 * Builds a MediaSource from a DRM session manager provider; failures surface as
 * ExoPlaybackException or IOException instead of a return value.
 */
package com.bitmovin.player.mediasource;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public interface MediaSourceLoader {
    MediaSource loadSource(DrmSessionManagerProvider drmSessionManager) throws ExoPlaybackException, IOException;
}

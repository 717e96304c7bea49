package com.bitmovin.player.source;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.MediaItem;

/**
 * Narrows the inherited get so that callers receive a DrmSessionManager directly.
 */
public interface DrmManagerProvider extends DrmSessionManagerProvider {
    DrmSessionManager createSessionManager();

    @Override
    DrmSessionManager get(MediaItem mediaItem);
}

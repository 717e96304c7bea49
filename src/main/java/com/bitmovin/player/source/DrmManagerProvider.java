package com.bitmovin.player.source;

import com.google.android.exoplayer2.drm.b0_2;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.MediaItem;

/**
 * Narrows the inherited get so that callers receive y_2 directly.
 */
public interface DrmManagerProvider extends b0_2 {
    y_2 createSessionManager();

    @Override
    y_2 get(f2_2 mediaItem);
}

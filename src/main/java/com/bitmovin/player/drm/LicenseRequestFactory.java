package com.bitmovin.player.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.bitmovin.player.core.SourceBase2;

/**
 * Creates a y_2 for the given SourceBase2.
 */
public interface LicenseRequestFactory {
    y_2 create(SourceBase2 sourceBase2);
}

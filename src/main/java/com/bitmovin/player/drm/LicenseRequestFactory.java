package com.bitmovin.player.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.bitmovin.player.core.SourceBase2;

/**
 * Creates a DrmSessionManager for the given SourceBase2.
 */
public interface LicenseRequestFactory {
    DrmSessionManager create(SourceBase2 sourceBase2);
}

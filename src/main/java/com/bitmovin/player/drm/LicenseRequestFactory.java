package com.bitmovin.player.drm;

import com.bitmovin.android.exoplayer2.drm.y_2;
import com.bitmovin.player.core.SourceBase2;

/**
 * Creates a y_2 for the given SourceBase2.
 */
public interface LicenseRequestFactory {
    y_2 create(SourceBase2 sourceBase2);
}

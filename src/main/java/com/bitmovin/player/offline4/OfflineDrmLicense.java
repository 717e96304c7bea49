/*
 * Declares an offline DRM license handle: querying the remaining license duration, releasing it,
 * and switching automatic renewal on or off.
 */
package com.bitmovin.player.offline4;

import com.bitmovin.player.api.offline.DrmLicenseInformation;

public interface OfflineDrmLicense {
    DrmLicenseInformation getRemainingOfflineLicenseDuration();

    void release();

    void releaseLicense();

    void setAutoRenew(boolean z);
}

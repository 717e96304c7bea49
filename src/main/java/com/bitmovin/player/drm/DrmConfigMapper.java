/*
 * Turns a DrmConfig into a DrmConfigKey holding its UUID, its license URL and whether DRM sessions
 * are kept alive. map only forwards to the private createKey.
 */
package com.bitmovin.player.drm;

import java.util.UUID;

import com.bitmovin.player.api.drm.DrmConfig;

public final class DrmConfigMapper {

    public static final DrmConfigKey map(DrmConfig drmConfig) {
        return createKey(drmConfig);
    }

    private static final DrmConfigKey createKey(DrmConfig drmConfig) {
        UUID uuid = drmConfig.getUuid();
        return new DrmConfigKey(uuid, drmConfig.getLicenseUrl(), drmConfig.shouldKeepDrmSessionsAlive());
    }
}

/*
 * Keeps DRM session managers in a map keyed by the DrmConfigKey mapped from each DrmConfig, so
 * matching configs reuse one manager. A manager is prepared once, when it is added, and releaseAll
 * force-releases and drops every entry.
 */
package com.bitmovin.player.drm

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.util.DeviceUtils

internal class DrmSessionManagerCache {
    private val sessions: MutableMap<DrmConfigKey, DrmSessionManagerWrapper> = mutableMapOf()

    fun getDrmSessionManager(drmConfig: DrmConfig): DrmSessionManager? {
        return sessions[DrmConfigMapper.map(drmConfig)]
    }

    fun addDrmSessionManager(drmConfig: DrmConfig, drmSessionManager: DrmSessionManagerWrapper) {
        // A second add for the same key throws rather than replacing the manager already stored.
        sessions[DrmConfigMapper.map(drmConfig)]?.let {
            throw IllegalStateException("drm session manager already present for this config.")
        }

        drmSessionManager.prepare()
        sessions[DrmConfigMapper.map(drmConfig)] = drmSessionManager
    }

    fun releaseAll() {
        // Below API 18, nothing is released and the map is left unchanged.
        if (DeviceUtils.getSdkVersion() < 18) return

        sessions.values.forEach { it.forceRelease() }
        sessions.clear()
    }
}

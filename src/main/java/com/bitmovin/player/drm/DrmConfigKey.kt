/*
 * Data-class key, so DRM configs with equal fields share one cache entry.
 */
package com.bitmovin.player.drm

import java.util.UUID

internal data class DrmConfigKey(
    val uuid: UUID,
    val licenseUrl: String?,
    val shouldKeepDrmSessionsAlive: Boolean,
)

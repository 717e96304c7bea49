// Stand-in for the player SDK's public API (not served): the DRM licence settings of a source.
package com.bitmovin.player.api.drm

import java.util.UUID

open class DrmConfig(
    val licenseUrl: String?,
    val uuid: UUID,
    var httpHeaders: MutableMap<String, String>? = null,
) {
    // Whether the DRM sessions of this config are kept open between sources; the stand-in keeps none.
    open fun shouldKeepDrmSessionsAlive(): Boolean = false

    class Builder(
        private val licenseUrl: String?,
        private val uuid: UUID,
        private val httpHeaders: MutableMap<String, String>? = null,
    ) {
        fun build(): DrmConfig =
            if (uuid == WidevineConfig.UUID) WidevineConfig(licenseUrl, httpHeaders) else DrmConfig(licenseUrl, uuid, httpHeaders)
    }
}

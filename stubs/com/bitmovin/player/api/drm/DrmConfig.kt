package com.bitmovin.player.api.drm

import java.util.UUID

/** Stand-in for the Bitmovin player API (not served): licence server, DRM system and request headers. */
class DrmConfig(val licenseUrl: String, val uuid: UUID, val httpHeaders: Map<String, String>) {
    class Builder(private val licenseUrl: String, private val uuid: UUID, private val httpHeaders: Map<String, String>) {
        fun build() = DrmConfig(licenseUrl, uuid, httpHeaders)
    }
}

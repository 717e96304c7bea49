package com.bitmovin.player.api.drm

import java.util.UUID

/** Stand-in for the Bitmovin player API (not served): the Widevine DRM system id. */
object WidevineConfig {
    @JvmField
    val UUID: UUID = java.util.UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
}

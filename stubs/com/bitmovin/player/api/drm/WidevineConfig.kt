// Stand-in for the player SDK's public API (not served): Widevine licence settings.
package com.bitmovin.player.api.drm

class WidevineConfig @JvmOverloads constructor(
    licenseUrl: String?,
    httpHeaders: MutableMap<String, String>? = null,
) : DrmConfig(licenseUrl, UUID, httpHeaders) {
    // Rewrite the licence request before it is sent, and the licence before it is used.
    var prepareMessageCallback: PrepareMessageCallback? = null
    var prepareLicenseCallback: PrepareLicenseCallback? = null

    companion object {
        @JvmField
        val UUID: java.util.UUID = com.google.android.exoplayer2.C.WIDEVINE_UUID
    }
}

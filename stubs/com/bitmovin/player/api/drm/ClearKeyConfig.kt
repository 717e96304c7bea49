// Stand-in for the player SDK's public API (not served): ClearKey DRM with the keys given in the app, and the DRM request hooks.
package com.bitmovin.player.api.drm

import com.bitmovin.player.api.network.HttpRequest

class ClearKeyConfig(vararg val entries: ClearKeyConfigEntry) : DrmConfig(null, UUID) {
    companion object {
        @JvmField
        val UUID: java.util.UUID = com.google.android.exoplayer2.C.CLEARKEY_UUID
    }
}

data class ClearKeyConfigEntry @JvmOverloads constructor(val key: String, val kid: String? = null)

fun interface PrepareMessageCallback {
    fun prepareMessage(request: ByteArray): ByteArray
}

fun interface PrepareLicenseCallback {
    fun prepareLicense(response: ByteArray): ByteArray
}

// The DRM init data of a licence request.
class DrmData(val data: ByteArray, val type: Type) {
    enum class Type { PsshBox }
}

// A licence request: the HTTP request with the DRM init data it is made for.
class DrmRequest(
    val drmData: DrmData,
    url: String,
    headers: Map<String, String>,
    body: ByteArray?,
    method: String,
) : HttpRequest(url, headers, body, method)

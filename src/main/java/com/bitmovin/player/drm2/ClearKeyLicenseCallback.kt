/*
 * Answers ClearKey key requests locally. The keys JSON is built once from the config with a
 * placeholder, and each request substitutes its own key ID and returns the UTF-8 bytes.
 */
package com.bitmovin.player.drm2

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.bitmovin.player.api.drm.ClearKeyConfig
import java.util.UUID

internal class ClearKeyLicenseCallback(clearKeyConfig: ClearKeyConfig) : MediaDrmCallback {
    private val requestTemplate = clearKeyConfig.toKeysJson(
            CLEAR_KEY_KID_PLACEHOLDER
    ).toString()

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // Currently not supported
        throw UnsupportedOperationException()
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        val kid = extractKid(request)

        // Every occurrence of the placeholder in the template receives this request's key ID.
        return requestTemplate.replace(CLEAR_KEY_KID_PLACEHOLDER, kid)
                .toByteArray(Charsets.UTF_8)
    }

    companion object {
        const val CLEAR_KEY_KID_PLACEHOLDER = "{{BIT-PLACEHOLDER}}"
    }
}

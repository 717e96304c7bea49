/*
 * Turns a ClearKey entry into a JSON Web Key with kty oct. Its hex key and key id are each
 * left-padded to even length and written as unpadded URL-safe base64.
 */
package com.bitmovin.player.util

import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal val ClearKeyConfigEntry.keyBase64: String
    get() = key.padHex().hexToBytes().encodeBase64()

internal val ClearKeyConfigEntry.kidBase64: String?
    get() = kid?.padHex()?.hexToBytes()?.encodeBase64()

internal fun ClearKeyConfigEntry.toJwk(missingKidPlaceholder: String): JsonObject {
    // A null kid is replaced by the caller's placeholder, written as given.
    val kid = kidBase64 ?: missingKidPlaceholder

    return buildJsonObject {
        put("kty", "oct")
        put("kid", kid)
        put("k", keyBase64)
    }
}

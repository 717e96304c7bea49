/*
 * Converts between ClearKey JSON and license data. The key ID is read from the first entry of a
 * key request's "kids" array. A ClearKeyConfig becomes a "temporary" object whose "keys" array
 * holds one JWK per config entry, each built with a placeholder string that callers replace later.
 */
package com.bitmovin.player.drm2

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.json.Providers
import com.bitmovin.player.util.toJwk
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun extractKid(request: ExoMediaDrm.KeyRequest): String {
    return parseKid(request)
}

private fun parseKid(request: ExoMediaDrm.KeyRequest): String {
    val jsonParser = Providers.INSTANCE.first
    val requestJson =
            jsonParser.parseToJsonElement(request.data.toString(Charsets.UTF_8))

    if (requestJson is JsonObject && requestJson.containsKey("kids")) {
        return ((requestJson["kids"]) as JsonArray).get(0).jsonPrimitive.content
    }

    // A request body that is not a JSON object, or that has no "kids" field, yields an empty
    // string rather than an error.
    return ""
}

internal fun ClearKeyConfig.toKeysJson(placeholder: String): JsonObject {
    return buildKeysJson(this, placeholder)
}

private fun buildKeysJson(
    clearKeyConfig: ClearKeyConfig,
    placeholder: String
): JsonObject {
    return buildJsonObject {
        put("type", "temporary")

        put("keys", buildJsonArray {
            clearKeyConfig.entries.forEach { entry ->
                add(entry.toJwk(placeholder))
            }
        })
    }
}

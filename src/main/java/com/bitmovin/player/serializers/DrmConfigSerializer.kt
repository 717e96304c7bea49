/*
 * Maps DrmConfig onto DrmConfigSurrogate in both directions and reuses the surrogate's descriptor,
 * so the encoded shape is exactly the surrogate's. On decode, a surrogate with ClearKey entries
 * becomes a ClearKeyConfig and any other becomes a WidevineConfig. On encode, a ClearKeyConfig
 * contributes only its entries, and every other DrmConfig contributes its license URL and headers.
 */
package com.bitmovin.player.serializers

import android.annotation.SuppressLint
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DrmConfigSerializer : KSerializer<DrmConfig> {
    override val descriptor: SerialDescriptor = DrmConfigSurrogate.serializer().descriptor

    @SuppressLint("NewApi")
    override fun deserialize(decoder: Decoder): DrmConfig {
        val surrogate = decoder.decodeSerializableValue(DrmConfigSurrogate.serializer())
        // Any non-null clearKey, even an empty list, selects ClearKeyConfig. Otherwise a missing
        // widevine part gives a WidevineConfig with a null license URL and null headers.
        return if (surrogate.clearKey != null) {
            ClearKeyConfig(*surrogate.clearKey!!.toTypedArray())
        } else {
            WidevineConfig(surrogate.widevine?.licenseUrl).apply {
                // Headers arrive as name/value pairs. associate keeps the last value when a name
                // repeats; a missing name or value becomes an empty string.
                httpHeaders = surrogate.widevine?.headers?.associate { it.name.orEmpty() to it.value.orEmpty() }?.toMutableMap()
            }
        }
    }

    override fun serialize(encoder: Encoder, value: DrmConfig) {
        val surrogate =
            when (value) {
                is ClearKeyConfig -> {
                    DrmConfigSurrogate(
                        licenseUrl = null,
                        httpHeaders = null,
                        clearKeyConfigEntries = value.entries.asList()
                    )
                }
                else -> {
                    // Every DrmConfig that is not a ClearKeyConfig is written this way, leaving
                    // clearKeyConfigEntries at the surrogate's default.
                    DrmConfigSurrogate(
                        licenseUrl = value.licenseUrl,
                        httpHeaders = value.httpHeaders
                    )
                }
            }
        encoder.encodeSerializableValue(DrmConfigSurrogate.serializer(), surrogate)
    }
}

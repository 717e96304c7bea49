/*
 * Writes an AdvertisingConfig by copying its schedule, wrapped in AdvertisingSchedule, and its IMA
 * UI elements into an AdvertisingConfigSurrogate, then encoding that object with the surrogate's
 * generated serializer.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.AdvertisingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdvertisingConfigSerializer : KSerializer<AdvertisingConfig> {
    /**
     * Taken from the surrogate's serializer so the declared element layout matches exactly what
     * serialize emits.
     */
    override val descriptor: SerialDescriptor = AdvertisingConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw kotlin.NotImplementedError("Deserializing AdvertisingConfig not implemented")
    }

    override fun serialize(encoder: Encoder, value: AdvertisingConfig) {
        val surrogate = AdvertisingConfigSurrogate(schedule = AdvertisingSchedule(value.schedule), imaUiElements = value.imaUiElements)
        encoder.encodeSerializableValue(AdvertisingConfigSurrogate.serializer(), surrogate)
    }
}

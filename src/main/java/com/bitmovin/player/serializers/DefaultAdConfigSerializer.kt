/*
 * Encodes DefaultAdConfig by copying its replaceContentDuration into a DefaultAdConfigSurrogate
 * and handing that to the surrogate's serializer, whose descriptor is reused so the declared
 * schema matches the encoded form; decoding throws NotImplementedError.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.ads2.DefaultAdConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultAdConfigSerializer : KSerializer<DefaultAdConfig> {

    override val descriptor = DefaultAdConfigSurrogate.DefaultAdConfigSurrogateSerializer.descriptor

    override fun deserialize(decoder: Decoder): DefaultAdConfig {
        throw kotlin.NotImplementedError("Deserializing DefaultAdConfig is not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultAdConfig) {
        val surrogate = DefaultAdConfigSurrogate(value.replaceContentDuration)
        encoder.encodeSerializableValue(DefaultAdConfigSurrogate.DefaultAdConfigSurrogateSerializer, surrogate)
    }
}

/*
 * Writes an AdBreakConfigBase by copying six of its properties into a
 * DefaultImaAdBreakConfigSurrogate and encoding that object with the surrogate's generated
 * serializer. The descriptor comes from the same serializer, so both agree.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.ads2.AdBreakConfigBase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdBreakConfigSerializer : KSerializer<AdBreakConfigBase> {
    override val descriptor: SerialDescriptor = DefaultImaAdBreakConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdBreakConfigBase {
        throw kotlin.NotImplementedError("Deserializing DefaultImaAdBreakConfig is not implemented")
    }

    override fun serialize(encoder: Encoder, value: AdBreakConfigBase) {
        // Arguments are passed by position, so their order must follow the surrogate constructor's
        // parameter order.
        val surrogate = DefaultImaAdBreakConfigSurrogate(
            value.replaceContentDuration,
            value.id,
            value.fallbackTags,
            value.position,
            value.skippableAfter,
            value.tag)
        encoder.encodeSerializableValue(DefaultImaAdBreakConfigSurrogate.serializer(), surrogate)
    }
}

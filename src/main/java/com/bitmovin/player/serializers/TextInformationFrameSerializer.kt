/*
 * Serializes an ID3 text information frame by copying its description, value, id and type into a
 * TextInformationFrameSurrogate. It then encodes that surrogate with the surrogate's generated
 * serializer and reports the same descriptor.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TextInformationFrameSerializer : KSerializer<TextInformationFrame> {
    override val descriptor: SerialDescriptor = TextInformationFrameSurrogate.serializer().descriptor

    /**
     * Deserializing is not supported: any decode attempt throws NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of TextInformationFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: TextInformationFrame) {
        val surrogate = TextInformationFrameSurrogate(
            description = value.description,
            value = value.value,
            id = value.id,
            type = value.type
        )

        encoder.encodeSerializableValue(TextInformationFrameSurrogate.serializer(), surrogate)
    }
}

/*
 * Serializes an ID3 picture frame by copying its MIME type, description, picture type, picture
 * data, id and type into an ApicFrameSurrogate. It then encodes that surrogate with the
 * surrogate's generated serializer, whose descriptor it also reports.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.ApicFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ApicFrameSerializer : KSerializer<ApicFrame> {
    override val descriptor: SerialDescriptor = ApicFrameSurrogate.serializer().descriptor

    /**
     * Deserializing is not supported: any decode attempt throws NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ApicFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ApicFrame) {
        val surrogate = ApicFrameSurrogate(
            mimeType = value.mimeType,
            description = value.description,
            pictureType = value.pictureType,
            pictureData = value.pictureData,
            id = value.id,
            type = value.type
        )

        encoder.encodeSerializableValue(ApicFrameSurrogate.serializer(), surrogate)
    }
}

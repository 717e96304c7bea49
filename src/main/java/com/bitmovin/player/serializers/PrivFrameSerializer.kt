/*
 * Encodes PrivFrame by copying its id, owner, privateData and type into a PrivFrameSurrogate and
 * writing that with the surrogate's serializer, whose descriptor is shared here. Decoding always
 * throws, so this serializer only works in the writing direction.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.PrivFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PrivFrameSerializer : KSerializer<PrivFrame> {
    override val descriptor: SerialDescriptor = PrivFrameSurrogate.serializer().descriptor

    // Only serialization is supported
    override fun deserialize(decoder: Decoder): Nothing {
        // With return type Nothing, any attempt to decode a PrivFrame ends in NotImplementedError.
        throw NotImplementedError("Deserializing PrivFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: PrivFrame) {
        val surrogate = PrivFrameSurrogate(
            id = value.id,
            owner = value.owner,
            privateData = value.privateData,
            type = value.type,
        )

        encoder.encodeSerializableValue(PrivFrameSurrogate.serializer(), surrogate)
    }
}

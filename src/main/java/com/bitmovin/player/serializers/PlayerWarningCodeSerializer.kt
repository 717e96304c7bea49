/*
 * Encodes a PlayerWarningCode as a string primitive holding the text of its value property;
 * decoding always throws, so this serializer can only write.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlayerWarningCodeSerializer : KSerializer<PlayerWarningCode> {
    /**
     * Declared as a STRING primitive to match the encodeString call in serialize.
     */
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("PlayerWarningCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PlayerWarningCode) {
        // The inner value is passed through toString, so whatever type it holds is written as its
        // string form.
        encoder.encodeString(value.value.toString())
    }

    // Deserialization of PlayerWarningCode is not supported.
    override fun deserialize(decoder: Decoder): Nothing {
        throw SerializationException("Deserialization of PlayerWarningCode not implemented")
    }
}

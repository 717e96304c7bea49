/*
 * Writes a SourceWarningCode as a single string primitive, the toString of its value property.
 * Reading one back always throws SerializationException.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.deficiency.SourceWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.NotImplementedError

/**
 * Serializer for [SourceWarningCode]
 *
 * Serializes [SourceWarningCode] to its [SourceWarningCode.value].
 */
internal object SourceWarningCodeSerializer : KSerializer<SourceWarningCode> {
    /**
     * The STRING kind tells schema-aware formats to expect a plain string rather than a structure.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SourceWarningCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: SourceWarningCode) {
        // value is converted with toString, so the encoded form is always a string, matching the
        // STRING descriptor.
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw kotlinx.serialization.SerializationException("Deserialization of SourceWarningCode not implemented")
    }
}

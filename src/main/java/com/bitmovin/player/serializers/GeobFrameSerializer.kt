/*
 * Encodes a GeobFrame by copying its fields into a GeobFrameSurrogate and writing that with the
 * surrogate's generated serializer.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.GeobFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object GeobFrameSerializer : KSerializer<GeobFrame> {
    /**
     * Reusing the surrogate's descriptor keeps the declared shape identical to what serialize
     * writes.
     */
    override val descriptor: SerialDescriptor = GeobFrameSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: GeobFrame) {
        // Arguments are positional, so their order must follow GeobFrameSurrogate's constructor
        // parameters.
        val surrogate = GeobFrameSurrogate(
            value.mimeType,
            value.filename,
            value.description,
            value.data,
            value.id,
            value.type
        )

        encoder.encodeSerializableValue(GeobFrameSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw kotlin.NotImplementedError("Deserializing GeobFrame not implemented")
    }
}

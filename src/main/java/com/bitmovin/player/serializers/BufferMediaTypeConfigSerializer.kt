/*
 * Converts BufferMediaTypeConfig to and from a one-element structure holding forwardDuration, in
 * the plugin-generated style. Decoding uses 50.0 when the element is absent, and encoding leaves
 * the value out when it equals 50.0 unless the format asks for defaults, so both literals must
 * stay equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object BufferMediaTypeConfigSerializer : KSerializer<BufferMediaTypeConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.buffer.BufferMediaTypeConfig",
        null,
        1
    ).apply {
        addElement("forwardDuration", true)
    }

    override fun deserialize(decoder: Decoder): BufferMediaTypeConfig {
        // This starting value is used only when bit 1 of the mask shows the element was read.
        var forwardDuration = 0.0
        // Bit mask of the elements that were read
        var seenElements = 0

        decoder.beginStructure(descriptor).apply {
            // Sequential formats deliver the single element directly, so the mask is set to 1
            // without a lookup.
            if (decodeSequentially()) {
                forwardDuration = decodeDoubleElement(descriptor, 0)
                seenElements = 1
            } else {
                while (true) {
                    // Any index other than 0 is rejected with UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            forwardDuration = decodeDoubleElement(descriptor, 0)
                            seenElements = seenElements or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
        }

        if ((seenElements and 0) != 0) {
            throwMissingFieldException(seenElements, 0, descriptor)
        }

        // For input without forwardDuration the mask stays 0, so 0 and 1 is 0 and the result gets
        // 50.0; input with 30.0 sets the mask to 1 and keeps 30.0.
        return BufferMediaTypeConfig(
            if ((seenElements and 1) != 0) { forwardDuration } else { 50.0 }
        )
    }

    override fun serialize(encoder: Encoder, value: BufferMediaTypeConfig) {
        encoder.beginStructure(descriptor).apply {
            // A value of exactly 50.0 is left out, because decoding restores it.
            if (shouldEncodeElementDefault(descriptor, 0) || value.forwardDuration != 50.0) {
                encodeDoubleElement(descriptor, 0, value.forwardDuration)
            }

            endStructure(descriptor)
        }
    }
}

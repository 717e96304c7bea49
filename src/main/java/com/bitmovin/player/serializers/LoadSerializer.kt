/*
 * Converts a SourceEvent.Load event to and from a one-element structure that holds its source
 * under "source". The source goes through a contextual serializer that falls back to the
 * polymorphic serializer for Source, so the concrete source type is resolved from the serializers
 * module at runtime. Decoding tracks the element in a one-bit mask and fails with a missing-field
 * error when the input has no "source". The non-null assertion at construction is reached only
 * after that check passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent.Load
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LoadSerializer : KSerializer<Load> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.Load", null, 1).apply {
        // This element is required, so a Load cannot be decoded from input that lacks it, unlike
        // the optional "ad" of AdFinished.
        addElement("source", isOptional = false)
    }

    override fun deserialize(decoder: Decoder): Load = decoder.decodeStructure(descriptor) {
        var source: Source? = null
        // bit mask of the elements read so far
        var seen = 0

        // In sequential mode the element is read unconditionally, so the mask is set directly to
        // 1.
        if (decodeSequentially()) { // sequential decoding protocol
            source = decodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()))
            seen = 1
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The source read so far is passed as the old value, for formats that
                        // handle a repeated key.
                        source = decodeSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), source)
                        seen = seen or 1
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // When there is no "source" in the input, seen stays 0, and 0 and 1 is 0, so the exception
        // names the element taken from the descriptor.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        Load(
            source = source!!,
        )
    }

    /**
     * The element is written unconditionally because decoding requires it.
     */
    override fun serialize(encoder: Encoder, value: Load) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()), value.source)
    }
}

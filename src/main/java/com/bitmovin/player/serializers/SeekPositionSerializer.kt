/*
 * Converts a SeekPosition to and from a structure holding a Source and a Double time. The source
 * goes through a contextual serializer, so the format's serializers module decides how a Source is
 * written. When the module registers nothing for Source, it falls back to polymorphic handling.
 * Both elements are required: deserialize collects them by bit mask and casts the nullable source
 * local only after the presence check passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.source.Source
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SeekPositionSerializer : KSerializer<SeekPosition> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.data.SeekPosition", null, 2).apply {
        addElement("source", false)
        addElement("time", false)
    }

    override fun serialize(encoder: Encoder, value: SeekPosition) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The PolymorphicSerializer fallback is used only when no contextual serializer for Source
        // is registered. In that case the concrete Source subclass must be registered
        // polymorphically in the module.
        output.encodeSerializableElement(serialDesc, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class, emptyArray()), emptyArray()), value.source)
        output.encodeDoubleElement(serialDesc, 1, value.time)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): SeekPosition {
        var source: Source?
        var time: Double
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // One bit per element that has been read
        var seenElements: Int
        if (input.decodeSequentially()) {
            // The format delivers every element in declaration order
            source = input.decodeSerializableElement(serialDesc, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class, emptyArray()), emptyArray()), null)
            time = input.decodeDoubleElement(serialDesc, 1)
            seenElements = 3
        } else {
            source = null
            // 0.0 is a placeholder; an absent time makes the mask check below throw before it is
            // used.
            time = 0.0
            seenElements = 0
            loop@ while (true) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Here the bit is set before decoding. If decoding throws, the exception
                        // ends deserialize anyway, so the order does not change the result.
                        seenElements = seenElements or 1
                        source = input.decodeSerializableElement(serialDesc, 0, ContextualSerializer(Source::class, PolymorphicSerializer(Source::class, emptyArray()), emptyArray()), source)
                    }
                    1 -> {
                        time = input.decodeDoubleElement(serialDesc, 1)
                        seenElements = seenElements or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        if (3 != (seenElements and 3)) throwMissingFieldException(seenElements, 3, serialDesc)
        // The cast only narrows the nullable local. By this point element 0 has been decoded,
        // because its bit is set.
        return SeekPosition(source as Source, time)
    }
}

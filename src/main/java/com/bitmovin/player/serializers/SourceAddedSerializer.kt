/*
 * Serializes a source-added player event as a two-element structure: "source" at index 0 and
 * "index" at index 1. Both directions share one descriptor, so the element indices used in
 * serialize and deserialize must follow its addElement order. The source goes through a contextual
 * serializer that looks in the serializers module for a Source serializer and otherwise uses
 * polymorphic Source serialization. Deserialization reads elements either in order or by index,
 * records each one in a bit mask, and throws if either element is missing before it builds the
 * event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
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
object SourceAddedSerializer : KSerializer<PlayerEvent.SourceAdded> {
    /**
     * The false flag marks each element as not optional, so both must be present in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.SourceAdded", null, 2).apply {
        addElement("source", false)
        addElement("index", false)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.SourceAdded) = encoder.encodeStructure(descriptor) {
        // This serializer must be built the same way in deserialize so that both directions
        // resolve Source through the same module lookup and fallback.
        encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
            value.source,
        )
        // Element 1 is written as a plain int with no extra serializer.
        encodeIntElement(descriptor, 1, value.index)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.SourceAdded {
        var source: Source? = null
        // Zero is only a placeholder; the mask check below rejects input where index was never
        // read.
        var index = 0
        // Bit mask of the elements that were read
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode the format supplies every element in declared order, so both are
            // read directly and both mask bits are set at once (1 for source, 2 for index, giving
            // 3).
            if (decodeSequentially()) {
                source = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                    null,
                )
                index = decodeIntElement(descriptor, 1)
                seen = 3
            } else {
                while (true) {
                    when (val elementIndex = decodeElementIndex(descriptor)) {
                        0 -> {
                            // Passing the previously decoded source as the old value lets a
                            // repeated key replace or merge with it instead of starting from null.
                            source = decodeSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(Source::class, PolymorphicSerializer(Source::class), emptyArray()),
                                source,
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            index = decodeIntElement(descriptor, 1)
                            seen = seen or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }
        }
        // For example, input with only "index" leaves seen = 2; 2 and 3 gives 2, not 3, so the
        // exception reports the missing "source" element.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Reaching this line means bit 1 was set, so source was assigned by a decode of element 0.
        return PlayerEvent.SourceAdded(source!!, index)
    }
}

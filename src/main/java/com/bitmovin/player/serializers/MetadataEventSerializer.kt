/*
 * Converts PlayerEvent.Metadata to and from a structure with two required elements: a single
 * Metadata value and its type string. The Metadata goes through a ContextualSerializer with no
 * fallback, so the serializers module must register one for Metadata. Deserialize collects both
 * elements in either order, tracks them in a bit mask, and throws if either is missing before
 * building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [PlayerEvent.Metadata]
 *
 * Serializes field [PlayerEvent.Metadata.metadata] as *one* [Metadata] using a contextual serializer.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MetadataEventSerializer : KSerializer<PlayerEvent.Metadata> {
    /**
     * Both elements are marked required. Index 0 is the metadata and index 1 is the type.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Metadata", null, 2).apply {
            addElement("metadata", false)
            addElement("type", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.Metadata {
        var metadata: Metadata? = null
        var type: String? = null
        // Bit mask of the decoded elements
        var seenElements = 0

        decoder.decodeStructure(descriptor) {
            // In sequential mode both elements are read once in order, so the mask is set to 3
            // without a loop.
            if (decodeSequentially()) {
                metadata = decodeSerializableElement(descriptor, 0, ContextualSerializer(Metadata::class, null, arrayOf()), null)
                type = decodeStringElement(descriptor, 1)
                seenElements = 3
            } else {
                // Each branch ORs its own bit into the mask: 1 for metadata and 2 for type. An
                // index outside 0..1 throws UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            metadata = decodeSerializableElement(
                                descriptor, 0, ContextualSerializer(Metadata::class, null, arrayOf()), metadata
                            )
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            type = decodeStringElement(descriptor, 1)
                            seenElements = seenElements or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }

        // For example, input carrying only "type" gives mask 2. Since 2 and 3 is 2, the call
        // reports metadata as missing.
        if ((seenElements and 3) != 3) {
            throwMissingFieldException(seenElements, 3, descriptor)
        }

        // The casts only drop nullability. Passing the mask check means both values were decoded.
        return PlayerEvent.Metadata(metadata as Metadata, type as String)
    }

    /**
     * Both elements are always written, which satisfies the required-element check on decode.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.Metadata) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(Metadata::class, null, arrayOf()), value.metadata)
            encodeStringElement(descriptor, 1, value.type)
        }
    }
}

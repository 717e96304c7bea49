/*
 * Serializes the Seek event as a structure with two required elements, from at index 0 and to at
 * index 1. Each is a SeekPosition resolved through a ContextualSerializer, so the actual
 * serializer comes from the format's serializers module at run time. Decoding tracks both elements
 * in a two-bit mask and fails if either is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent.Seek
import com.bitmovin.player.api.event.data.SeekPosition
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SeekSerializer : KSerializer<Seek> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(Seek::class.java.canonicalName) {
        // ContextualSerializer with no fallback and no type-argument serializers, so a
        // SeekPosition serializer must be registered contextually or encoding and decoding fail.
        element("from", ContextualSerializer(SeekPosition::class, null, emptyArray()).descriptor)
        element("to", ContextualSerializer(SeekPosition::class, null, emptyArray()).descriptor)
    }

    override fun serialize(encoder: Encoder, value: Seek) {
        return encoder.encodeStructure(descriptor) {
            // Element indices 0 and 1 must match the order declared in the descriptor.
            encodeSerializableElement(descriptor, 0, ContextualSerializer(SeekPosition::class, null, emptyArray()), value.from)
            encodeSerializableElement(descriptor, 1, ContextualSerializer(SeekPosition::class, null, emptyArray()), value.to)
        }
    }

    override fun deserialize(decoder: Decoder): Seek {
        var from: SeekPosition? = null
        var to: SeekPosition? = null
        // one bit per decoded element
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                from = decodeSerializableElement(descriptor, 0, ContextualSerializer(SeekPosition::class, null, emptyArray()), null)
                to = decodeSerializableElement(descriptor, 1, ContextualSerializer(SeekPosition::class, null, emptyArray()), null)
                // Sequential mode delivers both elements in order, so the mask becomes 3 (binary
                // 11) directly.
                seenFields = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The current value is passed as previousValue, so a repeated from
                            // entry is decoded with the earlier result available.
                            from = decodeSerializableElement(descriptor, 0, ContextualSerializer(SeekPosition::class, null, emptyArray()), from)
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            to = decodeSerializableElement(descriptor, 1, ContextualSerializer(SeekPosition::class, null, emptyArray()), to)
                            seenFields = seenFields or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // both elements are required
        if ((seenFields and 3) != 3) {
            // Example: input with only from gives mask 1; 1 and 3 is 1, not 3, so this throws with
            // mask 1 against required 3.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // With mask 3, both variables were filled by the decoder, which the two non-null
        // assertions depend on.
        return Seek(from!!, to!!)
    }
}

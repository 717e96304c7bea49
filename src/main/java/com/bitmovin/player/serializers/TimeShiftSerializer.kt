/*
 * Converts PlayerEvent.TimeShift to and from a structure of two required doubles, position and
 * target. Decoding reads them either in order or by index, marks each one in a bit mask, and
 * throws the missing-field exception if either is absent; encoding always writes both.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object TimeShiftSerializer : KSerializer<PlayerEvent.TimeShift> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeShift", null, 2).apply {
            addElement("position", false)
            addElement("target", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShift {
        val composite = decoder.beginStructure(descriptor)
        // The zeros are only placeholders, because the mask check below stops decoding before an
        // event can be built from an element that was never read.
        var position = 0.0
        var target = 0.0
        // Bit n is set once element n has been read
        var seen = 0

        if (composite.decodeSequentially()) {
            position = composite.decodeDoubleElement(descriptor, 0)
            target = composite.decodeDoubleElement(descriptor, 1)
            // 3 is binary 11, meaning both elements are present.
            seen = 3
        } else {
            while (true) {
                // Reading position before target or target before position gives the same event. A
                // repeated index overwrites the earlier double, and any unknown index throws.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        position = composite.decodeDoubleElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        target = composite.decodeDoubleElement(descriptor, 1)
                        seen = seen or 2
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For example, input with only target gives seen = 2; 2 and 3 is 2, not 3, so decoding
        // fails and reports position as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        return PlayerEvent.TimeShift(position, target)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShift) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.position)
            encodeDoubleElement(descriptor, 1, value.target)
        }
    }

}

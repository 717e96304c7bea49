/*
 * Serializes the Paused event as a structure with one required Double element, time, at index 0.
 * Decoding reads time either sequentially or by index and records each read in a bit mask. It
 * raises a missing-field error if that bit is unset, and otherwise builds Paused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent.Paused
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PausedSerializer : KSerializer<Paused> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(Paused::class.java.canonicalName) {
        element<Double>("time")
    }

    override fun deserialize(decoder: Decoder): Paused {
        // The initial 0.0 is returned only when the input's time was itself 0.0, because an unset
        // bit 0 throws before the return.
        var time = 0.0
        // one bit per decoded element
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                time = decodeDoubleElement(descriptor, 0)
                // Sequential mode reads every element in order, so the bit can be set outright.
                seenFields = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            time = decodeDoubleElement(descriptor, 0)
                            // If index 0 appears more than once, the last value read wins.
                            seenFields = seenFields or 1
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // the time element is required
        if ((seenFields and 1) != 1) {
            // Passes the seen mask and the required mask 1 so the error can name the missing
            // element from the descriptor.
            throwMissingFieldException(seenFields, 1, descriptor)
        }
        return Paused(time)
    }

    override fun serialize(encoder: Encoder, value: Paused) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.time)
        }
    }
}

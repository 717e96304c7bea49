/*
 * Converts PlayerEvent.VrStereoChanged to and from a structure with a single required Boolean
 * element, stereo, which maps to isStereo. deserialize reads the element in fixed or indexed order
 * and tracks its presence as bit 0x1. It then closes the structure and rejects input without the
 * element. serialize writes that one element.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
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

internal object VrStereoChangedSerializer : KSerializer<PlayerEvent.VrStereoChanged> {
    /**
     * The element is named stereo while the event property is isStereo. The false flag makes the
     * element required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged",
        null,
        1
    ).apply {
        addElement("stereo", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VrStereoChanged {
        val descriptor = descriptor

        val c = decoder.beginStructure(descriptor)

        var firstInt = 0
        // The false start value never reaches the result, because without the element the mask
        // check below throws.
        var firstBl = false

        if (c.decodeSequentially()) {
            firstBl = c.decodeBooleanElement(descriptor, 0)
            firstInt = firstInt or 0x1
        } else {
            var p = 0
            // The loop ends on DECODE_DONE. Any index other than 0 throws UnknownFieldException,
            // and a repeated stereo key overwrites the earlier value.
            while (p == 0) {
                when (val o = c.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        p = 1
                    }
                    0 -> {
                        firstBl = c.decodeBooleanElement(descriptor, 0)
                        firstInt = firstInt or 0x1
                    }
                    else -> throw UnknownFieldException(o)
                }
            }
        }

        c.endStructure(descriptor)

        // For example, an empty structure leaves firstInt at 0, which differs from 0x1, so a
        // MissingFieldException is thrown using this descriptor.
        if (firstInt != 0x1) {
            throwMissingFieldException(firstInt, 0x1, descriptor)
        }

        return PlayerEvent.VrStereoChanged(
            isStereo = firstBl
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrStereoChanged) {
        val descriptor = descriptor
        val d = encoder.beginStructure(descriptor)
        // The element is always written, so output from this method always satisfies the
        // required-field check in deserialize.
        d.encodeBooleanElement(descriptor, 0, value.isStereo)
        d.endStructure(descriptor)
    }
}

/*
 * Converts PlayerEvent.AdClicked to and from a structure with one element, clickThroughUrl, which
 * holds a nullable string. deserialize opens the structure and reads the element either in fixed
 * order or by index. It records the read as a bit in a mask, closes the structure, and checks the
 * mask before it builds the event. serialize always writes the single element, including when it
 * is null.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdClickedSerializer : KSerializer<PlayerEvent.AdClicked> {
    /**
     * Element 0 is registered as not optional, so deserialize requires its bit even though the
     * value itself may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdClicked",
        null,
        1
    ).apply {
        addElement("clickThroughUrl", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdClicked {
        val descriptor = descriptor

        val c = decoder.beginStructure(descriptor)

        // Bit 0x1 is set once clickThroughUrl has been read, whatever its value.
        var firstInt = 0
        var firstVar: String? = null

        if (c.decodeSequentially()) {
            firstVar = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), firstVar)
            firstInt = firstInt or 0x1
        } else {
            var p = 0
            while (p == 0) {
                // The loop ends on DECODE_DONE. Any index other than 0 throws
                // UnknownFieldException, and a repeated key replaces the earlier value.
                when (val o = c.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        p = 1
                    }
                    0 -> {
                        firstVar = c.decodeNullableSerializableElement(descriptor, 0, String.serializer(), firstVar)
                        firstInt = firstInt or 0x1
                    }
                    else -> throw UnknownFieldException(o)
                }
            }
        }

        c.endStructure(descriptor)

        // A missing key fails but an explicit null passes. For example, {} leaves the mask at 0
        // and throws, while {"clickThroughUrl": null} gives 0x1 and an event with a null URL.
        if (firstInt != 0x1) {
            throwMissingFieldException(firstInt, 0x1, descriptor)
        }

        return PlayerEvent.AdClicked(
            clickThroughUrl = firstVar
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdClicked) {
        val descriptor = descriptor
        val d = encoder.beginStructure(descriptor)
        // The element is written even when clickThroughUrl is null, so decoding the output always
        // finds the required key.
        d.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clickThroughUrl)
        d.endStructure(descriptor)
    }
}

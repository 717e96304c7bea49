/*
 * Encodes and decodes a video size change event as a three-element structure of width, height and
 * aspect ratio, using a hand-built descriptor. The suppressions and opt-ins let it reach
 * PluginGeneratedSerialDescriptor and throwMissingFieldException, which are internal to
 * kotlinx.serialization. Element indices 0, 1 and 2 must stay in step across the descriptor,
 * serialize and deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Custom serializer for PlayerEvent.VideoSizeChanged that only writes and reads
 * its width, height and aspect ratio.
 */
internal object VideoSizeChangedSerializer : KSerializer<PlayerEvent.VideoSizeChanged> {
    /**
     * None of the three elements is optional, so every input must supply all of them; the index
     * used in each encode and decode call is the position added here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged", null, 3).apply {
            addElement("width", false)
            addElement("height", false)
            addElement("aspectRatio", false)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VideoSizeChanged) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.width)
        composite.encodeIntElement(descriptor, 1, value.height)
        composite.encodeFloatElement(descriptor, 2, value.aspectRatio)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VideoSizeChanged {
        val dec = decoder.beginStructure(descriptor)
        // Bits 0x1, 0x2 and 0x4 record that width, height and aspect ratio were read; reading only
        // width and aspect ratio gives 0x5.
        var seenFlags = 0
        var width = 0
        var height = 0
        var aspectRatio = 0f
        // Formats that deliver fields in declaration order are read straight through. Others
        // report each field's index until DECODE_DONE, and any index above 2 raises
        // UnknownFieldException.
        if (dec.decodeSequentially()) {
            width = dec.decodeIntElement(descriptor, 0)
            seenFlags = seenFlags or 0x1
            height = dec.decodeIntElement(descriptor, 1)
            seenFlags = seenFlags or 0x2
            aspectRatio = dec.decodeFloatElement(descriptor, 2)
            seenFlags = seenFlags or 0x4
        } else {
            while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        width = dec.decodeIntElement(descriptor, 0)
                        seenFlags = seenFlags or 0x1
                    }

                    1 -> {
                        height = dec.decodeIntElement(descriptor, 1)
                        seenFlags = seenFlags or 0x2
                    }

                    2 -> {
                        aspectRatio = dec.decodeFloatElement(descriptor, 2)
                        seenFlags = seenFlags or 0x4
                    }

                    CompositeDecoder.DECODE_DONE -> break // Input is over
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // If any bit is unset, for example seenFlags 0x3 when aspect ratio never arrived, the
        // library throws a missing-field error for the absent element.
        if (0x7 != (seenFlags and 0x7)) throwMissingFieldException(seenFlags, 7, descriptor)
        return PlayerEvent.VideoSizeChanged(width, height, aspectRatio)
    }
}

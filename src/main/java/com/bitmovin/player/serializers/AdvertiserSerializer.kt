/*
 * Converts an Advertiser to and from a two-field structure, name then id. Both fields are nullable
 * strings, but neither is optional: a decoded input must contain both keys, though either may
 * carry an explicit null. Decoding accepts either a sequential stream or keyed elements in any
 * order. It records which indices arrived in a bit mask and checks that mask before building the
 * Advertiser.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.vast.Advertiser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdvertiserSerializer : KSerializer<Advertiser> {
    /**
     * Element indices 0 and 1 are the positions used by serialize and deserialize. The false flag
     * marks each element as required, which is why the missing-field check below rejects an absent
     * key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Advertiser", null, 2).apply {
        addElement("name", false)
        addElement("id", false)
    }

    override fun serialize(encoder: Encoder, value: Advertiser) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The nullable element path is used because name and id may be null, while
        // StringSerializer itself only handles non-null strings.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.name)
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.id)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Advertiser {
        var id: String?
        var name: String?
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // One bit per element that has been read
        var seenElements: Int
        if (input.decodeSequentially()) {
            // The format delivers every element in declaration order
            name = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, null)
            id = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null)
            // 3 means both bits are set, name (1) and id (2), with no per-element check, because
            // sequential decoding reads every element.
            seenElements = 3
        } else {
            name = null
            id = null
            seenElements = 0
            loop@ while (true) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The previous value is passed as the old value, so a repeated key is
                        // decoded again over it and the bit stays set.
                        name = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, name)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        id = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, id)
                        seenElements = seenElements or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // Example: input holding only name leaves seenElements at 1. Since 1 and 3 is 1, not 3,
        // the missing id is reported instead of being built as null.
        if (3 != (seenElements and 3)) throwMissingFieldException(seenElements, 3, serialDesc)
        return Advertiser(name, id)
    }
}

/*
 * Converts CafSourceOptions to and from a structure of two required booleans, withCredentials then
 * manifestWithCredentials. serialize writes both in index order. deserialize either reads them
 * sequentially or loops over keyed indices, recording each arrival in a bit mask, and only
 * constructs the options once both bits are set. Any other index aborts decoding with
 * UnknownFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.casting.data.caf.CafSourceOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object CafSourceOptionsSerializer : KSerializer<CafSourceOptions> {
    /**
     * The false flag makes both elements required, so an absent key gets no default value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.casting.data.caf.CafSourceOptions", null, 2).apply {
        addElement("withCredentials", false)
        addElement("manifestWithCredentials", false)
    }

    override fun serialize(encoder: Encoder, value: CafSourceOptions) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Indices 0 and 1 must match the order of the addElement calls in the descriptor, or the
        // values land under the wrong names.
        output.encodeBooleanElement(serialDesc, 0, value.withCredentials)
        output.encodeBooleanElement(serialDesc, 1, value.manifestWithCredentials)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CafSourceOptions {
        var manifestWithCredentials: Boolean
        var withCredentials: Boolean
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // One bit per element that has been read
        var seenElements: Int
        if (input.decodeSequentially()) {
            // The format delivers every element in declaration order
            withCredentials = input.decodeBooleanElement(serialDesc, 0)
            manifestWithCredentials = input.decodeBooleanElement(serialDesc, 1)
            seenElements = 3
        } else {
            // These are placeholders only. If either key is absent, the mask check throws, so a
            // defaulted false never reaches the constructor.
            withCredentials = false
            manifestWithCredentials = false
            seenElements = 0
            loop@ while (true) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // A repeated key overwrites the earlier value, and the bit simply stays
                        // set.
                        withCredentials = input.decodeBooleanElement(serialDesc, 0)
                        seenElements = seenElements or 1
                    }
                    1 -> {
                        manifestWithCredentials = input.decodeBooleanElement(serialDesc, 1)
                        seenElements = seenElements or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // Example: if only manifestWithCredentials is present, seenElements is 2. Since 2 and 3 is
        // 2, withCredentials is reported missing.
        if (3 != (seenElements and 3)) throwMissingFieldException(seenElements, 3, serialDesc)
        // Argument order follows the constructor, withCredentials first. Both are Booleans, so
        // swapping them would still compile while exchanging their meanings.
        return CafSourceOptions(withCredentials, manifestWithCredentials)
    }
}

/*
 * Encodes and decodes the CastAvailable event as a structure with no elements. Serialize opens and
 * closes an empty structure. Deserialize accepts only an empty structure and then builds a fresh
 * CastAvailable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.PlayerEvent.CastAvailable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object CastAvailableSerializer : KSerializer<CastAvailable> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(CastAvailable::class.java.canonicalName)

    override fun deserialize(decoder: Decoder): CastAvailable {
        return decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder delivers elements in descriptor order without
            // indices, and with zero elements there is nothing to read.
            if (!decodeSequentially()) {
                while (true) {
                    // Any index other than DECODE_DONE means the input carries a field this empty
                    // descriptor does not declare, so decoding fails with UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            return@decodeStructure CastAvailable()
        }
    }

    override fun serialize(encoder: Encoder, value: CastAvailable) {
        encoder.encodeStructure(descriptor) {}
    }
}

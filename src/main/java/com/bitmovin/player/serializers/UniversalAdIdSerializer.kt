/*
 * Serializes UniversalAdId as a two-element structure, idRegistry then value, both required yet
 * both nullable. deserialize reads them sequentially or by index, sets bits 1 and 2, and throws
 * unless both keys were present, though either one may hold null. serialize writes both elements
 * unconditionally, including nulls, so its own output always passes the presence check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object UniversalAdIdSerializer : KSerializer<UniversalAdId> {
    /**
     * Both elements are marked required, but because they are read with a nullable serializer, a
     * key must appear even when its value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.UniversalAdId", null, 2).apply {
            addElement("idRegistry", false)
            addElement("value", false)
        }

    override fun deserialize(decoder: Decoder): UniversalAdId {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj: Any? = null
        var obj1: Any? = null
        // Bit n is set once element n has been read
        var bitMask: Int
        // On the sequential path one string serializer is reused for both elements, and the mask
        // is set to 3.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            obj = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            bitMask = 3
        } else {
            bitMask = 0
            var stopDecode = 1
            while (stopDecode != 0) {
                // An index of -1 ends the loop, 0 and 1 pick the element, and any other index
                // raises UnknownFieldException.
                val element = compositeDecoder.decodeElementIndex(descriptor)
                when (element) {
                    -1 -> {
                        stopDecode = 0
                    }
                    0 -> {
                        obj = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), obj)
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj1)
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The required mask is 3. For example, reading only idRegistry gives a mask of 1, and 1
        // and 3 = 1, not 3, so the missing-field error reports value. An explicit null still sets
        // its bit.
        if (3 != bitMask and 3) {
            throwMissingFieldException(bitMask, 3, this.descriptor)
        }
        return UniversalAdId(obj as String?, obj1 as String?)
    }

    override fun serialize(encoder: Encoder, value: UniversalAdId) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        // Nulls are written rather than skipped, since leaving either key out would make
        // deserialize fail its check of required mask 3.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.idRegistry)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.value)
        compositeEncoder.endStructure(descriptor)
    }
}

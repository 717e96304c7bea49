// PluginGeneratedSerialDescriptor and UnknownFieldException are only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AdSourceSerializer : KSerializer<AdSource> {
    /**
     * Both elements are registered as non-optional, so input lacking either "type" or "tag" fails
     * in deserialize; indexes 0 and 1 here are the ones deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.AdSource", null, 2).apply {
        addElement("type", false)
        addElement("tag", false)
    }
    override fun deserialize(decoder: Decoder): AdSource {
        val typeSerialDesc = descriptor
        val input = decoder.beginStructure(typeSerialDesc)
        // Bit 0 records that type was read and bit 1 that tag was read; the check after
        // endStructure relies on both.
        var bitMask0 = 0
        var local0: AdSourceType?
        var local1: String? = null
        var local2: AdSourceType? = null
        // Sequential mode means the decoder promises every element in index order, so both are
        // read directly without asking for indexes.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(typeSerialDesc, 0, AdSourceType.serializer(), local2)
            bitMask0 = bitMask0 or 1
            local1 = input.decodeStringElement(typeSerialDesc, 1)
            bitMask0 = bitMask0 or 2
        } else {
            while (true) {
                val index = input.decodeElementIndex(typeSerialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // A repeated "type" key overwrites the earlier value, which is passed in
                        // as the previous value.
                        local2 = input.decodeSerializableElement(typeSerialDesc, 0, AdSourceType.serializer(), local2)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(typeSerialDesc, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Both branches leave the decoded type in local0 for the constructor call.
            local0 = local2
        }
        input.endStructure(typeSerialDesc)
        // Example: only type present gives mask 1; 1 and 3 is 1, not 3, so a missing field
        // exception names tag.
        if (bitMask0 and 3 != 3) throwMissingFieldException(bitMask0, 3, typeSerialDesc)
        return AdSource(local0!!, local1!!)
    }
    override fun serialize(encoder: Encoder, value: AdSource) {
        val typeSerialDesc = descriptor
        val output = encoder.beginStructure(typeSerialDesc)
        // Elements are written in descriptor index order, type first, matching what sequential
        // decoding expects.
        output.encodeSerializableElement(typeSerialDesc, 0, AdSourceType.serializer(), value.type)
        output.encodeStringElement(typeSerialDesc, 1, value.tag)
        output.endStructure(typeSerialDesc)
    }

}

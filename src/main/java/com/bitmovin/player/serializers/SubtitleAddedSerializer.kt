// PluginGeneratedSerialDescriptor and UnknownFieldException are only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SubtitleAddedSerializer : KSerializer<SourceEvent.SubtitleAdded> {
    /**
     * The serial name "subtitle" differs from the property subtitleTrack, so encoded data uses
     * "subtitle" as the key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleAdded", null, 1).apply {
        addElement("subtitle", false)
    }
    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleAdded {
        val typeSerialDesc = descriptor
        val input = decoder.beginStructure(typeSerialDesc)
        // Only bit 0 is used; it marks that the subtitle element was read.
        var bitMask0 = 0
        // The SubtitleTrack serializer is resolved at run time from the decoder's serializers
        // module with no fallback, so a missing registration makes decoding throw.
        val local0 = ContextualSerializer(SubtitleTrack::class, null, arrayOf())
        var local1: SubtitleTrack? = null
        if (input.decodeSequentially()) {
            // Sequential formats supply the one element directly at index 0.
            local1 = input.decodeSerializableElement(typeSerialDesc, 0, local0, null) as SubtitleTrack
            bitMask0 = bitMask0 or 1
        } else {
            while (true) {
                val index = input.decodeElementIndex(typeSerialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // A repeated subtitle key replaces the earlier track, which is handed in
                        // as the previous value.
                        local1 = input.decodeSerializableElement(typeSerialDesc, 0, local0, local1) as SubtitleTrack
                        bitMask0 = bitMask0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(typeSerialDesc)
        // With one element the expected mask is 1; input with no subtitle leaves mask 0 and throws
        // a missing field exception.
        if (bitMask0 and 1 != 1) throwMissingFieldException(bitMask0, 1, typeSerialDesc)
        // The assertion cannot fail after the mask check, since bit 0 is set only after local1 is
        // assigned.
        return SourceEvent.SubtitleAdded(local1!!)
    }
    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleAdded) {
        val typeSerialDesc = descriptor
        val output = encoder.beginStructure(typeSerialDesc)
        val local0 = ContextualSerializer(SubtitleTrack::class, null, arrayOf())
        // The track is written as element 0, under the "subtitle" key, using the contextual
        // serializer looked up in the encoder's module.
        output.encodeSerializableElement(typeSerialDesc, 0, local0, value.subtitleTrack)
        output.endStructure(typeSerialDesc)
    }
}

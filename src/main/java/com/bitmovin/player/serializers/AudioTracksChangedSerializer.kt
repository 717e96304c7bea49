// PluginGeneratedSerialDescriptor and UnknownFieldException are only published for generated serializers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AudioTracksChangedSerializer : KSerializer<SourceEvent.AudioTracksChanged> {
    /**
     * Two required list elements: index 0 holds the old tracks and index 1 the new ones, in both
     * directions.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTracksChanged", null, 2).apply {
        addElement("oldAudioTracks", false)
        addElement("newAudioTracks", false)
    }
    override fun deserialize(decoder: Decoder): SourceEvent.AudioTracksChanged {
        val typeSerialDesc = descriptor
        val input = decoder.beginStructure(typeSerialDesc)
        // Bit 0 marks oldAudioTracks as read and bit 1 newAudioTracks; both must be set before the
        // event is built.
        var bitMask0 = 0
        var local0: List<AudioTrack>? = null
        // ContextualSerializer with no fallback looks up the AudioTrack serializer in the
        // decoder's serializers module at run time, so decoding throws a SerializationException
        // unless one is registered there; the same instance serves both lists.
        val local1 = ContextualSerializer(AudioTrack::class, null, arrayOf())
        var local2: List<AudioTrack>? = null
        // When the format decodes sequentially, both lists are read in index order with no
        // previous value.
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(typeSerialDesc, 0, ListSerializer(local1), null)
            bitMask0 = bitMask0 or 1
            local2 = input.decodeSerializableElement(typeSerialDesc, 1, ListSerializer(local1), null)
            bitMask0 = bitMask0 or 2
        } else {
            while (true) {
                val index = input.decodeElementIndex(typeSerialDesc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // A repeated key is decoded with the list read so far passed as the
                        // previous value rather than null.
                        local0 = input.decodeSerializableElement(typeSerialDesc, 0, ListSerializer(local1), local0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local2 = input.decodeSerializableElement(typeSerialDesc, 1, ListSerializer(local1), local2)
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(typeSerialDesc)
        // Example: only newAudioTracks present gives mask 2; 2 and 3 is 2, not 3, so the missing
        // old list is reported.
        if (bitMask0 and 3 != 3) throwMissingFieldException(bitMask0, 3, typeSerialDesc)
        // The not-null assertions hold because each bit is set only after its list was assigned.
        return SourceEvent.AudioTracksChanged(local0!!, local2!!)
    }
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTracksChanged) {
        val typeSerialDesc = descriptor
        val output = encoder.beginStructure(typeSerialDesc)
        // Encoding needs the same contextual registration for AudioTrack in the encoder's
        // serializers module.
        val local0 = ContextualSerializer(AudioTrack::class, null, arrayOf())
        output.encodeSerializableElement(typeSerialDesc, 0, ListSerializer(local0), value.oldAudioTracks)
        output.encodeSerializableElement(typeSerialDesc, 1, ListSerializer(local0), value.newAudioTracks)
        output.endStructure(typeSerialDesc)
    }
}

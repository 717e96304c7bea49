/*
 * Converts SourceEvent.SubtitleTracksChanged to and from a two-field structure holding the old and
 * new subtitle track lists. The descriptor fixes the field names and indices, and serialize writes
 * both lists in index order. Deserialize accepts sequential or keyed input and records which
 * fields arrived in a bit mask before building the event. Each track goes through a contextual
 * serializer, so the active SerializersModule must register one for SubtitleTrack.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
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
object SubtitleTracksChangedSerializer
    : KSerializer<SourceEvent.SubtitleTracksChanged>
{
    // The element count of 2 must equal the number of addElement calls below. The false argument
    // marks both fields as required, and their order defines indices 0 and 1.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleTracksChanged", null, 2).apply {
            addElement("oldSubtitleTracks", false)
            addElement("newSubtitleTracks", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.SubtitleTracksChanged {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var old: List<SubtitleTrack>? = null
        var new: List<SubtitleTrack>? = null
        // A decoder that reports sequential mode supplies every element in index order, so both
        // lists are read directly and the mask is set to 0b11.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            old = dec.decodeSerializableElement(
                descriptor,
                0,
                ListSerializer(ContextualSerializer(SubtitleTrack::class)),
                null
            )
            new = dec.decodeSerializableElement(
                descriptor,
                1,
                ListSerializer(ContextualSerializer(SubtitleTrack::class)),
                null
            )
            bitMask = 0b11
        } else {
            var index: Int
            while (true) {
                // Keys may arrive in any order; bit 0 records the old list and bit 1 records the
                // new one.
                index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key hands the decoder the earlier list instead of null.
                        old = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ListSerializer(ContextualSerializer(SubtitleTrack::class)),
                            old
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        new = dec.decodeSerializableElement(
                            descriptor,
                            1,
                            ListSerializer(ContextualSerializer(SubtitleTrack::class)),
                            new
                        )
                        bitMask = bitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Both bits must be set. For input holding only newSubtitleTracks, the mask is 0b10, and
        // 0b10 and 0b11 gives 0b10, so the missing-field exception names oldSubtitleTracks.
        if (0b11 != (bitMask and 0b11))
            throwMissingFieldException(bitMask, 0b11, descriptor)
        // After the mask check both variables have been assigned, so these casts only remove
        // nullability.
        return SourceEvent.SubtitleTracksChanged(old as List<SubtitleTrack>, new as List<SubtitleTrack>)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleTracksChanged) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ListSerializer(ContextualSerializer(SubtitleTrack::class)),
            value.oldSubtitleTracks
        )
        composite.encodeSerializableElement(
            descriptor,
            1,
            ListSerializer(ContextualSerializer(SubtitleTrack::class)),
            value.newSubtitleTracks
        )
        composite.endStructure(descriptor)
    }
}

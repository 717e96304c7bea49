/*
 * Converts SubtitleRemoved events to and from a one-element structure that carries the removed
 * SubtitleTrack. Both directions use a ContextualSerializer for the track, matching the descriptor
 * element. The format therefore needs a SubtitleTrack serializer, or both encoding and decoding
 * throw.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object SubtitleRemovedSerializer : KSerializer<SourceEvent.SubtitleRemoved> {

    // SubtitleTrack is resolved through the serializers module of the format
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.SubtitleRemoved") {
        // The element descriptor comes from the same contextual serializer that both directions
        // use.
        element("subtitle", ContextualSerializer(SubtitleTrack::class).descriptor)
    }

    override fun deserialize(decoder: Decoder) =
        decoder.decodeStructure(descriptor) {
            // Stays null until element 0 is read, and a second element 0 replaces the first.
            var subtitleTrack: SubtitleTrack? = null

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // Using the same contextual serializer as serialize means the value is read by
                    // the same registered SubtitleTrack serializer that wrote it.
                    0 -> subtitleTrack = decodeSerializableElement(descriptor, i, ContextualSerializer(SubtitleTrack::class))
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("unexpected index: $i")
                }
            }

            // A structure that ends without the subtitle element throws instead of producing an
            // event with no track.
            SourceEvent.SubtitleRemoved(subtitleTrack ?: throw SerializationException("missing field: subtitle"))
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.SubtitleRemoved) {
        encoder.encodeStructure(descriptor) {
            // Index 0 matches the single "subtitle" element in the descriptor.
            this.encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(SubtitleTrack::class),
                value.subtitleTrack)
        }
    }

}

/*
 * Converts SourceEvent.AudioTrackChanged to and from a structure with the elements "sourceAudio"
 * and "targetAudio", which carry the event's old and new audio tracks. Both use a
 * ContextualSerializer with no fallback, so the format's serializers module must register an
 * AudioTrack serializer. Both elements are required as keys, but either value may be null.
 * Deserialize records decoded elements in a bit mask and throws if either one is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [SourceEvent.AudioTrackChanged]
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AudioTrackChangedSerializer: KSerializer<SourceEvent.AudioTrackChanged> {
    /**
     * Neither element is optional, so both must appear in the input even when their value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTrackChanged", null, 2).apply {
            addElement("sourceAudio", false)
            addElement("targetAudio", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackChanged {
        var sourceAudioTrack: AudioTrack? = null
        var targetAudioTrack: AudioTrack? = null
        // Bit mask of the decoded elements
        var seenElements = 0
        decoder.decodeStructure(descriptor) {
            // In sequential mode both tracks are read in order and the mask is set to 3 directly.
            if (decodeSequentially()) {
                sourceAudioTrack = decodeNullableSerializableElement(
                    descriptor, 0, ContextualSerializer(AudioTrack::class, null, arrayOf()), null
                )
                targetAudioTrack = decodeNullableSerializableElement(
                    descriptor, 1, ContextualSerializer(AudioTrack::class, null, arrayOf()), null
                )
                seenElements = 3
            } else {
                // Each branch passes the track decoded so far as the previous value and sets its
                // bit: 1 for the source track, 2 for the target track.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            sourceAudioTrack = decodeNullableSerializableElement(
                                descriptor, 0, ContextualSerializer(AudioTrack::class, null, arrayOf()), sourceAudioTrack
                            )
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            targetAudioTrack = decodeNullableSerializableElement(
                                descriptor, 1, ContextualSerializer(AudioTrack::class, null, arrayOf()), targetAudioTrack
                            )
                            seenElements = seenElements or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // For example, input with only "targetAudio" leaves mask 2. Since 2 and 3 is 2, not 3,
        // "sourceAudio" is reported missing.
        if ((seenElements and 3) != 3) {
            throwMissingFieldException(seenElements, 3, descriptor)
        }
        // Both tracks may be null here, because the event constructor takes nullable tracks.
        return SourceEvent.AudioTrackChanged(sourceAudioTrack, targetAudioTrack)
    }

    /**
     * Both elements are always written, null or not, so the output always satisfies the
     * required-key check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackChanged) {
        encoder.encodeStructure(descriptor) {
            // oldAudioTrack maps to index 0 ("sourceAudio") and newAudioTrack maps to index 1
            // ("targetAudio"), matching the order deserialize passes to the constructor.
            encodeNullableSerializableElement(
                descriptor, 0, ContextualSerializer(AudioTrack::class, null, arrayOf()), value.oldAudioTrack
            )
            encodeNullableSerializableElement(
                descriptor, 1, ContextualSerializer(AudioTrack::class, null, arrayOf()), value.newAudioTrack
            )
        }
    }
}

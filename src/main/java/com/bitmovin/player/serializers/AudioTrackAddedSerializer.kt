/*
 * Reads and writes SourceEvent.AudioTrackAdded as a one-element structure whose only field holds
 * an AudioTrack. That value is resolved through a contextual serializer with no fallback, so the
 * serializers module in use has to provide one for AudioTrack. deserialize takes either the
 * sequential path or the indexed loop, records the field in bit 0, and fails if the field never
 * arrived. serialize writes the track unconditionally, because the descriptor marks it as
 * required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AudioTrackAddedSerializer : KSerializer<SourceEvent.AudioTrackAdded> {
    /**
     * The serial name is "track" rather than the property name audioTrack, so both encoded and
     * decoded data use the key "track".
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioTrackAdded", null, 1).apply {
        addElement("track", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioTrackAdded {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0 is set once the track has been read
        var bitMask = 0
        var obj: Any? = null
        // On the sequential path the single element is read directly and its bit is set without
        // checking.
        if (compositeDecoder.decodeSequentially()) {
            obj = compositeDecoder.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), null)
            bitMask = 1
        } else {
            var stopDecode = 1
            while (stopDecode != 0) {
                // An index of -1 ends the loop, 0 reads the track, and any other index raises
                // UnknownFieldException.
                val element = compositeDecoder.decodeElementIndex(descriptor)
                when (element) {
                    -1 -> {
                        stopDecode = 0
                    }
                    0 -> {
                        obj = compositeDecoder.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), obj)
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(element)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, an empty structure leaves the mask at 0, and 0 and 1 is not 1, so a
        // missing-field error naming "track" is thrown before the cast below.
        if (1 != bitMask and 1) {
            throwMissingFieldException(bitMask, 1, this.descriptor)
        }
        return SourceEvent.AudioTrackAdded(obj as AudioTrack)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioTrackAdded) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioTrack::class), value.audioTrack)
        compositeEncoder.endStructure(descriptor)
    }
}

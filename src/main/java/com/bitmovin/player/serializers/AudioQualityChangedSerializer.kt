/*
 * Converts a SourceEvent.AudioQualityChanged event to and from a two-element structure. The old
 * quality is written under "sourceQuality" and the new one under "targetQuality". Both qualities
 * go through a contextual serializer with no fallback, so the serializers module in use has to
 * register a serializer for AudioQuality. Decoding records each element it reads in a bit mask
 * and, once input ends, insists that both were present, although either may carry an explicit
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged
import com.bitmovin.player.api.media.audio.quality.AudioQuality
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AudioQualityChangedSerializer : KSerializer<AudioQualityChanged> {
    /**
     * Both elements are required, so a decoded structure lacking either one is rejected after the
     * read loop.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityChanged", null, 2).apply {
        addElement("sourceQuality", isOptional = false)
        addElement("targetQuality", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: AudioQualityChanged) = encoder.encodeStructure(descriptor) {
        // The nullable element call writes a null quality as an explicit null instead of dropping
        // it. This keeps the element present for the required-field check when the data is
        // decoded.
        encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), value.oldAudioQuality)
        encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class, null, emptyArray()), value.newAudioQuality)
    }

    override fun deserialize(decoder: Decoder): AudioQualityChanged = decoder.decodeStructure(descriptor) {
        var sourceQuality: AudioQuality? = null
        var targetQuality: AudioQuality? = null
        // bit mask of the elements read so far
        var seen = 0

        // Sequential decoding reads both elements in order, so the mask can be set to 3 (bits 1
        // and 2) without tracking each read.
        if (decodeSequentially()) { // sequential decoding protocol
            sourceQuality = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()))
            targetQuality = decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class, null, emptyArray()))
            seen = 3
        } else {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        sourceQuality = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, emptyArray()), sourceQuality)
                        // Bit 1 marks sourceQuality as seen.
                        seen = seen or 1
                    }

                    1 -> {
                        targetQuality = decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AudioQuality::class, null, emptyArray()), targetQuality)
                        // Bit 2 marks targetQuality as seen; after both reads, seen is 3.
                        seen = seen or 2
                    }

                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input carrying only "targetQuality" leaves seen at 2, and 2 and 3 is 2, not 3.
        // throwMissingFieldException then compares the mask with the expected 3 to name
        // sourceQuality as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Nulls pass through here unasserted, because a present element may still decode to null
        // and both qualities are handed on as nullable values.
        AudioQualityChanged(
            oldAudioQuality = sourceQuality,
            newAudioQuality = targetQuality,
        )
    }
}

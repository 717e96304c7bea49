/*
 * Converts SourceEvent.AudioQualityAdded to and from a structure with one required element,
 * audioQuality, whose value goes through whatever contextual AudioQuality serializer the format
 * has registered. Decoding marks the element in a bit mask and throws the missing-field exception
 * when it never arrives; encoding always writes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AudioQualityAddedSerializer : KSerializer<SourceEvent.AudioQualityAdded> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.AudioQualityAdded", null, 1).apply {
            addElement("audioQuality", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.AudioQualityAdded {
        val composite = decoder.beginStructure(descriptor)
        var audioQuality: AudioQuality? = null
        // Bit n is set once element n has been read
        var seen = 0

        // Sequential formats deliver the single element directly, so the index loop is skipped and
        // seen becomes 1.
        if (composite.decodeSequentially()) {
            audioQuality = composite.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, arrayOf()), null)
            seen = 1
        } else {
            while (true) {
                // Any index other than 0 raises UnknownFieldException instead of being skipped. A
                // repeated 0 decodes the element again, with the earlier value passed as
                // previousValue.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    0 -> {
                        audioQuality = composite.decodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, arrayOf()), audioQuality)
                        seen = seen or 1
                    }
                    DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Empty input leaves seen at 0, and 0 and 1 is 0, so decoding stops here before the
        // assertion below can run.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        // The element is read with a non-nullable serializer, and the check above proves it was
        // read, so the assertion never sees null.
        return SourceEvent.AudioQualityAdded(audioQuality!!)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.AudioQualityAdded) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ContextualSerializer(AudioQuality::class, null, arrayOf()), value.audioQuality)
        }
    }

}

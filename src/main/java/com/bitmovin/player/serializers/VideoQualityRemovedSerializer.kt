/*
 * Converts SourceEvent.VideoQualityRemoved to and from a structure with one required videoQuality
 * field, whose value is handled by the contextual VideoQuality serializer from the active
 * SerializersModule. Deserialize reads the field either sequentially or by key, records its
 * arrival in bit 0 of a mask, and fails if it never came.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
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
object VideoQualityRemovedSerializer
    : KSerializer<SourceEvent.VideoQualityRemoved>
{
    // One element at index 0, marked required by the false argument; the count passed to the
    // constructor must match the single addElement call.
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityRemoved", null, 1).apply {
            addElement("videoQuality", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityRemoved {
        val dec = decoder.beginStructure(descriptor)
        var bitMask = 0
        var videoQuality: VideoQuality? = null
        // In sequential mode the single element is always present at index 0, so the mask is set
        // directly.
        if (dec.decodeSequentially()) { // sequential decoding protocol
            videoQuality = dec.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class),
                null
            )
            bitMask = 0b1
        } else {
            var index: Int
            while (true) {
                index = dec.decodeElementIndex(descriptor)
                // Only index 0 is accepted and any other index raises UnknownFieldException;
                // DECODE_DONE ends the loop even if the field never appeared.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        videoQuality = dec.decodeSerializableElement(
                            descriptor,
                            0,
                            ContextualSerializer(VideoQuality::class),
                            videoQuality
                        )
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // An empty structure leaves the mask at 0, so 0 and 0b1 gives 0 and the call reports
        // videoQuality as missing.
        if (0b1 != (bitMask and 0b1))
            throwMissingFieldException(bitMask, 0b1, descriptor)
        return SourceEvent.VideoQualityRemoved(videoQuality as VideoQuality)
    }

    // Writes the quality at index 0 with the same contextual serializer that deserialize uses.
    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityRemoved) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ContextualSerializer(VideoQuality::class),
            value.videoQuality
        )
        composite.endStructure(descriptor)
    }
}

/*
 * Converts SourceEvent.VideoQualityAdded to and from a one-element structure holding its
 * VideoQuality. The quality is handled contextually with no fallback, so the serializers module
 * given to the format must register a serializer for VideoQuality, or encoding and decoding fail.
 * deserialize requires the element to be present, then wraps the decoded quality in a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object VideoQualityAddedSerializer : KSerializer<SourceEvent.VideoQualityAdded> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded", null, 1).apply {
        addElement("videoQuality", false)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityAdded) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // A null fallback means the serializer comes only from the format's serializers module.
        output.encodeSerializableElement(serialDesc, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), value.videoQuality)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityAdded {
        var videoQuality: VideoQuality?
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // One bit per element that has been read
        var seenElements: Int
        if (input.decodeSequentially()) {
            // The format delivers every element in declaration order
            videoQuality = input.decodeSerializableElement(serialDesc, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), null)
            seenElements = 1
        } else {
            videoQuality = null
            seenElements = 0
            loop@ while (true) {
                when (val index = input.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        seenElements = seenElements or 1
                        // The current local is passed as the old value, so a repeated key decodes
                        // over the earlier quality.
                        videoQuality = input.decodeSerializableElement(serialDesc, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), videoQuality)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // Example: {} leaves seenElements at 0, so the missing videoQuality is reported here
        // rather than as a failed cast on null below.
        if (1 != (seenElements and 1)) throwMissingFieldException(seenElements, 1, serialDesc)
        // The cast narrows the nullable local. The mask check above guarantees element 0 was
        // decoded.
        return SourceEvent.VideoQualityAdded(videoQuality as VideoQuality)
    }
}

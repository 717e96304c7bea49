/*
 * Converts SourceEvent.VideoQualitiesChanged to and from a structure of two required lists, the
 * video qualities before and after the change. Both elements are always written, and decoding
 * fails with a missing-field error unless both were read. Each VideoQuality inside the lists is
 * handled contextually, so the format's serializers module must supply a serializer for it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object VideoQualitiesChangedSerializer : KSerializer<SourceEvent.VideoQualitiesChanged> {
    /**
     * ContextualSerializer with no fallback and no type arguments looks up the VideoQuality
     * serializer in the serializers module at run time; ListSerializer applies it to every list
     * entry.
     */
    private val videoQualitiesSerializer = ListSerializer(ContextualSerializer(VideoQuality::class, null, emptyArray()))

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.VideoQualitiesChanged",
        null,
        2
    ).apply {
        // false marks each element as required, which matches the mask value 3 checked after
        // decoding.
        addElement("oldVideoQualities", false)
        addElement("newVideoQualities", false)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualitiesChanged {
        var oldVideoQualities: List<VideoQuality>? = null
        var newVideoQualities: List<VideoQuality>? = null
        // Bit mask of the elements that were read
        var seenElements = 0

        decoder.beginStructure(descriptor).apply {
            if (decodeSequentially()) {
                oldVideoQualities = decodeSerializableElement(descriptor, 0, videoQualitiesSerializer)
                newVideoQualities = decodeSerializableElement(descriptor, 1, videoQualitiesSerializer)
                // Sequential decoding reads both lists in order, so bits 1 and 2 are both set,
                // giving 3.
                seenElements = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            oldVideoQualities = decodeSerializableElement(descriptor, 0, videoQualitiesSerializer, oldVideoQualities)
                            seenElements = seenElements or 1
                        }
                        1 -> {
                            newVideoQualities = decodeSerializableElement(descriptor, 1, videoQualitiesSerializer, newVideoQualities)
                            seenElements = seenElements or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)
        }

        // If only oldVideoQualities arrived the mask is 1, and 1 and 3 is 1, not 3, so a
        // MissingFieldException naming newVideoQualities is thrown; passing this check is what
        // lets the non-null assertions below hold.
        if ((seenElements and 3) != 3) {
            throwMissingFieldException(seenElements, 3, descriptor)
        }

        return SourceEvent.VideoQualitiesChanged(
            oldVideoQualities!!,
            newVideoQualities!!
        )
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualitiesChanged) {
        encoder.beginStructure(descriptor).apply {
            // Both lists are encoded every time, since neither element has a default to fall back
            // on.
            encodeSerializableElement(descriptor, 0, videoQualitiesSerializer, value.oldVideoQualities)
            encodeSerializableElement(descriptor, 1, videoQualitiesSerializer, value.newVideoQualities)

            endStructure(descriptor)
        }
    }
}

/*
 * Serializes the VideoQualityChanged source event as a structure of two VideoQuality elements,
 * sourceQuality at index 0 and targetQuality at index 1, both resolved contextually at run time.
 * Encoding writes oldVideoQuality as a nullable element and newVideoQuality as a non-null one.
 * Decoding mirrors that split and records each element in a two-bit mask. It requires both
 * elements to be present, though the first may be present as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object VideoQualityChangedSerializer : KSerializer<SourceEvent.VideoQualityChanged> {
    /**
     * The serial name is given as a literal rather than taken from the class, so renaming the
     * class does not change it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityChanged") {
        // Descriptor element names differ from the property names: sourceQuality carries
        // oldVideoQuality and targetQuality carries newVideoQuality.
        element("sourceQuality", ContextualSerializer(VideoQuality::class, null, emptyArray()).descriptor)
        element("targetQuality", ContextualSerializer(VideoQuality::class, null, emptyArray()).descriptor)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityChanged) {
        return encoder.encodeStructure(descriptor) {
            // The nullable variant writes a null old quality as an explicit null element rather
            // than passing it to the VideoQuality serializer.
            encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), value.oldVideoQuality)
            encodeSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class, null, emptyArray()), value.newVideoQuality)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityChanged {
        var oldVideoQuality: VideoQuality? = null
        var newVideoQuality: VideoQuality? = null
        // one bit per decoded element
        var seenFields = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // Sequential mode reads both elements in descriptor order; element 0 may decode to
                // null, element 1 must not.
                oldVideoQuality = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), null)
                newVideoQuality = decodeSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class, null, emptyArray()), null)
                seenFields = 3
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // A null decoded here still sets bit 0, so an explicit null counts as
                            // present while an absent key does not.
                            oldVideoQuality = decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class, null, emptyArray()), oldVideoQuality)
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            newVideoQuality = decodeSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class, null, emptyArray()), newVideoQuality)
                            seenFields = seenFields or 2
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // both elements are required
        if ((seenFields and 3) != 3) {
            // Example: input with only targetQuality yields mask 2; 2 and 3 is 2, so this throws
            // with required mask 3.
            throwMissingFieldException(seenFields, 3, descriptor)
        }
        // Both bits are set at this point, so each variable was assigned by the decoder; only the
        // old quality may be null, as on the first switch of a source.
        return SourceEvent.VideoQualityChanged(oldVideoQuality, newVideoQuality!!)
    }
}

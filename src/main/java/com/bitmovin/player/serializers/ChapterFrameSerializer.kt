/*
 * Encodes a ChapterFrame by copying its chapter id, times, offsets, sub-frames, sub-frame count,
 * id and type into a ChapterFrameSurrogate, and writing that with the surrogate's generated
 * serializer.
 */
package com.bitmovin.player.serializers

import kotlinx.serialization.SerializationException
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [ChapterFrame] through [ChapterFrameSurrogate]; deserialization is not supported.
 */
internal object ChapterFrameSerializer : KSerializer<ChapterFrame> {
    /**
     * Reusing the surrogate's descriptor makes this serializer describe the same shape that
     * serialize writes.
     */
    override val descriptor: SerialDescriptor = ChapterFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ChapterFrame {
        throw SerializationException("Deserializing ChapterFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ChapterFrame) {
        // The copy goes field by field, so a property added to ChapterFrame is emitted only once
        // the surrogate gains a matching field and this call passes it.
        val surrogate = with(value) {
            ChapterFrameSurrogate(
                chapterId = chapterId,
                startTimeMs = startTimeMs,
                endTimeMs = endTimeMs,
                startOffset = startOffset,
                endOffset = endOffset,
                subFrames = subFrames,
                subFrameCount = subFrameCount,
                id = id,
                type = type,
            )
        }
        encoder.encodeSerializableValue(ChapterFrameSurrogate.serializer(), surrogate)
    }
}

/*
 * Converts a CommentFrame in one direction only. It copies the frame's fields into a
 * CommentFrameSurrogate and writes that. Reading a CommentFrame always throws.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.metadata.id3.CommentFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.NotImplementedError

/**
 * Serializer for [CommentFrame]
 *
 * Serializes [CommentFrame] with [CommentFrameSurrogate].
 */
internal object CommentFrameSerializer : KSerializer<CommentFrame> {
    /**
     * The descriptor is borrowed from the surrogate, so schema-aware formats see exactly the shape
     * that serialize writes.
     */
    override val descriptor: SerialDescriptor = CommentFrameSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: CommentFrame) = encoder.encodeSerializableValue(
        CommentFrameSurrogate.serializer(),
        CommentFrameSurrogate(
            value.language,
            value.description,
            value.text,
            value.id,
            value.type
        )
    )

    /**
     * Declared as returning Nothing, because every call throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw kotlinx.serialization.SerializationException("Deserializing CommentFrame not implemented")
    }
}

/*
 * Serializes Thumbnail through ThumbnailSurrogate in both directions. Each field (start, end, x,
 * y, width, height, uri, text) is copied by name into the surrogate on write and back into a new
 * Thumbnail on read. The surrogate's generated serializer therefore defines the encoded shape.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailSerializer : KSerializer<Thumbnail> {
    /**
     * The descriptor comes from the surrogate, so a format reading it sees the same fields that
     * encode and decode use.
     */
    override val descriptor: SerialDescriptor = ThumbnailSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Thumbnail) {
        with(value) {
            encoder.encodeSerializableValue(
                ThumbnailSurrogate.serializer(),
                ThumbnailSurrogate(
                    start = start,
                    end = end,
                    x = x,
                    y = y,
                    width = width,
                    height = height,
                    uri = uri,
                    text = text,
                )
            )
        }
    }

    /**
     * The surrogate is decoded first, so any error from its serializer surfaces before the
     * Thumbnail constructor runs.
     */
    override fun deserialize(decoder: Decoder): Thumbnail {
        return decoder.decodeSerializableValue(ThumbnailSurrogate.serializer()).let {
            Thumbnail(
                start = it.start,
                end = it.end,
                x = it.x,
                y = it.y,
                width = it.width,
                height = it.height,
                uri = it.uri,
                text = it.text
            )
        }
    }
}

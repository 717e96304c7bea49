/*
 * Maps ThumbnailTrack to and from ThumbnailTrackSurrogate and reuses the surrogate's descriptor,
 * so the encoded shape is the surrogate's. Decoding reads a surrogate, requires a non-null url,
 * and picks the constructor by whether id is present. Encoding copies url, id and isDefault into a
 * surrogate and writes it.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailTrackSerializer : KSerializer<ThumbnailTrack> {
    override val descriptor = ThumbnailTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ThumbnailTrack {
        return decoder.decodeSerializableValue(ThumbnailTrackSurrogate.serializer()).let { surrogate ->
            if (surrogate.id == null) {
                ThumbnailTrack(surrogate.url!!)
            } else {
                ThumbnailTrack(surrogate.url!!, surrogate.id)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: ThumbnailTrack) {
        ThumbnailTrackSurrogate(
            url = value.url,
            id = value.id,
            isDefault = value.isDefault
        ).also { surrogate ->
            encoder.encodeSerializableValue(ThumbnailTrackSurrogate.serializer(), surrogate)
        }
    }
}

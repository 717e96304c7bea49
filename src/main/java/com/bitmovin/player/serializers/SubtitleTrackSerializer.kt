/*
 * Converts a SubtitleTrack by copying it into a SubtitleTrackSurrogate and delegating to the
 * surrogate's serializer, then copies the fields back on decode. The descriptor is the
 * surrogate's, so the encoded shape is entirely defined by the surrogate.
 */
package com.bitmovin.player.serializers

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubtitleTrackSerializer : KSerializer<SubtitleTrack> {
    override val descriptor = SubtitleTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SubtitleTrack {
        val subtitleTrackSurrogate = decoder.decodeSerializableValue(SubtitleTrackSurrogate.serializer())

        // Arguments are positional, so their order must match the SubtitleTrack constructor.
        // Swapping two arguments of the same type would still compile and silently exchange their
        // values.
        return SubtitleTrack(
            subtitleTrackSurrogate.url,
            subtitleTrackSurrogate.mimeType,
            subtitleTrackSurrogate.label,
            subtitleTrackSurrogate.id,
            subtitleTrackSurrogate.default,
            subtitleTrackSurrogate.lang,
            subtitleTrackSurrogate.isForced,
            subtitleTrackSurrogate.roles
        )
    }

    override fun serialize(encoder: Encoder, value: SubtitleTrack) {
        // These are positional too, following the surrogate's constructor, whose order differs
        // from SubtitleTrack's: language comes first here, while url comes first above.
        val subtitleTrackSurrogate = SubtitleTrackSurrogate(
            value.language,
            value.mimeType,
            value.isForced,
            value.url,
            value.label,
            value.id,
            value.isDefault,
            value.roles
        )

        encoder.encodeSerializableValue(SubtitleTrackSurrogate.serializer(), subtitleTrackSurrogate)
    }
}

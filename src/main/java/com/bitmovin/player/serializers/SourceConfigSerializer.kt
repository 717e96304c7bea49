package com.bitmovin.player.serializers

import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SourceConfigSerializer : KSerializer<SourceConfig> {
    /**
     * Encoding and decoding both go through SourceConfigSurrogate, so both sides share this one
     * schema.
     */
    override val descriptor: SerialDescriptor = SourceConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: SourceConfig) {
        with(value) {
            encoder.encodeSerializableValue(
                SourceConfigSurrogate.serializer(),
                SourceConfigSurrogate(
                    url = url,
                    type = type,
                    title = title,
                    description = description,
                    poster = posterSource,
                    isPosterPersistent = isPosterPersistent,
                    options = options,
                    subtitleTracks = subtitleTracks,
                    thumbnailTrack = thumbnailTrack,
                    drmConfig = drmConfig,
                    vrConfig = vrConfig,
                    videoCodecPriority = videoCodecPriority,
                    audioCodecPriority = audioCodecPriority,
                    metadata = metadata
                )
            )
        }
    }

    override fun deserialize(decoder: Decoder): SourceConfig {
        return decoder.decodeSerializableValue(SourceConfigSurrogate.serializer()).let {
            // The url and type come from SourceConfigUrlTypeMapper, which gets the whole
            // surrogate, not from copying its url and type fields directly.
            val (url, type) = SourceConfigUrlTypeMapper.map(sourceConfig = it)

            // Decoding does not round-trip every field. The labeling config is not carried, so a
            // fresh LabelingConfig() is always used.
            SourceConfig(
                url = url,
                type = type,
                title = it.title,
                description = it.description,
                posterSource = it.poster,
                isPosterPersistent = it.options.drmPreferredOverCast ?: false,
                subtitleTracks = it.subtitleTracks,
                thumbnailTrack = it.thumbnailTrack,
                drmConfig = it.drmConfig,
                labelingConfig = LabelingConfig(),
                vrConfig = it.vrConfig,
                videoCodecPriority = it.videoCodecPriority,
                audioCodecPriority = it.audioCodecPriority,
                options = SourceOptions(
                    startOffset = it.options.startOffset,
                    customData = it.options.customData,
                ),
                metadata = it.metadata,
            )
        }
    }
}

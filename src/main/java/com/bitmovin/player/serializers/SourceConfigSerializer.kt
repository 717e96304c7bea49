/*
 * Converts SourceConfig to and from SourceConfigSurrogate, so the encoded shape follows the
 * surrogate's serializer rather than SourceConfig itself. Serializing copies fields straight
 * across. Deserializing decodes a surrogate and derives url and type through
 * SourceConfigUrlTypeMapper. It then rebuilds a SourceConfig and fills in some values the
 * surrogate does not supply.
 */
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
     * Uses the surrogate's descriptor so that encoding and decoding agree on one schema.
     */
    override val descriptor: SerialDescriptor = SourceConfigSurrogate.SourceConfigSerializer.descriptor

    override fun serialize(encoder: Encoder, value: SourceConfig) {
        with(value) {
            encoder.encodeSerializableValue(
                SourceConfigSurrogate.SourceConfigSerializer,
                SourceConfigSurrogate(
                    url = url,
                    type = type,
                    title = title,
                    description = description,
                    poster = posterSource,
                    isPersistentPoster = isPosterPersistent,
                    options = options,
                    subtitleTracks = subtitleTracks,
                    thumbnailTrack = thumbnailTrack,
                    drm = drmConfig,
                    vr = vrConfig,
                    videoCodecPriority = videoCodecPriority,
                    audioCodecPriority = audioCodecPriority,
                    metadata = metadata
                )
            )
        }
    }

    override fun deserialize(decoder: Decoder): SourceConfig {
        return decoder.decodeSerializableValue(SourceConfigSurrogate.SourceConfigSerializer).let {
            // url and type are not copied directly: the mapper receives the whole decoded
            // surrogate and returns a pair, which is destructured here.
            val (url, type) = SourceConfigUrlTypeMapper.map(sourceConfig = it)

            SourceConfig(
                url = url,
                type = type,
                title = it.title,
                description = it.description,
                posterSource = it.poster,
                isPosterPersistent = it.isPersistentPoster,
                subtitleTracks = it.subtitleTracks,
                thumbnailTrack = it.thumbnailTrack,
                drmConfig = it.drm,
                labelingConfig = LabelingConfig(),
                vrConfig = it.vr,
                videoCodecPriority = it.videoCodecPriority,
                audioCodecPriority = it.audioCodecPriority,
                options = SourceOptions(
                    startOffset = it.sourceOptions?.startOffset,
                    startOffsetTimelineReference = it.sourceOptions?.startOffsetTimelineReference,
                ),
                metadata = it.metadata,
            )
        }
    }
}

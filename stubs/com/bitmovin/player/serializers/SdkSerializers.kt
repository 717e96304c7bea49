// Stand-ins for serializers of the player SDK that the tree lacks: the serialization plugin derives each from the
// stand-in class it is for (events, configs, media and metadata types); Uri and Bitmap are written as strings.
@file:OptIn(ExperimentalSerializationApi::class)

package com.bitmovin.player.serializers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import java.io.ByteArrayOutputStream
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = PlayerEvent.AdBreakFinished::class)
internal object AdBreakFinishedSerializer : KSerializer<PlayerEvent.AdBreakFinished>

@Serializer(forClass = PlayerEvent.AdBreakStarted::class)
internal object AdBreakStartedSerializer : KSerializer<PlayerEvent.AdBreakStarted>

@Serializer(forClass = PlayerEvent.AdLinearityChanged::class)
internal object AdLinearityChangedSerializer : KSerializer<PlayerEvent.AdLinearityChanged>

@Serializer(forClass = PlayerEvent.AdQuartile::class)
internal object AdQuartileSerializer : KSerializer<PlayerEvent.AdQuartile>

@Serializer(forClass = PlayerEvent.AdScheduled::class)
internal object AdScheduledSerializer : KSerializer<PlayerEvent.AdScheduled>

@Serializer(forClass = PlayerEvent.AdSkipped::class)
internal object AdSkippedSerializer : KSerializer<PlayerEvent.AdSkipped>

@Serializer(forClass = PlayerEvent.AdStarted::class)
internal object AdStartedSerializer : KSerializer<PlayerEvent.AdStarted>

@Serializer(forClass = SourceEvent.AudioChanged::class)
internal object AudioChangedSerializer : KSerializer<SourceEvent.AudioChanged>

@Serializer(forClass = SourceEvent.AudioDownloadQualityChanged::class)
internal object AudioDownloadQualityChangedSerializer : KSerializer<SourceEvent.AudioDownloadQualityChanged>

@Serializer(forClass = SourceEvent.AudioQualitiesChanged::class)
internal object AudioQualitiesChangedSerializer : KSerializer<SourceEvent.AudioQualitiesChanged>

@Serializer(forClass = SourceEvent.AudioRemoved::class)
internal object AudioRemovedSerializer : KSerializer<SourceEvent.AudioRemoved>

@Serializer(forClass = SourceEvent.AudioTrackRemoved::class)
internal object AudioTrackRemovedSerializer : KSerializer<SourceEvent.AudioTrackRemoved>

@Serializer(forClass = PlayerEvent.CastStart::class)
internal object CastStartSerializer : KSerializer<PlayerEvent.CastStart>

@Serializer(forClass = PlayerEvent.CastStarted::class)
internal object CastStartedSerializer : KSerializer<PlayerEvent.CastStarted>

@Serializer(forClass = PlayerEvent.CastTimeUpdated::class)
internal object CastTimeUpdatedSerializer : KSerializer<PlayerEvent.CastTimeUpdated>

@Serializer(forClass = PlayerEvent.CueEnter::class)
internal object CueEnterSerializer : KSerializer<PlayerEvent.CueEnter>

@Serializer(forClass = PlayerEvent.CueExit::class)
internal object CueExitSerializer : KSerializer<PlayerEvent.CueExit>

@Serializer(forClass = SourceEvent.DownloadFinished::class)
internal object DownloadFinishedSerializer : KSerializer<SourceEvent.DownloadFinished>

@Serializer(forClass = SourceEvent.DrmDataParsed::class)
internal object DrmDataParsedSerializer : KSerializer<SourceEvent.DrmDataParsed>

@Serializer(forClass = PlayerEvent.DroppedVideoFrames::class)
internal object DroppedVideoFramesSerializer : KSerializer<PlayerEvent.DroppedVideoFrames>

@Serializer(forClass = SourceEvent.DurationChanged::class)
internal object DurationChangedSerializer : KSerializer<SourceEvent.DurationChanged>

@Serializer(forClass = PlayerEvent.FullscreenDisabled::class)
internal object FullscreenDisabledSerializer : KSerializer<PlayerEvent.FullscreenDisabled>

@Serializer(forClass = PlayerEvent.Inactive::class)
internal object InactiveSerializer : KSerializer<PlayerEvent.Inactive>

@Serializer(forClass = SourceEvent.Loaded::class)
internal object LoadedSerializer : KSerializer<SourceEvent.Loaded>

@Serializer(forClass = SourceEvent.MetadataParsed::class)
internal object MetadataParsedSerializer : KSerializer<SourceEvent.MetadataParsed>

@Serializer(forClass = PlayerEvent.Muted::class)
internal object MutedSerializer : KSerializer<PlayerEvent.Muted>

@Serializer(forClass = PlayerEvent.PictureInPictureAvailabilityChanged::class)
internal object PictureInPictureAvailabilityChangedSerializer : KSerializer<PlayerEvent.PictureInPictureAvailabilityChanged>

@Serializer(forClass = PlayerEvent.PictureInPictureEnter::class)
internal object PictureInPictureEnterSerializer : KSerializer<PlayerEvent.PictureInPictureEnter>

@Serializer(forClass = PlayerEvent.Playing::class)
internal object PlayingSerializer : KSerializer<PlayerEvent.Playing>

@Serializer(forClass = PlayerEvent.Ready::class)
internal object ReadySerializer : KSerializer<PlayerEvent.Ready>

@Serializer(forClass = PlayerEvent.RenderFirstFrame::class)
internal object RenderFirstFrameSerializer : KSerializer<PlayerEvent.RenderFirstFrame>

@Serializer(forClass = PlayerEvent.Seeked::class)
internal object SeekedSerializer : KSerializer<PlayerEvent.Seeked>

@Serializer(forClass = PlayerEvent.SourceRemoved::class)
internal object SourceRemovedSerializer : KSerializer<PlayerEvent.SourceRemoved>

@Serializer(forClass = PlayerEvent.StallEnded::class)
internal object StallEndedSerializer : KSerializer<PlayerEvent.StallEnded>

@Serializer(forClass = PlayerEvent.StallStarted::class)
internal object StallStartedSerializer : KSerializer<PlayerEvent.StallStarted>

@Serializer(forClass = SourceEvent.SubtitleChanged::class)
internal object SubtitleChangedSerializer : KSerializer<SourceEvent.SubtitleChanged>

@Serializer(forClass = SourceEvent.SubtitleTrackAdded::class)
internal object SubtitleTrackAddedSerializer : KSerializer<SourceEvent.SubtitleTrackAdded>

@Serializer(forClass = SourceEvent.SubtitleTrackChanged::class)
internal object SubtitleTrackChangedSerializer : KSerializer<SourceEvent.SubtitleTrackChanged>

@Serializer(forClass = SourceEvent.SubtitleTrackRemoved::class)
internal object SubtitleTrackRemovedSerializer : KSerializer<SourceEvent.SubtitleTrackRemoved>

@Serializer(forClass = PlayerEvent.TimeChanged::class)
internal object TimeChangedSerializer : KSerializer<PlayerEvent.TimeChanged>

@Serializer(forClass = PlayerEvent.Unmuted::class)
internal object UnmutedSerializer : KSerializer<PlayerEvent.Unmuted>

@Serializer(forClass = SourceEvent.VideoDownloadQualityChanged::class)
internal object VideoDownloadQualityChangedSerializer : KSerializer<SourceEvent.VideoDownloadQualityChanged>

@Serializer(forClass = PlayerEvent.VideoPlaybackQualityChanged::class)
internal object VideoPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.VideoPlaybackQualityChanged>

@Serializer(forClass = PlayerEvent.VrViewingDirectionChange::class)
internal object VrViewingDirectionChangeSerializer : KSerializer<PlayerEvent.VrViewingDirectionChange>

@Serializer(forClass = PlayerEvent.VrViewingDirectionChanged::class)
internal object VrViewingDirectionChangedSerializer : KSerializer<PlayerEvent.VrViewingDirectionChanged>

@Serializer(forClass = com.bitmovin.player.api.advertising.AdItem::class)
internal object AdItemSerializer : KSerializer<com.bitmovin.player.api.advertising.AdItem>

@Serializer(forClass = com.bitmovin.player.api.advertising.vast.AdSurvey::class)
internal object AdSurveySerializer : KSerializer<com.bitmovin.player.api.advertising.vast.AdSurvey>

@Serializer(forClass = com.bitmovin.player.api.advertising.vast.AdSystem::class)
internal object AdSystemSerializer : KSerializer<com.bitmovin.player.api.advertising.vast.AdSystem>

@Serializer(forClass = com.bitmovin.player.api.advertising.AdTag::class)
internal object AdTagSerializer : KSerializer<com.bitmovin.player.api.advertising.AdTag>

@Serializer(forClass = com.bitmovin.player.api.event.data.AnalyticsLicenseData::class)
internal object AnalyticsLicenseDataSerializer : KSerializer<com.bitmovin.player.api.event.data.AnalyticsLicenseData>

@Serializer(forClass = com.bitmovin.player.api.media.audio.quality.AudioQuality::class)
internal object AudioQualitySerializer : KSerializer<com.bitmovin.player.api.media.audio.quality.AudioQuality>

@Serializer(forClass = com.bitmovin.player.api.media.audio.AudioTrack::class)
internal object AudioTrackSerializer : KSerializer<com.bitmovin.player.api.media.audio.AudioTrack>

@Serializer(forClass = com.bitmovin.player.api.metadata.id3.BinaryFrame::class)
internal object BinaryFrameSerializer : KSerializer<com.bitmovin.player.api.metadata.id3.BinaryFrame>

@Serializer(forClass = com.bitmovin.player.api.buffer.BufferConfig::class)
internal object BufferConfigSerializer : KSerializer<com.bitmovin.player.api.buffer.BufferConfig>

@Serializer(forClass = com.bitmovin.player.api.event.data.CastPayload::class)
internal object CastPayloadSerializer : KSerializer<com.bitmovin.player.api.event.data.CastPayload>

@Serializer(forClass = com.bitmovin.player.api.metadata.id3.ChapterTocFrame::class)
internal object ChapterTocFrameSerializer : KSerializer<com.bitmovin.player.api.metadata.id3.ChapterTocFrame>

@Serializer(forClass = com.bitmovin.player.api.advertising.vast.Creative::class)
internal object CreativeSerializer : KSerializer<com.bitmovin.player.api.advertising.vast.Creative>

@Serializer(forClass = com.bitmovin.player.api.metadata.daterange.DateRangeMetadata::class)
internal object DateRangeMetadataSerializer : KSerializer<com.bitmovin.player.api.metadata.daterange.DateRangeMetadata>

@Serializer(forClass = com.bitmovin.player.api.drm.DrmData::class)
internal object DrmDataSerializer : KSerializer<com.bitmovin.player.api.drm.DrmData>

@Serializer(forClass = com.bitmovin.player.api.metadata.emsg.EventMessage::class)
internal object EventMessageSerializer : KSerializer<com.bitmovin.player.api.metadata.emsg.EventMessage>

@Serializer(forClass = com.bitmovin.player.api.live.LowLatencyConfig::class)
internal object LowLatencyConfigSerializer : KSerializer<com.bitmovin.player.api.live.LowLatencyConfig>

@Serializer(forClass = com.bitmovin.player.api.metadata.Metadata::class)
internal object MetadataSerializer : KSerializer<com.bitmovin.player.api.metadata.Metadata>

@Serializer(forClass = com.bitmovin.player.api.PlaybackConfig::class)
internal object PlaybackConfigSerializer : KSerializer<com.bitmovin.player.api.PlaybackConfig>

@Serializer(forClass = com.bitmovin.player.api.casting.RemoteControlConfig::class)
internal object RemoteControlConfigSerializer : KSerializer<com.bitmovin.player.api.casting.RemoteControlConfig>

@Serializer(forClass = com.bitmovin.player.api.metadata.scte.ScteMessage::class)
internal object ScteMessageSerializer : KSerializer<com.bitmovin.player.api.metadata.scte.ScteMessage>

@Serializer(forClass = com.bitmovin.player.api.ui.StyleConfig::class)
internal object StyleConfigSerializer : KSerializer<com.bitmovin.player.api.ui.StyleConfig>

@Serializer(forClass = com.bitmovin.player.api.live.SynchronizationConfigEntry::class)
internal object SynchronizationConfigEntrySerializer : KSerializer<com.bitmovin.player.api.live.SynchronizationConfigEntry>

@Serializer(forClass = com.bitmovin.player.api.TweaksConfig::class)
internal object TweaksConfigSerializer : KSerializer<com.bitmovin.player.api.TweaksConfig>

@Serializer(forClass = com.bitmovin.player.api.metadata.id3.UrlLinkFrame::class)
internal object UrlLinkFrameSerializer : KSerializer<com.bitmovin.player.api.metadata.id3.UrlLinkFrame>

@Serializer(forClass = com.bitmovin.player.api.media.video.quality.VideoQuality::class)
internal object VideoQualitySerializer : KSerializer<com.bitmovin.player.api.media.video.quality.VideoQuality>

@Serializer(forClass = com.bitmovin.player.api.vr.VrConfig::class)
internal object VrConfigSerializer : KSerializer<com.bitmovin.player.api.vr.VrConfig>

@Serializer(forClass = com.bitmovin.player.api.DeviceDescription.ModelName::class)
internal object DeviceModelNameSerializer : KSerializer<com.bitmovin.player.api.DeviceDescription.ModelName>

@Serializer(forClass = com.bitmovin.player.ads2.DefaultLinearAd::class)
internal object DefaultLinearAdSerializer : KSerializer<com.bitmovin.player.ads2.DefaultLinearAd>

// An IMA ad break through its serializable surrogate.
internal object ImaAdBreakImplSerializer : KSerializer<com.bitmovin.player.ads2.ImaAdBreakImpl> {
    override val descriptor: SerialDescriptor = DefaultImaAdBreakSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: com.bitmovin.player.ads2.ImaAdBreakImpl) {
        val surrogate = with(value) {
            DefaultImaAdBreakSurrogate(
                replaceContentDuration = replaceContentDuration,
                id = id,
                scheduleTime = scheduleTime,
                fallbackTags = fallbackTags,
                position = position,
                skippableAfter = skippableAfter,
                tag = tag,
                currentFallbackIndex = currentFallbackIndex,
                ads = ads,
            )
        }
        encoder.encodeSerializableValue(DefaultImaAdBreakSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): com.bitmovin.player.ads2.ImaAdBreakImpl {
        val it = decoder.decodeSerializableValue(DefaultImaAdBreakSurrogate.serializer())
        return com.bitmovin.player.ads2.ImaAdBreakImpl(
            it.id,
            it.scheduleTime,
            it.replaceContentDuration,
            it.fallbackTags,
            it.position,
            it.skippableAfter,
            it.tag,
            it.currentFallbackIndex,
            it.ads,
        )
    }
}

// A Uri as its string form.
internal object UriSerializer : KSerializer<Uri> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("android.net.Uri", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uri) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): Uri = Uri.parse(decoder.decodeString())
}

// A Bitmap as a base64 PNG.
internal object BitmapSerializer : KSerializer<Bitmap> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("android.graphics.Bitmap", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Bitmap) {
        val bytes = ByteArrayOutputStream().also { value.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        encoder.encodeString(Base64.encodeToString(bytes, Base64.NO_WRAP))
    }

    override fun deserialize(decoder: Decoder): Bitmap {
        val bytes = Base64.decode(decoder.decodeString(), Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}

@Serializer(forClass = com.bitmovin.player.offline.OfflineContent::class)
internal object OfflineContentSerializer : KSerializer<com.bitmovin.player.offline.OfflineContent>

// An offline source config through its surrogate: the downloaded files' places and the DRM key are kept, the url and type are not.
internal object OfflineSourceConfigSerializer : KSerializer<com.bitmovin.player.api.offline.OfflineSourceConfig> {
    override val descriptor: SerialDescriptor = OfflineSourceConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: com.bitmovin.player.api.offline.OfflineSourceConfig) {
        val surrogate = with(value) {
            OfflineSourceConfigSurrogate(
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
                metadata = metadata,
                drmKey = drmId,
                cacheDir = cacheDirectory,
                stateFile = trackStateFile,
                restrictToOffline = isRestrictedToAssetCache,
            )
        }
        encoder.encodeSerializableValue(OfflineSourceConfigSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): com.bitmovin.player.api.offline.OfflineSourceConfig {
        val surrogate = decoder.decodeSerializableValue(OfflineSourceConfigSurrogate.serializer())
        return com.bitmovin.player.api.offline.OfflineSourceConfig(
            "",
            com.bitmovin.player.api.source.SourceType.Progressive,
            surrogate.drmKey,
            java.io.File(surrogate.cacheDirPath.orEmpty()),
            java.io.File(surrogate.stateFilePath.orEmpty()),
            surrogate.restrictToOffline,
        ).apply {
            title = surrogate.title
            description = surrogate.description
            subtitleTracks.addAll(surrogate.subtitleTracks)
            thumbnailTrack = surrogate.thumbnailTrack
            drmConfig = surrogate.drm
            vrConfig = surrogate.vr
            videoCodecPriority = surrogate.videoCodecPriority
            audioCodecPriority = surrogate.audioCodecPriority
            metadata = surrogate.metadata
        }
    }
}

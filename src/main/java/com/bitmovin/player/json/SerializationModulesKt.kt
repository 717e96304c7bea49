/*
 * Builds four lazily created kotlinx.serialization Json instances that share one setup: unknown
 * keys are ignored, default values are encoded, and a polymorphic value's type is recorded under
 * the key jvmType. They differ only in their serializers modules. The player-event instance maps
 * each event, config, track, ad and metadata class to an explicitly named serializer object by
 * exact class through contextual entries. For subclasses it also maps them by serial name under
 * every base a value may be declared as, so JSON written through one declared type can be read
 * back through another. The offline-content, offline and CAF instances register only the few
 * classes their payloads use. The private helper registerPolymorphic repeats one subclass
 * registration across several bases, and each module is built and validated on the first read of
 * its getter, so a conflicting registration fails there.
 */
package com.bitmovin.player.json

import android.graphics.Bitmap
import android.net.Uri
import com.bitmovin.player.ads2.AdBreakConfigBase
import com.bitmovin.player.ads2.DefaultImaAdData
import com.bitmovin.player.ads2.DefaultLinearAd
import com.bitmovin.player.ads2.DefaultOverlayAd
import com.bitmovin.player.ads2.ImaAdBreakImpl
import com.bitmovin.player.ads2.DefaultAdConfig
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdBreakConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdData
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagConfig
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.LinearAd
import com.bitmovin.player.api.advertising.OverlayAd
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import com.bitmovin.player.api.advertising.ima.ImaAdTagConfig
import com.bitmovin.player.api.advertising.vast.AdSurvey
import com.bitmovin.player.api.advertising.vast.AdSystem
import com.bitmovin.player.api.advertising.vast.Advertiser
import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import com.bitmovin.player.api.advertising.vast.VastAdData
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.bitmovin.player.api.metadata.id3.ApicFrame
import com.bitmovin.player.api.metadata.id3.BinaryFrame
import com.bitmovin.player.api.metadata.id3.ChapterFrame
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.CommentFrame
import com.bitmovin.player.api.metadata.id3.GeobFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.metadata.id3.PrivFrame
import com.bitmovin.player.api.metadata.id3.TextInformationFrame
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import com.bitmovin.player.api.metadata.scte.ScteMessage
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.casting.data.caf.CafSourceOptions

import com.bitmovin.player.core.SourceBase
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.serializers.AdBreakFinishedSerializer
import com.bitmovin.player.serializers.AdBreakStartedSerializer
import com.bitmovin.player.serializers.AdClickedSerializer
import com.bitmovin.player.serializers.AdErrorSerializer
import com.bitmovin.player.serializers.AdFinishedSerializer
import com.bitmovin.player.serializers.AdItemSerializer
import com.bitmovin.player.serializers.AdLinearityChangedSerializer
import com.bitmovin.player.serializers.AdManifestLoadSerializer
import com.bitmovin.player.serializers.AdManifestLoadedSerializer
import com.bitmovin.player.serializers.AdQuartileSerializer
import com.bitmovin.player.serializers.AdScheduledSerializer
import com.bitmovin.player.serializers.AdSkippedSerializer
import com.bitmovin.player.serializers.AdStartedSerializer
import com.bitmovin.player.serializers.AdSourceSerializer
import com.bitmovin.player.serializers.AdSurveySerializer
import com.bitmovin.player.serializers.AdSystemSerializer
import com.bitmovin.player.serializers.AdTagSerializer
import com.bitmovin.player.serializers.AdaptationConfigSerializer
import com.bitmovin.player.serializers.AdvertiserSerializer
import com.bitmovin.player.serializers.AdvertisingConfigSerializer
import com.bitmovin.player.serializers.AnalyticsLicenseDataSerializer
import com.bitmovin.player.serializers.ApicFrameSerializer
import com.bitmovin.player.serializers.AudioAddedSerializer
import com.bitmovin.player.serializers.AudioChangedSerializer
import com.bitmovin.player.serializers.AudioDownloadQualityChangedSerializer
import com.bitmovin.player.serializers.AudioPlaybackQualityChangedSerializer
import com.bitmovin.player.serializers.AudioQualitiesChangedSerializer
import com.bitmovin.player.serializers.AudioQualityAddedSerializer
import com.bitmovin.player.serializers.AudioQualityChangedSerializer
import com.bitmovin.player.serializers.AudioQualityRemovedSerializer
import com.bitmovin.player.serializers.AudioQualitySerializer
import com.bitmovin.player.serializers.AudioRemovedSerializer
import com.bitmovin.player.serializers.AudioTrackAddedSerializer
import com.bitmovin.player.serializers.AudioTrackChangedSerializer
import com.bitmovin.player.serializers.AudioTrackRemovedSerializer
import com.bitmovin.player.serializers.AudioTrackSerializer
import com.bitmovin.player.serializers.AudioTracksChangedSerializer
import com.bitmovin.player.serializers.BinaryFrameSerializer
import com.bitmovin.player.serializers.BitmapSerializer
import com.bitmovin.player.serializers.BufferConfigSerializer
import com.bitmovin.player.serializers.BufferMediaTypeConfigSerializer
import com.bitmovin.player.serializers.CafSourceOptionsSerializer
import com.bitmovin.player.serializers.CastAvailableSerializer
import com.bitmovin.player.serializers.CastPausedSerializer
import com.bitmovin.player.serializers.CastPayloadSerializer
import com.bitmovin.player.serializers.CastPlaybackFinishedSerializer
import com.bitmovin.player.serializers.CastPlayingSerializer
import com.bitmovin.player.serializers.CastStartSerializer
import com.bitmovin.player.serializers.CastStartedSerializer
import com.bitmovin.player.serializers.CastStoppedSerializer
import com.bitmovin.player.serializers.CastTimeUpdatedSerializer
import com.bitmovin.player.serializers.CastWaitingForDeviceSerializer
import com.bitmovin.player.serializers.ChapterFrameSerializer
import com.bitmovin.player.serializers.ChapterTocFrameSerializer
import com.bitmovin.player.serializers.CommentFrameSerializer
import com.bitmovin.player.serializers.CreativeSerializer
import com.bitmovin.player.serializers.CueEnterSerializer
import com.bitmovin.player.serializers.CueExitSerializer
import com.bitmovin.player.serializers.DateRangeMetadataSerializer
import com.bitmovin.player.serializers.DefaultAdConfigSerializer
import com.bitmovin.player.serializers.DefaultImaAdBreakConfigSerializer
import com.bitmovin.player.serializers.DefaultImaAdDataSerializer
import com.bitmovin.player.serializers.DefaultLinearAdSerializer
import com.bitmovin.player.serializers.DefaultOverlayAdSerializer
import com.bitmovin.player.serializers.DefaultSourceSerializer
import com.bitmovin.player.serializers.DeviceModelNameSerializer
import com.bitmovin.player.serializers.DeviceNameSerializer
import com.bitmovin.player.serializers.DestroySerializer
import com.bitmovin.player.serializers.DownloadFinishedSerializer
import com.bitmovin.player.serializers.DrmDataParsedSerializer
import com.bitmovin.player.serializers.DrmDataSerializer
import com.bitmovin.player.serializers.DroppedVideoFramesSerializer
import com.bitmovin.player.serializers.DurationChangedSerializer
import com.bitmovin.player.serializers.DvrWindowExceededSerializer
import com.bitmovin.player.serializers.EventMessageSerializer
import com.bitmovin.player.serializers.FullscreenDisabledSerializer
import com.bitmovin.player.serializers.FullscreenEnabledSerializer
import com.bitmovin.player.serializers.FullscreenEnterSerializer
import com.bitmovin.player.serializers.FullscreenExitSerializer
import com.bitmovin.player.serializers.GeobFrameSerializer
import com.bitmovin.player.serializers.ImpressionSerializer
import com.bitmovin.player.serializers.ImaAdBreakImplSerializer
import com.bitmovin.player.serializers.InactiveSerializer
import com.bitmovin.player.serializers.LicenseValidatedSerializer
import com.bitmovin.player.serializers.LicensingConfigSerializer
import com.bitmovin.player.serializers.LiveConfigSerializer
import com.bitmovin.player.serializers.LoadSerializer
import com.bitmovin.player.serializers.LoadedSerializer
import com.bitmovin.player.serializers.LowLatencyConfigSerializer
import com.bitmovin.player.serializers.LowLatencySynchronizationConfigSerializer
import com.bitmovin.player.serializers.MediaTrackRoleSerializer
import com.bitmovin.player.serializers.MetadataEventSerializer
import com.bitmovin.player.serializers.MetadataParsedSerializer
import com.bitmovin.player.serializers.MetadataSerializer
import com.bitmovin.player.serializers.MutedSerializer
import com.bitmovin.player.serializers.OfflineContentSerializer
import com.bitmovin.player.serializers.OfflineSourceConfigSerializer
import com.bitmovin.player.serializers.PausedSerializer
import com.bitmovin.player.serializers.PictureInPictureAvailabilityChangedSerializer
import com.bitmovin.player.serializers.PictureInPictureEnterSerializer
import com.bitmovin.player.serializers.PictureInPictureExitSerializer
import com.bitmovin.player.serializers.PlaybackConfigSerializer
import com.bitmovin.player.serializers.PlaybackFinishedSerializer
import com.bitmovin.player.serializers.PlayerConfigSerializer
import com.bitmovin.player.serializers.PlayerErrorSerializer
import com.bitmovin.player.serializers.PlayerEventActiveSerializer
import com.bitmovin.player.serializers.PlayerWarningSerializer
import com.bitmovin.player.serializers.PlaySerializer
import com.bitmovin.player.serializers.PlayingSerializer
import com.bitmovin.player.serializers.PlaylistTransitionSerializer
import com.bitmovin.player.serializers.PrivFrameSerializer
import com.bitmovin.player.serializers.ReadySerializer
import com.bitmovin.player.serializers.RemoteControlConfigSerializer
import com.bitmovin.player.serializers.RenderFirstFrameSerializer
import com.bitmovin.player.serializers.ScalingModeChangedSerializer
import com.bitmovin.player.serializers.ScteMessageSerializer
import com.bitmovin.player.serializers.SeekPositionSerializer
import com.bitmovin.player.serializers.SeekSerializer
import com.bitmovin.player.serializers.SeekedSerializer
import com.bitmovin.player.serializers.SourceAddedSerializer
import com.bitmovin.player.serializers.SourceConfigSerializer
import com.bitmovin.player.serializers.SourceErrorSerializer
import com.bitmovin.player.serializers.SourceRemovedSerializer
import com.bitmovin.player.serializers.SourceUnloadedEventSerializer
import com.bitmovin.player.serializers.SourceWarningSerializer
import com.bitmovin.player.serializers.StallEndedSerializer
import com.bitmovin.player.serializers.StallStartedSerializer
import com.bitmovin.player.serializers.StyleConfigSerializer
import com.bitmovin.player.serializers.SubtitleAddedSerializer
import com.bitmovin.player.serializers.SubtitleChangedSerializer
import com.bitmovin.player.serializers.SubtitleRemovedSerializer
import com.bitmovin.player.serializers.SubtitleTrackAddedSerializer
import com.bitmovin.player.serializers.SubtitleTrackChangedSerializer
import com.bitmovin.player.serializers.SubtitleTrackRemovedSerializer
import com.bitmovin.player.serializers.SubtitleTrackSerializer
import com.bitmovin.player.serializers.SubtitleTracksChangedSerializer
import com.bitmovin.player.serializers.SynchronizationConfigEntrySerializer
import com.bitmovin.player.serializers.TextInformationFrameSerializer
import com.bitmovin.player.serializers.ThumbnailSerializer
import com.bitmovin.player.serializers.ThumbnailTrackSerializer
import com.bitmovin.player.serializers.TimeChangedSerializer
import com.bitmovin.player.serializers.TimeShiftSerializer
import com.bitmovin.player.serializers.TimeShiftedSerializer
import com.bitmovin.player.serializers.TweaksConfigSerializer
import com.bitmovin.player.serializers.UniversalAdIdSerializer
import com.bitmovin.player.serializers.UnmutedSerializer
import com.bitmovin.player.serializers.UriSerializer
import com.bitmovin.player.serializers.UrlLinkFrameSerializer
import com.bitmovin.player.serializers.VideoDownloadQualityChangedSerializer
import com.bitmovin.player.serializers.VideoPlaybackQualityChangedSerializer
import com.bitmovin.player.serializers.VideoQualitiesChangedSerializer
import com.bitmovin.player.serializers.VideoQualityAddedSerializer
import com.bitmovin.player.serializers.VideoQualityChangedSerializer
import com.bitmovin.player.serializers.VideoQualityRemovedSerializer
import com.bitmovin.player.serializers.VideoQualitySerializer
import com.bitmovin.player.serializers.VideoSizeChangedSerializer
import com.bitmovin.player.serializers.VrConfigSerializer
import com.bitmovin.player.serializers.VrStereoChangedSerializer
import com.bitmovin.player.serializers.VrViewingDirectionChangeSerializer
import com.bitmovin.player.serializers.VrViewingDirectionChangedSerializer
import com.bitmovin.player.serializers.VrViewingWindowConfigSerializer
import com.bitmovin.player.serializers.ViewingDirectionSerializer
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

/**
 * With no mode argument, lazy is synchronized, so the Json and its module are built once, on the
 * first read of playerEventJson, and concurrent first readers wait for that single build. If
 * building throws, nothing is cached, and every later read runs the build again and throws again.
 * A bad registration below therefore shows up at the first use of player-event serialization, not
 * when this file's class is loaded.
 */
private val playerEventJsonLazy by lazy {
    // Building the Json validates the module against the chosen discriminator. Each polymorphic
    // subclass serializer must describe a concrete, class-like kind rather than a primitive, enum,
    // polymorphic or contextual one, and must not declare an element named jvmType. Otherwise the
    // builder throws IllegalArgumentException inside the lazy initializer above.
    Json {
        // Decoding skips keys that no element of the target descriptor matches instead of
        // throwing. For example, an object with one extra key beside the known ones decodes as if
        // that key were absent.
        ignoreUnknownKeys = true
        // A polymorphic value is written as one flat JSON object. Its jvmType key holds the serial
        // name of the chosen subclass serializer, and that serializer's fields follow. On decode,
        // jvmType is looked up among the subclasses registered for the declared base, and a name
        // not found there throws SerializationException. All four instances use this same key.
        classDiscriminator = "jvmType"
        // For serializers that consult this setting, properties equal to their declared default
        // are still written. The JSON then carries every such field explicitly, and a decoder
        // never has to fill those fields from its own defaults.
        encodeDefaults = true
        // Contextual entries map one exact class to a serializer; that serializer is returned when
        // a serializer looks the class up at runtime, for example for a @Contextual property.
        // Polymorphic entries map a serial name to a subclass serializer within a base class's
        // scope. Registering a class again with an equal serializer is accepted. The build throws
        // if an already registered class gets a different serializer, or if two subclasses under
        // the same base share one serial name.
        serializersModule = SerializersModule {
            // Each event class is registered here by exact class, and the same serializer object
            // is registered again further down as a polymorphic subclass of Event plus either
            // PlayerEvent or SourceEvent. Used through this contextual entry, the serializer
            // writes no jvmType key. Through a polymorphic base, the same fields are written with
            // jvmType added.
            contextual(PlayerEvent.AdBreakStarted::class, AdBreakStartedSerializer)
            contextual(PlayerEvent.AdBreakFinished::class, AdBreakFinishedSerializer)
            contextual(PlayerEvent.AdError::class, AdErrorSerializer)
            contextual(PlayerEvent.AdStarted::class, AdStartedSerializer)
            contextual(PlayerEvent.AdClicked::class, AdClickedSerializer)
            contextual(PlayerEvent.AdFinished::class, AdFinishedSerializer)
            contextual(PlayerEvent.AdLinearityChanged::class, AdLinearityChangedSerializer)
            contextual(PlayerEvent.AdManifestLoad::class, AdManifestLoadSerializer)
            contextual(PlayerEvent.AdManifestLoaded::class, AdManifestLoadedSerializer)
            contextual(PlayerEvent.AdQuartile::class, AdQuartileSerializer)
            contextual(PlayerEvent.AdScheduled::class, AdScheduledSerializer)
            contextual(PlayerEvent.AdSkipped::class, AdSkippedSerializer)
            contextual(PlayerEvent.AudioPlaybackQualityChanged::class, AudioPlaybackQualityChangedSerializer)
            contextual(PlayerEvent.CastAvailable::class, CastAvailableSerializer)
            contextual(PlayerEvent.CastPaused::class, CastPausedSerializer)
            contextual(PlayerEvent.CastPlaybackFinished::class, CastPlaybackFinishedSerializer)
            contextual(PlayerEvent.CastPlaying::class, CastPlayingSerializer)
            contextual(PlayerEvent.CastStarted::class, CastStartedSerializer)
            contextual(PlayerEvent.CastStart::class, CastStartSerializer)
            contextual(PlayerEvent.CastStopped::class, CastStoppedSerializer)
            contextual(PlayerEvent.CastTimeUpdated::class, CastTimeUpdatedSerializer)
            contextual(PlayerEvent.CastWaitingForDevice::class, CastWaitingForDeviceSerializer)
            contextual(PlayerEvent.CueEnter::class, CueEnterSerializer)
            contextual(PlayerEvent.CueExit::class, CueExitSerializer)
            contextual(PlayerEvent.Destroy::class, DestroySerializer)
            contextual(PlayerEvent.DroppedVideoFrames::class, DroppedVideoFramesSerializer)
            contextual(PlayerEvent.DvrWindowExceeded::class, DvrWindowExceededSerializer)
            // PlayerEvent.Error and the next entry, PlayerEvent.Warning, share simple names with
            // SourceEvent.Error and SourceEvent.Warning. As contextual keys they are distinct
            // classes and do not clash. Under the shared Event base further down, however, their
            // serializers' serial names must differ.
            contextual(PlayerEvent.Error::class, PlayerErrorSerializer)
            contextual(PlayerEvent.Warning::class, PlayerWarningSerializer)
            contextual(PlayerEvent.FullscreenEnabled::class, FullscreenEnabledSerializer)
            contextual(PlayerEvent.FullscreenDisabled::class, FullscreenDisabledSerializer)
            contextual(PlayerEvent.FullscreenEnter::class, FullscreenEnterSerializer)
            contextual(PlayerEvent.FullscreenExit::class, FullscreenExitSerializer)
            contextual(PlayerEvent.Impression::class, ImpressionSerializer)
            contextual(PlayerEvent.LicenseValidated::class, LicenseValidatedSerializer)
            // PlayerEvent.Metadata is a different class from the imported Metadata, which is
            // registered near the end of this list with MetadataSerializer, so both contextual
            // entries coexist.
            contextual(PlayerEvent.Metadata::class, MetadataEventSerializer)
            contextual(PlayerEvent.Muted::class, MutedSerializer)
            contextual(
                PlayerEvent.PictureInPictureAvailabilityChanged::class,
                PictureInPictureAvailabilityChangedSerializer,
            )
            contextual(PlayerEvent.PictureInPictureEnter::class, PictureInPictureEnterSerializer)
            contextual(PlayerEvent.PictureInPictureExit::class, PictureInPictureExitSerializer)
            contextual(PlayerEvent.PlaybackFinished::class, PlaybackFinishedSerializer)
            // Contextual lookup keys on the class alone, so the serializer object's name plays no
            // part in it. For the polymorphic registration below, only the serializer descriptor's
            // serial name counts.
            contextual(PlayerEvent.Active::class, PlayerEventActiveSerializer)
            contextual(PlayerEvent.Inactive::class, InactiveSerializer)
            contextual(PlayerEvent.SourceAdded::class, SourceAddedSerializer)
            contextual(PlayerEvent.SourceRemoved::class, SourceRemovedSerializer)
            contextual(PlayerEvent.Play::class, PlaySerializer)
            contextual(PlayerEvent.Playing::class, PlayingSerializer)
            contextual(PlayerEvent.Paused::class, PausedSerializer)
            contextual(PlayerEvent.PlaylistTransition::class, PlaylistTransitionSerializer)
            contextual(PlayerEvent.Ready::class, ReadySerializer)
            contextual(PlayerEvent.RenderFirstFrame::class, RenderFirstFrameSerializer)
            // Seek and Seeked, like TimeShift and TimeShifted further on, are separate classes
            // with separate serializers. Under Event and PlayerEvent below, their serial names
            // must stay distinct.
            contextual(PlayerEvent.Seek::class, SeekSerializer)
            contextual(PlayerEvent.Seeked::class, SeekedSerializer)
            contextual(PlayerEvent.StallEnded::class, StallEndedSerializer)
            contextual(PlayerEvent.StallStarted::class, StallStartedSerializer)
            contextual(PlayerEvent.TimeChanged::class, TimeChangedSerializer)
            contextual(PlayerEvent.TimeShift::class, TimeShiftSerializer)
            contextual(PlayerEvent.TimeShifted::class, TimeShiftedSerializer)
            contextual(PlayerEvent.Unmuted::class, UnmutedSerializer)
            contextual(PlayerEvent.VideoPlaybackQualityChanged::class, VideoPlaybackQualityChangedSerializer)
            contextual(PlayerEvent.VideoSizeChanged::class, VideoSizeChangedSerializer)
            contextual(PlayerEvent.VrStereoChanged::class, VrStereoChangedSerializer)
            contextual(PlayerEvent.VrViewingDirectionChanged::class, VrViewingDirectionChangedSerializer)
            // VrViewingDirectionChange, registered after VrViewingDirectionChanged, is a separate
            // class with its own serializer. Both land under Event and PlayerEvent below, so their
            // serial names must not match.
            contextual(PlayerEvent.VrViewingDirectionChange::class, VrViewingDirectionChangeSerializer)
            contextual(PlayerEvent.ScalingModeChanged::class, ScalingModeChangedSerializer)
            // Source events start here. Below they are registered under Event and SourceEvent but
            // never under PlayerEvent. JSON whose jvmType names a source event therefore decodes
            // through a property typed Event or SourceEvent, and fails with SerializationException
            // through one typed PlayerEvent.
            contextual(SourceEvent.AudioAdded::class, AudioAddedSerializer)
            contextual(SourceEvent.AudioTrackAdded::class, AudioTrackAddedSerializer)
            contextual(SourceEvent.AudioTrackChanged::class, AudioTrackChangedSerializer)
            contextual(SourceEvent.AudioChanged::class, AudioChangedSerializer)
            contextual(SourceEvent.AudioTracksChanged::class, AudioTracksChangedSerializer)
            contextual(SourceEvent.AudioDownloadQualityChanged::class, AudioDownloadQualityChangedSerializer)
            contextual(SourceEvent.AudioQualityChanged::class, AudioQualityChangedSerializer)
            contextual(SourceEvent.AudioQualityAdded::class, AudioQualityAddedSerializer)
            contextual(SourceEvent.AudioQualityRemoved::class, AudioQualityRemovedSerializer)
            contextual(SourceEvent.AudioQualitiesChanged::class, AudioQualitiesChangedSerializer)
            contextual(SourceEvent.AudioRemoved::class, AudioRemovedSerializer)
            contextual(SourceEvent.AudioTrackRemoved::class, AudioTrackRemovedSerializer)
            contextual(SourceEvent.DownloadFinished::class, DownloadFinishedSerializer)
            contextual(SourceEvent.DrmDataParsed::class, DrmDataParsedSerializer)
            contextual(SourceEvent.DurationChanged::class, DurationChangedSerializer)
            contextual(SourceEvent.Error::class, SourceErrorSerializer)
            contextual(SourceEvent.Warning::class, SourceWarningSerializer)
            contextual(SourceEvent.Load::class, LoadSerializer)
            contextual(SourceEvent.Loaded::class, LoadedSerializer)
            contextual(SourceEvent.Unloaded::class, SourceUnloadedEventSerializer)
            contextual(SourceEvent.MetadataParsed::class, MetadataParsedSerializer)
            contextual(SourceEvent.SubtitleTrackAdded::class, SubtitleTrackAddedSerializer)
            contextual(SourceEvent.SubtitleAdded::class, SubtitleAddedSerializer)
            contextual(SourceEvent.SubtitleTrackChanged::class, SubtitleTrackChangedSerializer)
            contextual(SourceEvent.SubtitleChanged::class, SubtitleChangedSerializer)
            contextual(SourceEvent.SubtitleTrackRemoved::class, SubtitleTrackRemovedSerializer)
            contextual(SourceEvent.SubtitleRemoved::class, SubtitleRemovedSerializer)
            contextual(SourceEvent.SubtitleTracksChanged::class, SubtitleTracksChangedSerializer)
            contextual(SourceEvent.VideoDownloadQualityChanged::class, VideoDownloadQualityChangedSerializer)
            contextual(SourceEvent.VideoQualityChanged::class, VideoQualityChangedSerializer)
            contextual(SourceEvent.VideoQualityAdded::class, VideoQualityAddedSerializer)
            contextual(SourceEvent.VideoQualityRemoved::class, VideoQualityRemovedSerializer)
            contextual(SourceEvent.VideoQualitiesChanged::class, VideoQualitiesChangedSerializer)
            // A contextual lookup of the Event type returns a polymorphic serializer rather than a
            // concrete one. On encode it writes jvmType plus the subclass's fields; on decode it
            // dispatches to whichever subclass serializer the Event scope below registers under
            // that name. Example: a PlayerEvent.Seek handled through this entry goes to
            // SeekSerializer, and jvmType carries that serializer's serial name.
            contextual(Event::class, PolymorphicSerializer(Event::class))
            // PlayerEvent and SourceEvent each get a polymorphic serializer that dispatches only
            // within its own scope. The PlayerEvent scope holds the 65 player events registered
            // below, the SourceEvent scope the 33 source events, and the Event scope all 98.
            contextual(PlayerEvent::class, PolymorphicSerializer(PlayerEvent::class))
            contextual(SourceEvent::class, PolymorphicSerializer(SourceEvent::class))
            // SourceBase maps to DefaultSourceSerializer, the same object registered further down
            // as the polymorphic subclass under both SourceBase and Source.
            contextual(SourceBase::class, DefaultSourceSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            contextual(MediaTrackRole::class, MediaTrackRoleSerializer)
            // VideoQuality here and AudioQuality a few lines down reuse their serializer objects
            // as the two subclasses of Quality further below.
            contextual(VideoQuality::class, VideoQualitySerializer)
            contextual(AudioTrack::class, AudioTrackSerializer)
            contextual(Thumbnail::class, ThumbnailSerializer)
            contextual(ViewingDirection::class, ViewingDirectionSerializer)
            // Of the config classes in the following lines, only OfflineSourceConfig also appears
            // in a polymorphic scope here, under SourceConfig. The others are reachable in this
            // instance only by exact class through their contextual entries.
            contextual(PlayerConfig::class, PlayerConfigSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(AudioQuality::class, AudioQualitySerializer)
            // android.net.Uri, and android.graphics.Bitmap further down, have no serializer of
            // their own in kotlinx.serialization. These contextual entries are where serializers
            // in this instance can find one for them.
            contextual(Uri::class, UriSerializer)
            contextual(StyleConfig::class, StyleConfigSerializer)
            contextual(PlaybackConfig::class, PlaybackConfigSerializer)
            contextual(LicensingConfig::class, LicensingConfigSerializer)
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(RemoteControlConfig::class, RemoteControlConfigSerializer)
            contextual(AdaptationConfig::class, AdaptationConfigSerializer)
            contextual(LiveConfig::class, LiveConfigSerializer)
            contextual(TweaksConfig::class, TweaksConfigSerializer)
            contextual(BufferConfig::class, BufferConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(AdItem::class, AdItemSerializer)
            contextual(LowLatencyConfig::class, LowLatencyConfigSerializer)
            contextual(SynchronizationConfigEntry::class, SynchronizationConfigEntrySerializer)
            // ModelName and DeviceName are also the two subclasses of DeviceDescription below,
            // with the same serializer objects.
            contextual(DeviceDescription.ModelName::class, DeviceModelNameSerializer)
            contextual(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            contextual(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(AdSource::class, AdSourceSerializer)
            contextual(LowLatencySynchronizationConfig::class, LowLatencySynchronizationConfigSerializer)
            contextual(Bitmap::class, BitmapSerializer)
            contextual(SeekPosition::class, SeekPositionSerializer)
            // This entry covers the exact class ImaAdBreakImpl. The same serializer is also
            // reachable by jvmType through the eight ad bases listed further down.
            contextual(ImaAdBreakImpl::class, ImaAdBreakImplSerializer)
            contextual(AdTag::class, AdTagSerializer)
            // DefaultAdConfig's serializer is reused below for its only polymorphic registration,
            // under AdConfig.
            contextual(DefaultAdConfig::class, DefaultAdConfigSerializer)
            // The class AdBreakConfigBase maps to DefaultImaAdBreakConfigSerializer. That pair is
            // reused further down under six bases, AdBreakConfigBase itself among them.
            contextual(AdBreakConfigBase::class, DefaultImaAdBreakConfigSerializer)
            // DefaultImaAdData's serializer is also the only subclass under both AdData and
            // VastAdData below. DefaultLinearAd and DefaultOverlayAd likewise reappear under Ad
            // and under LinearAd or OverlayAd respectively.
            contextual(DefaultImaAdData::class, DefaultImaAdDataSerializer)
            contextual(DefaultLinearAd::class, DefaultLinearAdSerializer)
            contextual(DefaultOverlayAd::class, DefaultOverlayAdSerializer)
            contextual(AdSystem::class, AdSystemSerializer)
            contextual(Advertiser::class, AdvertiserSerializer)
            // AdvertisingConfig with AdvertisingConfigSerializer is registered a second time here.
            // The builder accepts this because the provider compares equal to the earlier one, so
            // both entries must keep naming the same serializer, or building the module throws.
            contextual(AdvertisingConfig::class, AdvertisingConfigSerializer)
            contextual(Creative::class, CreativeSerializer)
            contextual(UniversalAdId::class, UniversalAdIdSerializer)
            contextual(AdSurvey::class, AdSurveySerializer)
            contextual(AnalyticsLicenseData::class, AnalyticsLicenseDataSerializer)
            contextual(DrmData::class, DrmDataSerializer)
            // Seven ID3 frame classes get contextual entries from here on. TextInformationFrame
            // and UrlLinkFrame appear only in the polymorphic registrations below, so in this
            // instance they resolve by jvmType through Metadata.Entry or Id3Frame, but not by a
            // contextual lookup of their exact class.
            contextual(ApicFrame::class, ApicFrameSerializer)
            contextual(BinaryFrame::class, BinaryFrameSerializer)
            contextual(ChapterFrame::class, ChapterFrameSerializer)
            contextual(ChapterTocFrame::class, ChapterTocFrameSerializer)
            contextual(CommentFrame::class, CommentFrameSerializer)
            // DateRangeMetadata, EventMessage and ScteMessage are also subclasses of
            // Metadata.Entry below, but unlike the ID3 frames they are not subclasses of Id3Frame.
            contextual(DateRangeMetadata::class, DateRangeMetadataSerializer)
            contextual(EventMessage::class, EventMessageSerializer)
            contextual(GeobFrame::class, GeobFrameSerializer)
            contextual(PrivFrame::class, PrivFrameSerializer)
            contextual(ScteMessage::class, ScteMessageSerializer)
            // Metadata has only this contextual entry. Its nested type Metadata.Entry is the base
            // of the polymorphic scope right after.
            contextual(Metadata::class, MetadataSerializer)
            contextual(CastPayload::class, CastPayloadSerializer)

            // Registrations under one base accumulate. This block and the ID3 frame calls that
            // follow both fill the same Metadata.Entry scope, so every serial name across both
            // groups must differ.
            polymorphic(Metadata.Entry::class) {
                subclass(DateRangeMetadata::class, DateRangeMetadataSerializer)
                subclass(EventMessage::class, EventMessageSerializer)
                subclass(ScteMessage::class, ScteMessageSerializer)
            }

            // Each ID3 frame goes under both Metadata.Entry and Id3Frame, so a list of
            // Metadata.Entry values and a property typed Id3Frame both resolve the frame's
            // jvmType. The three entries in the block above are not under Id3Frame, so their
            // jvmType fails to decode as Id3Frame.
            registerPolymorphic(ApicFrame::class, ApicFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            registerPolymorphic(BinaryFrame::class, BinaryFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            registerPolymorphic(ChapterFrame::class, ChapterFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            registerPolymorphic(
                ChapterTocFrame::class,
                ChapterTocFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class,
            )
            registerPolymorphic(CommentFrame::class, CommentFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            registerPolymorphic(GeobFrame::class, GeobFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            registerPolymorphic(PrivFrame::class, PrivFrameSerializer, Metadata.Entry::class, Id3Frame::class)
            registerPolymorphic(
                TextInformationFrame::class,
                TextInformationFrameSerializer,
                Metadata.Entry::class,
                Id3Frame::class,
            )
            // This is the last of the nine ID3 frames. Together with the block above,
            // Metadata.Entry ends up with twelve subclasses and Id3Frame with nine.
            registerPolymorphic(UrlLinkFrame::class, UrlLinkFrameSerializer, Metadata.Entry::class, Id3Frame::class)

            // A value declared as DeviceDescription is written with the jvmType of ModelName or
            // DeviceName. Any other name under this base fails to decode.
            polymorphic(DeviceDescription::class) {
                subclass(DeviceDescription.ModelName::class, DeviceModelNameSerializer)
                subclass(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            }

            // Both ad implementations share the Ad scope, so their serial names must differ. The
            // OverlayAd and LinearAd scopes hold only DefaultOverlayAd and DefaultLinearAd
            // respectively.
            registerPolymorphic(DefaultOverlayAd::class, DefaultOverlayAdSerializer, Ad::class, OverlayAd::class)
            registerPolymorphic(DefaultLinearAd::class, DefaultLinearAdSerializer, Ad::class, LinearAd::class)

            // ImaAdBreakImpl is decodable through any of these eight bases, so properties typed
            // AdConfig, AdBreak, ImaAdBreak or AdBreakConfigBase all resolve the same jvmType
            // entry. Under AdConfig it sits beside DefaultAdConfig and AdBreakConfigBase,
            // and under AdBreakConfigBase beside AdBreakConfigBase itself. These serializers'
            // serial names must all differ.
            registerPolymorphic(
                ImaAdBreakImpl::class,
                ImaAdBreakImplSerializer,
                AdConfig::class,
                AdBreak::class,
                AdTagConfig::class,
                AdBreakConfig::class,
                ImaAdTagConfig::class,
                ImaAdBreakConfig::class,
                ImaAdBreak::class,
                AdBreakConfigBase::class,
            )
            // DefaultAdConfig resolves only through AdConfig. Decoding its jvmType through
            // AdBreak, AdTagConfig or any other ad base throws, because no entry exists there.
            // Within AdConfig it is one of three subclasses, with ImaAdBreakImpl and
            // AdBreakConfigBase.
            registerPolymorphic(DefaultAdConfig::class, DefaultAdConfigSerializer, AdConfig::class)
            // AdBreakConfigBase goes under six of the eight bases that ImaAdBreakImpl uses, but
            // not under AdBreak or ImaAdBreak. A property typed AdBreak or ImaAdBreak therefore
            // decodes only ImaAdBreakImpl's jvmType.
            registerPolymorphic(
                AdBreakConfigBase::class,
                DefaultImaAdBreakConfigSerializer,
                AdConfig::class,
                AdTagConfig::class,
                AdBreakConfig::class,
                ImaAdTagConfig::class,
                ImaAdBreakConfig::class,
                AdBreakConfigBase::class,
            )
            // DefaultImaAdData is the sole subclass under AdData, and separately under VastAdData
            // below. A jvmType naming anything else fails under either base.
            polymorphic(AdData::class) {
                subclass(DefaultImaAdData::class, DefaultImaAdDataSerializer)
            }
            polymorphic(VastAdData::class) {
                subclass(DefaultImaAdData::class, DefaultImaAdDataSerializer)
            }
            // A source (SourceBase) resolves through both SourceBase and Source with the same serializer.
            registerPolymorphic(SourceBase::class, DefaultSourceSerializer, SourceBase::class, Source::class)
            // Only OfflineSourceConfig is registered under the SourceConfig base. SourceConfig
            // itself has just its contextual entry above, so polymorphic decoding through
            // SourceConfig succeeds only for OfflineSourceConfig's jvmType.
            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
            // AudioQuality and VideoQuality share the Quality scope, so their serial names must
            // differ. The serializer objects are the same ones their contextual entries above use.
            polymorphic(Quality::class) {
                subclass(AudioQuality::class, AudioQualitySerializer)
                subclass(VideoQuality::class, VideoQualitySerializer)
            }

            // These are the same subclass–serializer pairs as the earlier DeviceDescription block.
            // Re-adding an identical pair under the same base is accepted, so the two blocks must
            // stay identical, or building the module throws.
            polymorphic(DeviceDescription::class) {
                subclass(DeviceDescription.ModelName::class, DeviceModelNameSerializer)
                subclass(DeviceDescription.DeviceName::class, DeviceNameSerializer)
            }

            // Every player event that has a contextual entry above is registered again from here
            // on, in the same order and with the same serializer object, as a subclass of both
            // Event and PlayerEvent. An event added to only one of the two lists would be
            // reachable only by exact class, or only by jvmType.
            registerPolymorphic(
                PlayerEvent.AdBreakStarted::class,
                AdBreakStartedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdBreakFinished::class,
                AdBreakFinishedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // AdError, PlayerEvent.Error and SourceEvent.Error are three different classes, and
            // all three sit in the Event scope, so each needs its own serial name.
            registerPolymorphic(
                PlayerEvent.AdError::class,
                AdErrorSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdStarted::class,
                AdStartedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdClicked::class,
                AdClickedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdFinished::class,
                AdFinishedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdLinearityChanged::class,
                AdLinearityChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdManifestLoad::class,
                AdManifestLoadSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdManifestLoaded::class,
                AdManifestLoadedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdQuartile::class,
                AdQuartileSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdScheduled::class,
                AdScheduledSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.AdSkipped::class,
                AdSkippedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // AudioPlaybackQualityChanged and VideoPlaybackQualityChanged are player events. The
            // download-quality and quality change, add and remove events further down are source
            // events, so a property typed PlayerEvent accepts only the playback ones.
            registerPolymorphic(
                PlayerEvent.AudioPlaybackQualityChanged::class,
                AudioPlaybackQualityChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastAvailable::class,
                CastAvailableSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastPaused::class,
                CastPausedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastPlaybackFinished::class,
                CastPlaybackFinishedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastPlaying::class,
                CastPlayingSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastStarted::class,
                CastStartedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // CastStart, registered right after CastStarted, is a distinct class with its own
            // serializer. Both sit in the Event and PlayerEvent scopes, so their serial names must
            // differ.
            registerPolymorphic(
                PlayerEvent.CastStart::class,
                CastStartSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastStopped::class,
                CastStoppedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastTimeUpdated::class,
                CastTimeUpdatedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CastWaitingForDevice::class,
                CastWaitingForDeviceSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CueEnter::class,
                CueEnterSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.CueExit::class,
                CueExitSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Destroy::class,
                DestroySerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.DroppedVideoFrames::class,
                DroppedVideoFramesSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.DvrWindowExceeded::class,
                DvrWindowExceededSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // Within Event, this entry shares the scope with SourceEvent.Error. Within
            // PlayerEvent, it is the only class named Error.
            registerPolymorphic(
                PlayerEvent.Error::class,
                PlayerErrorSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Warning::class,
                PlayerWarningSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.FullscreenEnabled::class,
                FullscreenEnabledSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.FullscreenDisabled::class,
                FullscreenDisabledSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.FullscreenEnter::class,
                FullscreenEnterSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.FullscreenExit::class,
                FullscreenExitSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Impression::class,
                ImpressionSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.LicenseValidated::class,
                LicenseValidatedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // PlayerEvent.Metadata goes under Event and PlayerEvent here. The Metadata class and
            // its Metadata.Entry subclasses are never in these scopes, so their jvmType values do
            // not decode as events.
            registerPolymorphic(
                PlayerEvent.Metadata::class,
                MetadataEventSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Muted::class,
                MutedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.PictureInPictureAvailabilityChanged::class,
                PictureInPictureAvailabilityChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.PictureInPictureEnter::class,
                PictureInPictureEnterSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.PictureInPictureExit::class,
                PictureInPictureExitSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.PlaybackFinished::class,
                PlaybackFinishedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Active::class,
                PlayerEventActiveSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Inactive::class,
                InactiveSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // SourceAdded and SourceRemoved are player events despite their names. They are
            // registered under PlayerEvent, not SourceEvent, so a property typed SourceEvent
            // rejects their jvmType.
            registerPolymorphic(
                PlayerEvent.SourceAdded::class,
                SourceAddedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.SourceRemoved::class,
                SourceRemovedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Play::class,
                PlaySerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Playing::class,
                PlayingSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Paused::class,
                PausedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.PlaylistTransition::class,
                PlaylistTransitionSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Ready::class,
                ReadySerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.RenderFirstFrame::class,
                RenderFirstFrameSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Seek::class,
                SeekSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Seeked::class,
                SeekedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.StallEnded::class,
                StallEndedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.StallStarted::class,
                StallStartedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.TimeChanged::class,
                TimeChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // TimeShift here and TimeShifted next are separate subclasses in both scopes, each
            // decoded by its own serializer.
            registerPolymorphic(
                PlayerEvent.TimeShift::class,
                TimeShiftSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.TimeShifted::class,
                TimeShiftedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.Unmuted::class,
                UnmutedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.VideoPlaybackQualityChanged::class,
                VideoPlaybackQualityChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.VideoSizeChanged::class,
                VideoSizeChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.VrStereoChanged::class,
                VrStereoChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            registerPolymorphic(
                PlayerEvent.VrViewingDirectionChanged::class,
                VrViewingDirectionChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // VrViewingDirectionChange sits next to VrViewingDirectionChanged in the Event and
            // PlayerEvent scopes. The jvmType alone decides which serializer decodes an object.
            registerPolymorphic(
                PlayerEvent.VrViewingDirectionChange::class,
                VrViewingDirectionChangeSerializer,
                Event::class,
                PlayerEvent::class,
            )
            // This is the last of the 65 player-event registrations, which match the contextual
            // player-event list above one for one.
            registerPolymorphic(
                PlayerEvent.ScalingModeChanged::class,
                ScalingModeChangedSerializer,
                Event::class,
                PlayerEvent::class,
            )

            // Source events follow the same pattern with SourceEvent as the second base. Each
            // source event with a contextual entry above appears here once, in the same order, for
            // 33 in all.
            registerPolymorphic(
                SourceEvent.AudioAdded::class,
                AudioAddedSerializer,
                Event::class,
                SourceEvent::class,
            )
            // AudioAdded and AudioTrackAdded, like the Changed and Removed pairs and the Subtitle
            // pairs further on, are separate classes with separate serializers, all in one
            // SourceEvent scope.
            registerPolymorphic(
                SourceEvent.AudioTrackAdded::class,
                AudioTrackAddedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioTrackChanged::class,
                AudioTrackChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioChanged::class,
                AudioChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioTracksChanged::class,
                AudioTracksChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioDownloadQualityChanged::class,
                AudioDownloadQualityChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioQualityChanged::class,
                AudioQualityChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioQualityAdded::class,
                AudioQualityAddedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioQualityRemoved::class,
                AudioQualityRemovedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioQualitiesChanged::class,
                AudioQualitiesChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioRemoved::class,
                AudioRemovedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.AudioTrackRemoved::class,
                AudioTrackRemovedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.DownloadFinished::class,
                DownloadFinishedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.DrmDataParsed::class,
                DrmDataParsedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.DurationChanged::class,
                DurationChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            // SourceEvent.Error and SourceEvent.Warning share the Event scope with the player
            // events of the same simple names. Only the serializers' serial names tell them apart
            // in jvmType.
            registerPolymorphic(
                SourceEvent.Error::class,
                SourceErrorSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.Warning::class,
                SourceWarningSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.Load::class,
                LoadSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.Loaded::class,
                LoadedSerializer,
                Event::class,
                SourceEvent::class,
            )
            // SourceEvent.Unloaded is registered with SourceUnloadedEventSerializer, the same
            // object its contextual entry uses.
            registerPolymorphic(
                SourceEvent.Unloaded::class,
                SourceUnloadedEventSerializer,
                Event::class,
                SourceEvent::class,
            )
            // MetadataParsed is a source event and goes under SourceEvent, while
            // PlayerEvent.Metadata is in the PlayerEvent scope. Both share Event.
            registerPolymorphic(
                SourceEvent.MetadataParsed::class,
                MetadataParsedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleTrackAdded::class,
                SubtitleTrackAddedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleAdded::class,
                SubtitleAddedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleTrackChanged::class,
                SubtitleTrackChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleChanged::class,
                SubtitleChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleTrackRemoved::class,
                SubtitleTrackRemovedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleRemoved::class,
                SubtitleRemovedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.SubtitleTracksChanged::class,
                SubtitleTracksChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.VideoDownloadQualityChanged::class,
                VideoDownloadQualityChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.VideoQualityChanged::class,
                VideoQualityChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.VideoQualityAdded::class,
                VideoQualityAddedSerializer,
                Event::class,
                SourceEvent::class,
            )
            registerPolymorphic(
                SourceEvent.VideoQualityRemoved::class,
                VideoQualityRemovedSerializer,
                Event::class,
                SourceEvent::class,
            )
            // This closes the 33 source events, leaving 98 subclasses in the Event scope, all of
            // which need distinct serial names.
            registerPolymorphic(
                SourceEvent.VideoQualitiesChanged::class,
                VideoQualitiesChangedSerializer,
                Event::class,
                SourceEvent::class,
            )
        }
    }
}

/**
 * Each read returns the one lazily built instance. The first read triggers the whole module build
 * above, including its validation.
 */
internal val playerEventJson: Json get() = playerEventJsonLazy

/**
 * This instance has the same three settings and discriminator key as playerEventJson. It has its
 * own lazy holder, so building it neither needs nor triggers the player-event module.
 */
private val offlineContentJsonLazy by lazy {
    Json {
        ignoreUnknownKeys = true
        classDiscriminator = "jvmType"
        encodeDefaults = true
        // The SourceConfig, OfflineSourceConfig, ThumbnailTrack, VrConfig and
        // VrViewingWindowConfig entries reuse the same serializer objects as the player-event
        // instance.
        serializersModule = SerializersModule {
            // OfflineContent has a contextual entry only in this instance, so a contextual lookup
            // of it succeeds only here.
            contextual(OfflineContent::class, OfflineContentSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)

            // Only OfflineSourceConfig is registered under SourceConfig, as in playerEventJson, so
            // polymorphic SourceConfig values use the same jvmType in both.
            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
        }
    }
}

/**
 * This getter is internal, like playerEventJson. Its first read builds this smaller module,
 * whether or not playerEventJson was ever built.
 */
internal val offlineContentJson: Json get() = offlineContentJsonLazy

private val offlineJsonLazy by lazy {
    Json {
        ignoreUnknownKeys = true
        classDiscriminator = "jvmType"
        encodeDefaults = true
        serializersModule = SerializersModule {
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            // SubtitleTrack takes the place that OfflineContent has in offlineContentJson.
            // Otherwise the registrations match that instance entry for entry, including the
            // SourceConfig scope below.
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)

            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
        }
    }
}

/**
 * Unlike the two internal getters above, offlineJson and cafJson are public, so code outside this
 * Kotlin module can use them. Each read returns the single lazily built instance.
 */
val offlineJson: Json get() = offlineJsonLazy

private val cafJsonLazy by lazy {
    Json {
        ignoreUnknownKeys = true
        classDiscriminator = "jvmType"
        encodeDefaults = true
        serializersModule = SerializersModule {
            // The module holds just this one contextual entry and no polymorphic scopes. The
            // jvmType key and the other settings still match the other three instances.
            contextual(CafSourceOptions::class, CafSourceOptionsSerializer)
        }
    }
}

val cafJson: Json get() = cafJsonLazy

// Registers subClass with the given serializer as a polymorphic subclass of every one of baseClasses.
private fun <T : Any> SerializersModuleBuilder.registerPolymorphic(
    subClass: KClass<T>,
    serializer: KSerializer<T>,
    vararg baseClasses: KClass<in T>,
) {
    // Each base gets its own polymorphic block holding the single subclass, and an empty base list
    // registers nothing. KClass<in T> makes the compiler reject any base that is not a supertype
    // of T. Example: passing DefaultLinearAd with Ad and LinearAd expands to two blocks, one under
    // Ad and one under LinearAd, each adding subclass(DefaultLinearAd::class, serializer). Calling
    // it again with an equal serializer is accepted, but a different one for the same subclass and
    // base throws when the module is built.
    baseClasses.forEach { polymorphic(it) { subclass(subClass, serializer) } }
}

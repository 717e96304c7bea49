/*
 * Builds the object graph for a media player in three nested scopes: one player, any number of
 * playlists per player, and any number of sources per playlist. CastPlayerFactoryImpl.create
 * builds the player scope from a context, a PlayerConfig and a LicenseKey, and
 * getPlaylistFactory().create(config) builds a playlist scope on top of it. That playlist's
 * getSourceFactory().create(id, bus) then builds a source scope. Each inner scope reads the outer
 * scope's provider fields directly, so outer singletons such as the state store, event bus and
 * engine are shared downward. Every initialize method must assign its providers in dependency
 * order before any getter is called.
 */
package com.bitmovin.player.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.ads.AdProvider;
import com.bitmovin.player.ads.AdProviderFactory;
import com.bitmovin.player.ads2.AdPlayer;
import com.bitmovin.player.ads2.AdVolumeSynchronizer;
import com.bitmovin.player.ads2.ObservableViewGroup;
import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.audio.AudioQualityProcessor;
import com.bitmovin.player.audio.AudioQualityProcessorFactory;
import com.bitmovin.player.audio2.AudioQualitySelector;
import com.bitmovin.player.audio2.AudioQualitySelectorFactory;
import com.bitmovin.player.audio.AudioQualityTranslator;
import com.bitmovin.player.audio.AudioQualityTranslatorFactory;
import com.bitmovin.player.audio2.CastAudioQualityTracker;
import com.bitmovin.player.audio2.CastAudioQualityTrackerFactory;
import com.bitmovin.player.audiotrack.AudioTrackChangeProcessor;
import com.bitmovin.player.audiotrack.AudioTrackChangeProcessorFactory;
import com.bitmovin.player.audiotrack.AudioTrackNameProvider;
import com.bitmovin.player.audiotrack.AudioTrackNameProviderFactory;
import com.bitmovin.player.audiotrack.AudioTrackSelectionProcessor;
import com.bitmovin.player.audiotrack.AudioTrackSelectionProcessorFactory;
import com.bitmovin.player.audiotrack.AudioTrackTranslator;
import com.bitmovin.player.audiotrack.AudioTrackTranslatorFactory;
import com.bitmovin.player.audiotrack.AvailableAudioTracksProcessor;
import com.bitmovin.player.audiotrack.AvailableAudioTracksProcessorFactory;
import com.bitmovin.player.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.audiotrack.RemoteSelectedAudioTrackProcessorFactory;
import com.bitmovin.player.network2.CustomBandwidthMeter;
import com.bitmovin.player.bandwidth.CustomBandwidthMeterFactory;
import com.bitmovin.player.buffer.BufferConfigTranslator;
import com.bitmovin.player.buffer.BufferConfigTranslatorFactory;
import com.bitmovin.player.buffer.BufferLevelChecker;
import com.bitmovin.player.buffer.BufferLevelCheckerFactory;
import com.bitmovin.player.buffer.BufferSettingsApplier;
import com.bitmovin.player.buffer.BufferSettingsApplierFactory;
import com.bitmovin.player.buffer.BufferSettingsProcessingService;
import com.bitmovin.player.buffer.BufferSettingsProcessingServiceFactory;
import com.bitmovin.player.buffer.SourceBufferApi;
import com.bitmovin.player.buffer.SourceBufferApiFactory;
import com.bitmovin.player.buffer.SourceBufferController;
import com.bitmovin.player.buffer.SourceBufferControllerFactory;
import com.bitmovin.player.buffer.SourceBufferSettings;
import com.bitmovin.player.buffer.SourceBufferSettingsFactory;
import com.bitmovin.player.buffer.StoreBackedBufferApi;
import com.bitmovin.player.buffer.StoreBackedBufferApiFactory;
import com.bitmovin.player.cast.CastAvailableTracksForwarder;
import com.bitmovin.player.cast.CastAvailableTracksForwarderFactory;
import com.bitmovin.player.cast.CastController;
import com.bitmovin.player.cast.CastControllerFactory;
import com.bitmovin.player.cast.CastEventForwarder;
import com.bitmovin.player.cast.CastEventForwarderFactory;
import com.bitmovin.player.cast.CastMediaLoadService;
import com.bitmovin.player.cast.CastMediaLoadServiceFactory;
import com.bitmovin.player.cast.CastMediaLoader;
import com.bitmovin.player.cast.CastMediaLoaderFactory;
import com.bitmovin.player.cast.CastMediaTracker;
import com.bitmovin.player.cast.CastMediaTrackerFactory;
import com.bitmovin.player.cast.CastPlaybackController;
import com.bitmovin.player.cast.CastPlaybackControllerFactory;
import com.bitmovin.player.cast.CastPlaybackCoordinator;
import com.bitmovin.player.cast.CastPlaybackCoordinatorFactory;
import com.bitmovin.player.cast.CastPlayerStateForwarder;
import com.bitmovin.player.cast.CastPlayerStateForwarderFactory;
import com.bitmovin.player.cast.CastSessionListener;
import com.bitmovin.player.cast.CastSessionListenerFactory;
import com.bitmovin.player.cast.CastSourceTracker;
import com.bitmovin.player.cast.CastSourceTrackerFactory;
import com.bitmovin.player.quality.PlaybackQualityTranslator;
import com.bitmovin.player.cast.PlaybackQualityTranslatorFactory;
import com.bitmovin.player.cast.RemoteVolumeProcessingService;
import com.bitmovin.player.cast.RemoteVolumeProcessingServiceFactory;
import com.bitmovin.player.clock.DashClockSource;
import com.bitmovin.player.clock.DashClockSourceFactory;
import com.bitmovin.player.dash.PlayerClockSource;
import com.bitmovin.player.clock.PlayerClockSourceFactory;
import com.bitmovin.player.core.ActivePlaybackController;
import com.bitmovin.player.core.ActivePlaybackControllerFactory;
import com.bitmovin.player.core.BandwidthMeter;
import com.bitmovin.player.core.BandwidthMeterFactory;
import com.bitmovin.player.core.CastControllerFacade;
import com.bitmovin.player.core.CastControllerFacadeFactory;
import com.bitmovin.player.core.DefaultLocalPlayer;
import com.bitmovin.player.core.DefaultLocalPlayerFactory;
import com.bitmovin.player.core.LicenseKey;
import com.bitmovin.player.core.LicenseRegistry;
import com.bitmovin.player.core.LicenseRegistryFactory;
import com.bitmovin.player.core.LiveSeekHandler;
import com.bitmovin.player.core.LiveSeekHandlerFactory;
import com.bitmovin.player.core.LocalPlaybackService;
import com.bitmovin.player.core.LocalPlaybackServiceFactory;
import com.bitmovin.player.core.LocalPlayer;
import com.bitmovin.player.core.MutableSourceList;
import com.bitmovin.player.core.PlaybackControl;
import com.bitmovin.player.core.PlaybackController;
import com.bitmovin.player.core.PlaybackControllerFactory;
import com.bitmovin.player.core.PlaybackEventEmitter;
import com.bitmovin.player.core.PlaybackEventEmitterFactory;
import com.bitmovin.player.core.PlayerSource;
import com.bitmovin.player.core.PlayerSourceFactory;
import com.bitmovin.player.core.PlaylistController;
import com.bitmovin.player.core.PlaylistControllerFactory;
import com.bitmovin.player.core.PlaylistSourceProvider;
import com.bitmovin.player.core.PlaylistSourceProviderFactory;
import com.bitmovin.player.core.PlaylistSourceRegistry;
import com.bitmovin.player.core.PlaylistSourceRegistryFactory;
import com.bitmovin.player.core.RemotePlaybackHandler;
import com.bitmovin.player.core.RemotePlaybackHandlerFactory;
import com.bitmovin.player.core.SeekHandler;
import com.bitmovin.player.core.SeekHandlerFactory;
import com.bitmovin.player.core.SourceController;
import com.bitmovin.player.core.SourceControllerFactory;
import com.bitmovin.player.core.VolumeController;
import com.bitmovin.player.core.VolumeControllerFactory;
import com.bitmovin.player.download.RequestBuilder;
import com.bitmovin.player.download.RequestBuilderFactory;
import com.bitmovin.player.download.ThumbnailDownloader;
import com.bitmovin.player.download.ThumbnailDownloaderFactory;
import com.bitmovin.player.drm.DrmEventTracker;
import com.bitmovin.player.drm.DrmEventTrackerFactory;
import com.bitmovin.player.drm.DrmSessionManagerBuilder;
import com.bitmovin.player.drm.DrmSessionManagerBuilderFactory;
import com.bitmovin.player.drm.DrmSessionManagerCache;
import com.bitmovin.player.drm.DrmSessionManagerCacheFactory;
import com.bitmovin.player.factory2.PlayerErrorReporter;
import com.bitmovin.player.error.PlayerErrorReporterFactory;
import com.bitmovin.player.error.SourceErrorReporter;
import com.bitmovin.player.error.SourceErrorReporterFactory;
import com.bitmovin.player.events.MainPlayerEventBus;
import com.bitmovin.player.event.MainPlayerEventBusFactory;
import com.bitmovin.player.events.PlayerEventBus;
import com.bitmovin.player.event.PlayerEventBusFactory;
import com.bitmovin.player.event.SourceEventBus;
import com.bitmovin.player.event.SourceEventDispatcher;
import com.bitmovin.player.engine.ConfigurableLoadControl;
import com.bitmovin.player.exoplayer.ConfigurableLoadControlFactory;
import com.bitmovin.player.engine.DefaultBitmovinExoPlayer;
import com.bitmovin.player.exoplayer.DefaultBitmovinExoPlayerFactory;
import com.bitmovin.player.imaging.ImageLoader;
import com.bitmovin.player.imaging.ImageLoaderFactory;
import com.bitmovin.player.impression.DefaultImpressionService;
import com.bitmovin.player.impression.DefaultImpressionServiceFactory;
import com.bitmovin.player.lowlatency.TimeServiceLowLatencyApi;
import com.bitmovin.player.latency.TimeServiceLowLatencyApiFactory;
import com.bitmovin.player.license.DefaultLicensingService;
import com.bitmovin.player.licensing.DefaultLicensingServiceFactory;
import com.bitmovin.player.source.DataSourceProvider;
import com.bitmovin.player.loader.DataSourceProviderFactory;
import com.bitmovin.player.loader.LoadErrorHandler;
import com.bitmovin.player.loader.LoadErrorHandlerFactory;
import com.bitmovin.player.loader.MediaSourceBuilder;
import com.bitmovin.player.loader.MediaSourceBuilderFactory;
import com.bitmovin.player.mediasource.MediaSourceLoader;
import com.bitmovin.player.loader.MediaSourceLoaderFactory;
import com.bitmovin.player.main.DefaultPlayer;
import com.bitmovin.player.main.DefaultPlayerFactory;
import com.bitmovin.player.manifest.ManifestMetadataTranslator;
import com.bitmovin.player.manifest.ManifestMetadataTranslatorFactory;
import com.bitmovin.player.manifest.ManifestTagFilter;
import com.bitmovin.player.manifest.ManifestTagFilterFactory;
import com.bitmovin.player.manifest.ManifestTagParser;
import com.bitmovin.player.manifest.ManifestTagParserFactory;
import com.bitmovin.player.manifest.ManifestTagReader;
import com.bitmovin.player.manifest.ManifestTagReaderFactory;
import com.bitmovin.player.media.MediaDataSourceProvider;
import com.bitmovin.player.media.MediaDataSourceProviderFactory;
import com.bitmovin.player.media.MediaEventTracker;
import com.bitmovin.player.media.MediaEventTrackerFactory;
import com.bitmovin.player.source.MediaSourceStateAggregator;
import com.bitmovin.player.media.MediaSourceStateAggregatorFactory;
import com.bitmovin.player.media.MediaTrackRegistry;
import com.bitmovin.player.media.MediaTrackRegistryFactory;
import com.bitmovin.player.media.MediaTrackStateTracker;
import com.bitmovin.player.media.MediaTrackStateTrackerFactory;
import com.bitmovin.player.media.SelectedTrackTracker;
import com.bitmovin.player.media.SelectedTrackTrackerFactory;
import com.bitmovin.player.quality.SourceTrackSelector;
import com.bitmovin.player.media.SourceTrackSelectorFactory;
import com.bitmovin.player.audio.TrackIdRegistry;
import com.bitmovin.player.media.TrackIdRegistryFactory;
import com.bitmovin.player.metadata.DashEventStreamMetadataTranslator;
import com.bitmovin.player.metadata.DashEventStreamMetadataTranslatorFactory;
import com.bitmovin.player.metadata.DefaultMetadataService;
import com.bitmovin.player.metadata.DefaultMetadataServiceFactory;
import com.bitmovin.player.metadata.MetadataEvent;
import com.bitmovin.player.metadata.SourceMetadataTranslator;
import com.bitmovin.player.metadata.SourceMetadataTranslatorFactory;
import com.bitmovin.player.module.AdPlayerProvider;
import com.bitmovin.player.module.AdVolumeSynchronizerProvider;
import com.bitmovin.player.di2.AndroidModule;
import com.bitmovin.player.di2.AssetManagerProvider;
import com.bitmovin.player.module.CastContextProvider;
import com.bitmovin.player.module.CastPlaybackControlProvider;
import com.bitmovin.player.di2.ConfigHolder;
import com.bitmovin.player.module.DashComponentProvider;
import com.bitmovin.player.module.DashEventSinkProvider;
import com.bitmovin.player.di2.HandlerProvider;
import com.bitmovin.player.di2.LooperProvider;
import com.bitmovin.player.module.ManifestMetadataSinkProvider;
import com.bitmovin.player.module.MetadataEventSourceProvider;
import com.bitmovin.player.module.ObservableViewGroupProvider;
import com.bitmovin.player.module.PlaybackControlProvider;
import com.bitmovin.player.module.PlaybackStateProvider;
import com.bitmovin.player.di2.PlayerModule;
import com.bitmovin.player.module.PlayerStateProvider;
import com.bitmovin.player.di2.PreferencesProvider;
import com.bitmovin.player.module.RequestClientProvider;
import com.bitmovin.player.module.SourceEventDispatcherProvider;
import com.bitmovin.player.module.SourceMetadataSinkProvider;
import com.bitmovin.player.di2.VrRendererProvider;
import com.bitmovin.player.preload.ThumbnailPreloader;
import com.bitmovin.player.preload.ThumbnailPreloaderFactory;
import com.bitmovin.player.analytics.ForwardingReadingPeriodTracker;
import com.bitmovin.player.renderer.ForwardingReadingPeriodTrackerFactory;
import com.bitmovin.player.analytics.RendererPeriodIdTracker;
import com.bitmovin.player.analytics.RendererPeriodIdTrackerFactory;
import com.bitmovin.player.source.DataSourceConfigurator;
import com.bitmovin.player.source.DataSourceConfiguratorFactory;
import com.bitmovin.player.source.MediaSourceController;
import com.bitmovin.player.source.MediaSourceControllerFactory;
import com.bitmovin.player.source.SourceDrmService;
import com.bitmovin.player.source.SourceDrmServiceFactory;
import com.bitmovin.player.core.SourceLoadTracker;
import com.bitmovin.player.source.SourceLoadTrackerFactory;
import com.bitmovin.player.state.PlaybackState;
import com.bitmovin.player.state.PlaybackStateStore;
import com.bitmovin.player.state.PlaybackStateStoreFactory;
import com.bitmovin.player.state.PlayerState;
import com.bitmovin.player.state.PlayerStateStore;
import com.bitmovin.player.state.PlayerStateStoreFactory;
import com.bitmovin.player.state.SourceState;
import com.bitmovin.player.state.SourceStateFactory;
import com.bitmovin.player.state.SourceStateStore;
import com.bitmovin.player.state.SourceStateStoreFactory;
import com.bitmovin.player.state.StateStore;
import com.bitmovin.player.state.StateStoreFactory;
import com.bitmovin.player.subtitle.AvailableSubtitleTracksProcessor;
import com.bitmovin.player.subtitle.AvailableSubtitleTracksProcessorFactory;
import com.bitmovin.player.subtitle2.CaptionParser;
import com.bitmovin.player.subtitle.CaptionParserFactory;
import com.bitmovin.player.subtitle2.RemoteSelectedSubtitleTrackProcessor;
import com.bitmovin.player.subtitle.RemoteSelectedSubtitleTrackProcessorFactory;
import com.bitmovin.player.subtitle.SubtitleSelectionProcessor;
import com.bitmovin.player.subtitle.SubtitleSelectionProcessorFactory;
import com.bitmovin.player.subtitle.SubtitleSourceTracker;
import com.bitmovin.player.subtitle.SubtitleSourceTrackerFactory;
import com.bitmovin.player.subtitle.SubtitleTrackSelectionProcessor;
import com.bitmovin.player.subtitle.SubtitleTrackSelectionProcessorFactory;
import com.bitmovin.player.subtitle.SubtitleTrackTranslator;
import com.bitmovin.player.subtitle.SubtitleTrackTranslatorFactory;
import com.bitmovin.player.thumbnail3.DefaultThumbnailService;
import com.bitmovin.player.thumbnail.DefaultThumbnailServiceFactory;
import com.bitmovin.player.thumbnail.ThumbnailAssetLoader;
import com.bitmovin.player.thumbnail.ThumbnailAssetLoaderFactory;
import com.bitmovin.player.thumbnail.ThumbnailDecoder;
import com.bitmovin.player.thumbnail.ThumbnailDecoderFactory;
import com.bitmovin.player.thumbnail.ThumbnailTranslator;
import com.bitmovin.player.thumbnail.ThumbnailTranslatorFactory;
import com.bitmovin.player.time.CastPlaybackTimeTranslator;
import com.bitmovin.player.time.CastPlaybackTimeTranslatorFactory;
import com.bitmovin.player.time.CastTimeSource;
import com.bitmovin.player.time.CastTimeSourceFactory;
import com.bitmovin.player.time.DefaultLiveEdgeProvider;
import com.bitmovin.player.time.DefaultLiveEdgeProviderFactory;
import com.bitmovin.player.time.DefaultPlaybackTimeTranslator;
import com.bitmovin.player.time.DefaultPlaybackTimeTranslatorFactory;
import com.bitmovin.player.time.DurationProcessor;
import com.bitmovin.player.time.DurationProcessorFactory;
import com.bitmovin.player.time.LiveLatencyController;
import com.bitmovin.player.time.LiveLatencyControllerFactory;
import com.bitmovin.player.time.PlaybackTimeProvider;
import com.bitmovin.player.time.PlaybackTimeProviderFactory;
import com.bitmovin.player.time.SeekController;
import com.bitmovin.player.time.SeekControllerFactory;
import com.bitmovin.player.time.SeekManager;
import com.bitmovin.player.time.SeekManagerFactory;
import com.bitmovin.player.time.SourceTimelineService;
import com.bitmovin.player.time.SourceTimelineServiceFactory;
import com.bitmovin.player.time.TimeChangedEventEmittingService;
import com.bitmovin.player.time.TimeChangedEventEmittingServiceFactory;
import com.bitmovin.player.timer.ThumbnailProvider;
import com.bitmovin.player.timing.ThumbnailProviderFactory;
import com.bitmovin.player.timer.TimerProvider;
import com.bitmovin.player.timing.TimerProviderFactory;
import com.bitmovin.player.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.trackselection.AdaptiveTrackSelectionFactoryProvider;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.trackselection.CodecTrackSelectorFactory;
import com.bitmovin.player.trackselection.TrackSelectionOverrider;
import com.bitmovin.player.trackselection.TrackSelectionOverriderFactory;
import com.bitmovin.player.transition.PlaylistTransitionController;
import com.bitmovin.player.transition.PlaylistTransitionControllerFactory;
import com.bitmovin.player.factory3.PlaylistTransitionTracker;
import com.bitmovin.player.transition.PlaylistTransitionTrackerFactory;
import com.bitmovin.player.util.BackgroundExecutor;
import com.bitmovin.player.util.BackgroundExecutorFactory;
import com.bitmovin.player.util.ComponentFactory;
import com.bitmovin.player.util.ComponentFactoryProvider;
import com.bitmovin.player.util.CompositeEventSink;
import com.bitmovin.player.util.ContextDisplaySizeProvider;
import com.bitmovin.player.util.ContextDisplaySizeProviderFactory;
import com.bitmovin.player.util.DeviceClock;
import com.bitmovin.player.util.DeviceClockFactory;
import com.bitmovin.player.util.EventSink;
import com.bitmovin.player.util.ScopeProviderFactory;
import com.bitmovin.player.util.ScopeProviderImpl;
import com.bitmovin.player.videoquality.AvailableVideoQualityProcessor;
import com.bitmovin.player.video.AvailableVideoQualityProcessorFactory;
import com.bitmovin.player.videoquality.CastVideoQualityTracker;
import com.bitmovin.player.videoquality.CastVideoQualityTrackerFactory;
import com.bitmovin.player.videoquality.VideoFrameRateCounter;
import com.bitmovin.player.video.VideoFrameRateCounterFactory;
import com.bitmovin.player.video.VideoQualitySelectionProcessor;
import com.bitmovin.player.video.VideoQualitySelectionProcessorFactory;
import com.bitmovin.player.video.VideoQualityTranslator;
import com.bitmovin.player.video.VideoQualityTranslatorFactory;
import com.bitmovin.player.videoquality.VideoTrackSelection;
import com.bitmovin.player.videoquality.VideoTrackSelectionFactory;
import com.bitmovin.player.vr.StereoTrackingVrApi;
import com.bitmovin.player.vr.StereoTrackingVrApiFactory;
import com.bitmovin.player.vr.VrPlaybackController;
import com.bitmovin.player.vr.VrPlaybackControllerFactory;
import com.bitmovin.player.vr.VrRendererHolder;
import com.bitmovin.player.vr.VrRendererHolderFactory;
import com.bitmovin.player.vr.VrStateHolder;
import com.bitmovin.player.vr.VrStateHolderFactory;

/**
 * Wires the player, playlist and source scopes together. Every scope keeps its bindings as
 * providers; scoped ones are cached so each binding is created once per scope.
 */
public final class PlayerComponentFactory {
  /**
   * Each call returns a new, stateless factory. Two player scopes built through separate calls, or
   * through two create calls on one factory, share no bindings at all.
   */
  public static CastPlayerApi.CastPlayerFactory getInstance() {
    return new PlayerComponentFactory.CastPlayerFactoryImpl();
  }

  /** Player scope: lives as long as the player instance. */
  private static final class PlayerComponentImpl implements CastPlayerApi {
    /**
     * Wraps the caller's config exactly as given. The playlist and source scopes read this same
     * field through their component reference, for example for playback state, live edge, DRM and
     * subtitle translation.
     */
    private javax.inject.Provider<PlayerConfig> playerConfigProvider;

    /**
     * One bus per player, built on the player's Handler. Playlist services publish to it directly,
     * and each source scope pairs it with that source's own bus inside SourceEventDispatcher.
     */
    private javax.inject.Provider<PlayerEventBus> playerEventBusProvider;

    /**
     * Holds the caller's Context. Looper, Handler, SharedPreferences, AssetManager, the cast
     * context and several source-level services all obtain it through this provider.
     */
    private javax.inject.Provider<Context> contextProvider;

    /**
     * Derived from the context through AndroidModule. Because it is cached, the Handler built from
     * it, and through that both event buses, share one looper for the player's lifetime.
     */
    private javax.inject.Provider<Looper> looperProvider;

    /**
     * Single cached Handler. It feeds both PlayerEventBus and MainPlayerEventBus, the cast
     * controllers and the playlist track selectors, so all of them post to the same looper.
     */
    private javax.inject.Provider<Handler> handlerProvider;

    /**
     * Root store of the state hierarchy. PlayerStateStore wraps it, each playlist's
     * PlaybackStateStore wraps that, and each source's SourceStateStore wraps the playlist's
     * store.
     */
    private javax.inject.Provider<StateStore> stateStoreProvider;

    private javax.inject.Provider<PlayerState> playerStateProvider;

    /**
     * Built from the root StateStore plus the initial PlayerState. With two playlists on one
     * player, both PlaybackStateStores are built over this one cached instance.
     */
    private javax.inject.Provider<PlayerStateStore> playerStateStoreProvider;

    /**
     * One meter per player. Player, playlist and source services all receive this same provider,
     * so they observe a single shared instance once it is first built.
     */
    private javax.inject.Provider<BandwidthMeter> bandwidthMeterProvider;

    private javax.inject.Provider<PlayerErrorReporter> playerErrorReporterProvider;

    /**
     * One cached instance per player, handed to services in every scope. Playlists and sources
     * never create their own; they read component.scopeProviderImplProvider.
     */
    private javax.inject.Provider<ScopeProviderImpl> scopeProviderImplProvider;

    /**
     * Wraps the caller's key as given. It is read here by the licensing service and by the
     * playlist-scope impression service.
     */
    private javax.inject.Provider<LicenseKey> licenseKeyProvider;

    private javax.inject.Provider<LicenseRegistry> licenseRegistryProvider;

    /**
     * Combines the scope provider, event bus, key, meter, error reporter and license registry. The
     * registry instance is the same one the playlist impression service later receives.
     */
    private javax.inject.Provider<DefaultLicensingService> defaultLicensingServiceProvider;

    private javax.inject.Provider<StoreBackedBufferApi> storeBackedBufferApiProvider;

    /**
     * Shared by the codec selector built here and by each playlist's video and audio quality
     * selectors, which all receive this one cached instance.
     */
    private javax.inject.Provider<AdaptiveTrackSelection.Factory> adaptiveTrackSelectionFactoryProvider;

    private javax.inject.Provider<CodecTrackSelector> codecTrackSelectorProvider;

    /**
     * One load control per player. It is shared by the engine, by each playlist's buffer settings
     * service and by each source's buffer settings, so buffer changes from any of them reach the
     * same object.
     */
    private javax.inject.Provider<ConfigurableLoadControl> configurableLoadControlProvider;

    private javax.inject.Provider<RendererPeriodIdTracker> rendererPeriodIdTrackerProvider;

    /**
     * Wraps the renderer period tracker declared just above. Only this forwarding tracker goes to
     * the engine; the inner tracker is not handed to anything else in the shown wiring.
     */
    private javax.inject.Provider<ForwardingReadingPeriodTracker> forwardingReadingPeriodTrackerProvider;

    private javax.inject.Provider<CustomBandwidthMeter> customBandwidthMeterProvider;

    /**
     * The single engine instance per player. It is built from the codec selector, load control,
     * period tracker and both bandwidth meters, and most playlist and source services receive this
     * same provider.
     */
    private javax.inject.Provider<DefaultBitmovinExoPlayer> defaultBitmovinExoPlayerProvider;

    private javax.inject.Provider<TimerProvider> timerProviderProvider;

    private javax.inject.Provider<ThumbnailProvider> thumbnailProviderProvider;

    private javax.inject.Provider<VolumeController> volumeControllerProvider;

    /**
     * Player-wide cache. Each playlist's DrmSessionManagerBuilder receives it, so DRM session
     * managers built for sources in different playlists of one player go through one cache.
     */
    private javax.inject.Provider<DrmSessionManagerCache> drmSessionManagerCacheProvider;

    /**
     * Built from the context and player bus. The stereo VR API here and each playlist's VR
     * playback controller both receive this cached instance.
     */
    private javax.inject.Provider<AdProvider> adProvider;

    private javax.inject.Provider<VrRenderer> vrRendererProvider;

    /**
     * Holds the cached VrRenderer from the line above. The stereo tracking API and each playlist's
     * VR controller reach the renderer through this holder rather than through the renderer
     * provider.
     */
    private javax.inject.Provider<VrRendererHolder> vrRendererHolderProvider;

    private javax.inject.Provider<StereoTrackingVrApi> stereoTrackingVrApiProvider;

    /**
     * Built from the ConfigHolder instance passed to initialize rather than from a provider. It is
     * fed only into the DefaultPlayer binding.
     */
    private javax.inject.Provider<ObservableViewGroup> observableViewGroupProvider;

    private javax.inject.Provider<ComponentFactory> componentFactoryProvider;

    /**
     * Built through the cached ComponentFactory and the context. Player-level quality translation
     * and the playlist-scope cast loaders, coordinators, handlers and facade all receive this one
     * provider.
     */
    private javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider;

    private javax.inject.Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider;

    /**
     * Player-level cast controller. Besides DefaultPlayer, each playlist's DefaultLocalPlayer
     * receives this same instance, so every playlist of a player talks to one controller.
     */
    private javax.inject.Provider<CastController> castControllerProvider;

    /**
     * Top-level player object returned by getPlayer. Its factory receives sixteen providers, so
     * none of those dependencies is fixed at the moment this line runs.
     */
    private javax.inject.Provider<DefaultPlayer> defaultPlayerProvider;

    /**
     * One clock per player. Live edge, live latency, frame rate counting and the impression
     * service in each playlist all share it.
     */
    private javax.inject.Provider<DeviceClock> deviceClockProvider;

    /**
     * Display size derived from the context. Each playlist's video selector and each source's
     * thumbnail service read it.
     */
    private javax.inject.Provider<ContextDisplaySizeProvider> contextDisplaySizeProvider;

    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    private javax.inject.Provider<MainPlayerEventBus> mainPlayerEventBusProvider;

    private javax.inject.Provider<AssetManager> assetManagerProvider;

    /**
     * Built from the thumbnail provider. It is consumed by each source's MediaSourceBuilder, so
     * all sources of a player share one clock source.
     */
    private javax.inject.Provider<PlayerClockSource> playerClockSourceProvider;

    /**
     * Lets the playlist factory receive this component without writing this inside nested code.
     */
    private final PlayerComponentImpl self = this;

    /**
     * Stores nothing itself; every field is set by initialize. A getter called before the
     * constructor returns would therefore see null providers.
     */
    private PlayerComponentImpl(AndroidModule androidModuleParam,
        ConfigHolder configHolderParam, Context contextParam, PlayerConfig playerConfigParam,
        LicenseKey licenseKeyParam) {

      initialize(androidModuleParam, configHolderParam, contextParam, playerConfigParam,
          licenseKeyParam);
    }

    /**
     * Returns a new, lightweight factory on each call, but every one of them points at this same
     * component. Playlists created through different factory objects still share all player
     * singletons.
     */
    @Override
    public LivePlaylist.LivePlaylistFactory getPlaylistFactory() {
      return new PlayerComponentFactory.LivePlaylistFactoryImpl(self);
    }

    /**
     * Factory create calls receive the current value of each provider field. A binding must
     * therefore be assigned before any later line passes it on, or that factory receives null. For
     * example, moving the handlerProvider line below the playerEventBusProvider line would build
     * the bus factory with a null handler provider. DoubleCheck defers construction: the first
     * get() builds the instance and later calls return that same object.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam,
        final ConfigHolder configHolderParam, final Context contextParam,
        final PlayerConfig playerConfigParam, final LicenseKey licenseKeyParam) {
      // The caller's config and context are wrapped as given instances with dagger.internal.InstanceFactory.a. Bindings
      // built by a factory go through dagger.internal.DoubleCheck.a instead.
      this.playerConfigProvider = dagger.internal.InstanceFactory.create(playerConfigParam);
      // Caller's context, used by the very next line. It must exist before the Looper provider is
      // built.
      this.contextProvider = dagger.internal.InstanceFactory.create(contextParam);
      // Depends only on the module and context. The Handler on the next line is built from this
      // cached looper.
      this.looperProvider = dagger.internal.DoubleCheck.provider(LooperProvider.create(androidModuleParam, contextProvider));
      this.handlerProvider = dagger.internal.DoubleCheck.provider(HandlerProvider.create(androidModuleParam, looperProvider));
      // Requires handlerProvider from the line above. This is the first binding in the chain
      // context, looper, handler, bus.
      this.playerEventBusProvider = dagger.internal.DoubleCheck.provider(PlayerEventBusFactory.create(handlerProvider));
      this.stateStoreProvider = dagger.internal.DoubleCheck.provider(StateStoreFactory.create());
      // Initial player state is derived from the config provider only.
      this.playerStateProvider = dagger.internal.DoubleCheck.provider(PlayerStateProvider.create(playerConfigProvider));
      // Combines the root store and the initial player state. Moving this line above either of
      // them would pass a null provider.
      this.playerStateStoreProvider = dagger.internal.DoubleCheck.provider(PlayerStateStoreFactory.create(stateStoreProvider, playerStateProvider));
      this.bandwidthMeterProvider = dagger.internal.DoubleCheck.provider(BandwidthMeterFactory.create(contextProvider, playerConfigProvider));
      this.playerErrorReporterProvider = dagger.internal.DoubleCheck.provider(PlayerErrorReporterFactory.create(contextProvider, playerEventBusProvider));
      this.scopeProviderImplProvider = dagger.internal.DoubleCheck.provider(ScopeProviderFactory.create());
      // Wraps the caller's key. It is assigned only now because nothing before this line depends
      // on it, but the licensing service on the next lines does.
      this.licenseKeyProvider = dagger.internal.InstanceFactory.create(licenseKeyParam);
      this.licenseRegistryProvider = dagger.internal.DoubleCheck.provider(LicenseRegistryFactory.create(scopeProviderImplProvider));
      // Needs the license registry from the previous line and the key, meter and reporter assigned
      // earlier.
      this.defaultLicensingServiceProvider = dagger.internal.DoubleCheck.provider(DefaultLicensingServiceFactory.create(scopeProviderImplProvider, playerEventBusProvider, licenseKeyProvider, bandwidthMeterProvider, playerErrorReporterProvider, licenseRegistryProvider));
      // A buffer API backed by the player state store. Each playlist's SourceBufferApi receives
      // it.
      this.storeBackedBufferApiProvider = dagger.internal.DoubleCheck.provider(StoreBackedBufferApiFactory.create(playerStateStoreProvider));
      this.adaptiveTrackSelectionFactoryProvider = dagger.internal.DoubleCheck.provider(AdaptiveTrackSelectionFactoryProvider.create());
      // Wraps the adaptive track selection factory. The engine, each playlist's controller and
      // selectors, and each source's track selector and processors all receive this one selector.
      this.codecTrackSelectorProvider = dagger.internal.DoubleCheck.provider(CodecTrackSelectorFactory.create(adaptiveTrackSelectionFactoryProvider));
      this.configurableLoadControlProvider = dagger.internal.DoubleCheck.provider(ConfigurableLoadControlFactory.create());
      this.rendererPeriodIdTrackerProvider = dagger.internal.DoubleCheck.provider(RendererPeriodIdTrackerFactory.create());
      this.forwardingReadingPeriodTrackerProvider = dagger.internal.DoubleCheck.provider(ForwardingReadingPeriodTrackerFactory.create(rendererPeriodIdTrackerProvider));
      this.customBandwidthMeterProvider = dagger.internal.DoubleCheck.provider(CustomBandwidthMeterFactory.create());
      // Requires the context, the state store, the codec selector, the load control, the
      // forwarding period tracker and both meters. Each of these is assigned above, so the engine
      // factory never receives a null provider.
      this.defaultBitmovinExoPlayerProvider = dagger.internal.DoubleCheck.provider(DefaultBitmovinExoPlayerFactory.create(contextProvider, playerStateStoreProvider, codecTrackSelectorProvider, configurableLoadControlProvider, forwardingReadingPeriodTrackerProvider, customBandwidthMeterProvider, bandwidthMeterProvider));
      this.timerProviderProvider = dagger.internal.DoubleCheck.provider(TimerProviderFactory.create());
      // Built from the bus, meter and timer provider. The player clock source at the end of this
      // method is derived from it.
      this.thumbnailProviderProvider = dagger.internal.DoubleCheck.provider(ThumbnailProviderFactory.create(playerEventBusProvider, bandwidthMeterProvider, timerProviderProvider));
      // Controls volume through the engine, so it must come after the engine binding.
      this.volumeControllerProvider = dagger.internal.DoubleCheck.provider(VolumeControllerFactory.create(scopeProviderImplProvider, playerStateStoreProvider, playerEventBusProvider, defaultBitmovinExoPlayerProvider));
      this.drmSessionManagerCacheProvider = dagger.internal.DoubleCheck.provider(DrmSessionManagerCacheFactory.create());
      this.adProvider = dagger.internal.DoubleCheck.provider(AdProviderFactory.create(contextProvider, playerEventBusProvider));
      this.vrRendererProvider = dagger.internal.DoubleCheck.provider(VrRendererProvider.create());
      // Wraps the VR renderer from the previous line. The stereo API on the next line takes the
      // holder, not the renderer itself.
      this.vrRendererHolderProvider = dagger.internal.DoubleCheck.provider(VrRendererHolderFactory.create(vrRendererProvider));
      this.stereoTrackingVrApiProvider = dagger.internal.DoubleCheck.provider(StereoTrackingVrApiFactory.create(playerEventBusProvider, adProvider, vrRendererHolderProvider));
      this.observableViewGroupProvider = dagger.internal.DoubleCheck.provider(ObservableViewGroupProvider.create(configHolderParam));
      this.componentFactoryProvider = dagger.internal.DoubleCheck.provider(ComponentFactoryProvider.create());
      // Needs the component factory from the line before. The playback quality translator below
      // depends on this cast context.
      this.castContextProvider = dagger.internal.DoubleCheck.provider(CastContextProvider.create(componentFactoryProvider, contextProvider));
      this.playbackQualityTranslatorProvider = dagger.internal.DoubleCheck.provider(PlaybackQualityTranslatorFactory.create(scopeProviderImplProvider, playerStateStoreProvider, playerEventBusProvider, castContextProvider));
      this.castControllerProvider = dagger.internal.DoubleCheck.provider(CastControllerFactory.create(handlerProvider, playerEventBusProvider));
      // Requires sixteen earlier bindings, from the config down to the cast controller. This is
      // why it is one of the last player bindings wired.
      this.defaultPlayerProvider = dagger.internal.DoubleCheck.provider(DefaultPlayerFactory.create(playerConfigProvider, handlerProvider, playerEventBusProvider, playerStateStoreProvider, bandwidthMeterProvider, playerErrorReporterProvider, defaultLicensingServiceProvider, storeBackedBufferApiProvider, defaultBitmovinExoPlayerProvider, thumbnailProviderProvider, volumeControllerProvider, drmSessionManagerCacheProvider, stereoTrackingVrApiProvider, observableViewGroupProvider, playbackQualityTranslatorProvider, castControllerProvider));
      this.deviceClockProvider = dagger.internal.DoubleCheck.provider(DeviceClockFactory.create());
      this.contextDisplaySizeProvider = dagger.internal.DoubleCheck.provider(ContextDisplaySizeProviderFactory.create(contextProvider));
      // Preferences come from the Android module and context. Each playlist's impression service
      // reads them.
      this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(PreferencesProvider.create(androidModuleParam, contextProvider));
      // A second bus on the same handler as PlayerEventBus. In the shown wiring, only each
      // playlist's CastPlaybackController receives it.
      this.mainPlayerEventBusProvider = dagger.internal.DoubleCheck.provider(MainPlayerEventBusFactory.create(handlerProvider));
      // Asset access derived from the context. Each source's thumbnail asset loader reads it.
      this.assetManagerProvider = dagger.internal.DoubleCheck.provider(AssetManagerProvider.create(androidModuleParam, contextProvider));
      // Comes last because nothing in the player scope depends on it. It requires the thumbnail
      // provider assigned earlier.
      this.playerClockSourceProvider = dagger.internal.DoubleCheck.provider(PlayerClockSourceFactory.create(thumbnailProviderProvider));
    }

    /**
     * The first call builds the DefaultPlayer and caches it. Later calls return the same instance
     * for this component.
     */
    @Override
    public Player getPlayer() {
      return defaultPlayerProvider.get();
    }
  }

  /**
   * Entry point returned by getInstance. It rejects null arguments and builds one player scope per
   * create call.
   */
  private static final class CastPlayerFactoryImpl implements CastPlayerApi.CastPlayerFactory {
    /**
     * Returns a new component each time. Calling create twice with the same context and config
     * still gives two independent player graphs with separate engines and event buses.
     */
    @Override
    public CastPlayerApi create(final Context contextParam,
        final PlayerConfig playerConfigParam, final LicenseKey licenseKeyParam) {
      // All three arguments go through dagger.internal.Preconditions.b before the component is constructed, so these
      // checks run before any binding is wired.
      dagger.internal.Preconditions.checkNotNull(contextParam);
      dagger.internal.Preconditions.checkNotNull(playerConfigParam);
      dagger.internal.Preconditions.checkNotNull(licenseKeyParam);
      // A fresh AndroidModule and ConfigHolder are made per component, so no module state is
      // shared between players.
      return new PlayerComponentFactory.PlayerComponentImpl(new AndroidModule(), new ConfigHolder(),
          contextParam, playerConfigParam, licenseKeyParam);
    }
  }

  /** Playlist scope: created per playlist on top of the player scope. */
  private static final class LivePlaylistImpl implements LivePlaylist {
    /**
     * Caller's playlist config, wrapped as given. The source registry and the local player read it
     * directly.
     */
    private javax.inject.Provider<PlaylistConfig> playlistConfigProvider;

    /**
     * Initial playback state, derived from both the player config and this playlist's config.
     */
    private javax.inject.Provider<PlaybackState> playbackStateProvider;

    /**
     * Built over the player's PlayerStateStore. For one player with two playlists, there are two
     * of these stores over one shared player store.
     */
    private javax.inject.Provider<PlaybackStateStore> playbackStateStoreProvider;

    /**
     * The playlist's source list. getSourceList returns this same cached object, and the
     * transition controller and local player also receive it.
     */
    private javax.inject.Provider<PlaylistSourceRegistry> playlistSourceRegistryProvider;

    /**
     * Built from the playback store and the registry above. It is the most widely shared playlist
     * binding: controllers, selectors, cast services and every source scope read it.
     */
    private javax.inject.Provider<PlaylistSourceProvider> playlistSourceProviderProvider;

    private javax.inject.Provider<TrackSelectionOverrider> trackSelectionOverriderProvider;

    /**
     * Combines context and config with the shared engine and codec selector. The track overrider
     * it receives is specific to this playlist.
     */
    private javax.inject.Provider<PlaylistController> playlistControllerProvider;

    private javax.inject.Provider<BufferLevelChecker> bufferLevelCheckerProvider;

    /**
     * Live edge for this playlist, built from the shared engine, device clock and config. The live
     * latency controller and live seek handler both take this instance.
     */
    private javax.inject.Provider<DefaultLiveEdgeProvider> defaultLiveEdgeProvider;

    /**
     * Needs the buffer level checker and live edge provider, both assigned above.
     */
    private javax.inject.Provider<LiveLatencyController> liveLatencyControllerProvider;

    private javax.inject.Provider<PlaybackTimeProvider> playbackTimeProviderProvider;

    private javax.inject.Provider<TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider;

    private javax.inject.Provider<SeekHandler> seekHandlerProvider;

    private javax.inject.Provider<SeekController> seekControllerProvider;

    /**
     * Local playback controller. It needs the seek handler and seek controller assigned above, and
     * is then wrapped together with live latency into playbackControlProvider.
     */
    private javax.inject.Provider<PlaybackController> playbackControllerProvider;

    /**
     * The local PlaybackControl binding. castPlaybackControlProvider is a second binding of the
     * same type, and both are handed side by side to the active controller and the transition
     * controller.
     */
    private javax.inject.Provider<PlaybackControl> playbackControlProvider;

    private javax.inject.Provider<CaptionParser> captionParserProvider;

    private javax.inject.Provider<VideoTrackSelection> videoTrackSelectionProvider;

    private javax.inject.Provider<AudioQualitySelector> audioQualitySelectorProvider;

    /**
     * The ad player for this playlist, built from the PlayerModule instance passed in, not from a
     * provider.
     */
    private javax.inject.Provider<AdPlayer> adPlayerProvider;

    private javax.inject.Provider<AdVolumeSynchronizer> adVolumeSynchronizerProvider;

    private javax.inject.Provider<VideoFrameRateCounter> videoFrameRateCounterProvider;

    private javax.inject.Provider<TimeServiceLowLatencyApi> timeServiceLowLatencyApiProvider;

    private javax.inject.Provider<VrPlaybackController> vrPlaybackControllerProvider;

    /**
     * The local playback service. It bundles many of the playlist bindings above and also receives
     * the player's stereo API, codec selector and engine.
     */
    private javax.inject.Provider<LocalPlaybackService> localPlaybackServiceProvider;

    /**
     * Ties playlist playback state to player-wide license data: key, registry, preferences, clock
     * and meter.
     */
    private javax.inject.Provider<DefaultImpressionService> impressionServiceProvider;

    private javax.inject.Provider<PlaylistTransitionTracker> playlistTransitionTrackerProvider;

    private javax.inject.Provider<PlaybackEventEmitter> playbackEventEmitterProvider;

    /**
     * First link of the cast chain. It needs the player's cast context and bus plus this
     * playlist's source provider.
     */
    private javax.inject.Provider<CastMediaLoader> castMediaLoaderProvider;

    private javax.inject.Provider<CastSourceTracker> castSourceTrackerProvider;

    private javax.inject.Provider<CastMediaTracker> castMediaTrackerProvider;

    /**
     * Uses the player's main bus as well as the regular player bus, and the cast media tracker
     * from the line above.
     */
    private javax.inject.Provider<CastPlaybackController> castPlaybackControllerProvider;

    /**
     * Coordinator shared by most cast bindings below: volume, time, quality, state, tracks and the
     * facade. It must be assigned before any of them.
     */
    private javax.inject.Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;

    private javax.inject.Provider<RemoteVolumeProcessingService> remoteVolumeProcessingServiceProvider;

    private javax.inject.Provider<CastMediaLoadService> castMediaLoadServiceProvider;

    private javax.inject.Provider<RemotePlaybackHandler> remotePlaybackHandlerProvider;

    /**
     * Cast-side time source built from the coordinator. It feeds the cast playback control and the
     * cast facade.
     */
    private javax.inject.Provider<CastTimeSource> castTimeSourceProvider;

    /**
     * Pairs the remote playback handler with the cast time source. It has the same type as
     * playbackControlProvider but is a distinct binding.
     */
    private javax.inject.Provider<PlaybackControl> castPlaybackControlProvider;

    private javax.inject.Provider<CastPlaybackTimeTranslator> castPlaybackTimeTranslatorProvider;

    /**
     * Takes both the local playback time provider and the cast translator, so one translator is
     * available to the active controller and the seek manager.
     */
    private javax.inject.Provider<DefaultPlaybackTimeTranslator> defaultPlaybackTimeTranslatorProvider;

    /**
     * Receives both the local and the cast PlaybackControl bindings along with the shared time
     * translator.
     */
    private javax.inject.Provider<ActivePlaybackController> activePlaybackControllerProvider;

    private javax.inject.Provider<SeekManager> seekManagerProvider;

    /**
     * Needs the registry, source provider, playlist controller, cast loading service and both
     * PlaybackControl bindings.
     */
    private javax.inject.Provider<PlaylistTransitionController> playlistTransitionControllerProvider;

    /**
     * Per-playlist buffer API built on the player's store-backed API.
     */
    private javax.inject.Provider<SourceBufferApi> sourceBufferApiProvider;

    /**
     * Applies playlist buffer settings to the player's shared load control.
     */
    private javax.inject.Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider;

    private javax.inject.Provider<DefaultMetadataService> defaultMetadataServiceProvider;

    private javax.inject.Provider<SourceLoadTracker> sourceLoadTrackerProvider;

    private javax.inject.Provider<MediaSourceStateAggregator> mediaSourceStateAggregatorProvider;

    private javax.inject.Provider<SubtitleSelectionProcessor> subtitleSelectionProcessorProvider;

    private javax.inject.Provider<LiveSeekHandler> liveSeekHandlerProvider;

    private javax.inject.Provider<CastVideoQualityTracker> castVideoQualityTrackerProvider;

    private javax.inject.Provider<CastAudioQualityTracker> castAudioQualityTrackerProvider;

    private javax.inject.Provider<CastPlayerStateForwarder> castPlayerStateForwarderProvider;

    private javax.inject.Provider<CastAvailableTracksForwarder> castAvailableTracksForwarderProvider;

    private javax.inject.Provider<VrStateHolder> vrStateHolderProvider;

    private javax.inject.Provider<CastEventForwarder> castEventForwarderProvider;

    /**
     * Receives eighteen cast-related providers assigned above. It is placed after all of them, and
     * the session listener and local player depend on it.
     */
    private javax.inject.Provider<CastControllerFacade> castControllerFacadeProvider;

    /**
     * Needs both the local playback service and the cast facade, which are assigned above.
     */
    private javax.inject.Provider<CastSessionListener> castSessionListenerProvider;

    private javax.inject.Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;

    private javax.inject.Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;

    /**
     * The local player returned by getPlayer. It is wired last among the playback bindings because
     * it receives twenty-seven providers, including the player-level cast controller.
     */
    private javax.inject.Provider<DefaultLocalPlayer> localPlayerProvider;

    /**
     * Nothing in this initialize reads this binding or the three after it. Each source scope uses
     * them for thumbnails, manifest tags and DRM, so all sources in a playlist share one executor.
     */
    private javax.inject.Provider<BackgroundExecutor> backgroundExecutorProvider;

    /**
     * Used only by the image loader on the next binding, which each source's thumbnail service
     * receives.
     */
    private javax.inject.Provider<ThumbnailDecoder> thumbnailDecoderProvider;

    private javax.inject.Provider<ImageLoader> imageLoaderProvider;

    /**
     * One builder per playlist, over the player's DRM session manager cache. Each source's DRM
     * service receives it.
     */
    private javax.inject.Provider<DrmSessionManagerBuilder> drmSessionManagerBuilderProvider;

    /**
     * Outer scope reference. initialize reads its provider fields, so it must be set first.
     */
    private final PlayerComponentImpl component;

    /**
     * Passed to source factories so that source scopes can read this playlist's providers.
     */
    private final LivePlaylistImpl self = this;

    /**
     * The component must be assigned before initialize runs. Swapping these two lines would make
     * every component.* read in initialize throw a NullPointerException.
     */
    private LivePlaylistImpl(PlayerComponentImpl componentParam,
        PlayerModule playerModuleParam, PlaylistConfig playlistConfigParam) {
      this.component = componentParam;
      initialize(playerModuleParam, playlistConfigParam);
    }

    /**
     * Returns a new factory per call. Each factory refers to this playlist and its player, so
     * sources from different factory objects still share playlist singletons.
     */
    @Override
    public PlaybackSource.SourceFactory getSourceFactory() {
      return new PlayerComponentFactory.SourceFactoryImpl(component, self);
    }

    /**
     * Follows the same ordering rule as the player scope. Providers read from component are
     * already complete because the player component finishes initializing in its constructor,
     * before any playlist can be requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerModule playerModuleParam,
        final PlaylistConfig playlistConfigParam) {
      this.playlistConfigProvider = dagger.internal.InstanceFactory.create(playlistConfigParam);
      // Reads the player's config field directly, so the playlist state starts from both configs.
      this.playbackStateProvider = dagger.internal.DoubleCheck.provider(PlaybackStateProvider.create(component.playerConfigProvider, playlistConfigProvider));
      this.playbackStateStoreProvider = dagger.internal.DoubleCheck.provider(PlaybackStateStoreFactory.create(component.playerStateStoreProvider, playbackStateProvider));
      // Uses the player bus together with this playlist's store and config. getSourceList exposes
      // this registry.
      this.playlistSourceRegistryProvider = dagger.internal.DoubleCheck.provider(PlaylistSourceRegistryFactory.create(component.playerEventBusProvider, playbackStateStoreProvider, playlistConfigProvider));
      // Must follow the registry line, since it is built from the registry and the playback store.
      this.playlistSourceProviderProvider = dagger.internal.DoubleCheck.provider(PlaylistSourceProviderFactory.create(playbackStateStoreProvider, playlistSourceRegistryProvider));
      this.trackSelectionOverriderProvider = dagger.internal.DoubleCheck.provider(TrackSelectionOverriderFactory.create(component.playerStateStoreProvider, playlistSourceProviderProvider));
      this.playlistControllerProvider = dagger.internal.DoubleCheck.provider(PlaylistControllerFactory.create(component.contextProvider, component.playerConfigProvider, playlistSourceProviderProvider, component.codecTrackSelectorProvider, trackSelectionOverriderProvider, component.defaultBitmovinExoPlayerProvider));
      this.bufferLevelCheckerProvider = dagger.internal.DoubleCheck.provider(BufferLevelCheckerFactory.create(playlistSourceProviderProvider));
      this.defaultLiveEdgeProvider = dagger.internal.DoubleCheck.provider(DefaultLiveEdgeProviderFactory.create(playbackStateStoreProvider, component.defaultBitmovinExoPlayerProvider, component.deviceClockProvider, component.scopeProviderImplProvider, component.playerConfigProvider));
      this.liveLatencyControllerProvider = dagger.internal.DoubleCheck.provider(LiveLatencyControllerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, bufferLevelCheckerProvider, component.defaultBitmovinExoPlayerProvider, component.deviceClockProvider, defaultLiveEdgeProvider));
      this.playbackTimeProviderProvider = dagger.internal.DoubleCheck.provider(PlaybackTimeProviderFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider));
      this.timeChangedEventEmittingServiceProvider = dagger.internal.DoubleCheck.provider(TimeChangedEventEmittingServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerConfigProvider, component.playerEventBusProvider));
      this.seekHandlerProvider = dagger.internal.DoubleCheck.provider(SeekHandlerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, liveLatencyControllerProvider));
      this.seekControllerProvider = dagger.internal.DoubleCheck.provider(SeekControllerFactory.create(playbackStateStoreProvider));
      this.playbackControllerProvider = dagger.internal.DoubleCheck.provider(PlaybackControllerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, component.playerErrorReporterProvider, component.defaultBitmovinExoPlayerProvider, playlistSourceProviderProvider, seekHandlerProvider, seekControllerProvider));
      // Combines the playback controller and live latency controller assigned above into the local
      // control.
      this.playbackControlProvider = dagger.internal.DoubleCheck.provider(PlaybackControlProvider.create(playbackControllerProvider, liveLatencyControllerProvider));
      this.captionParserProvider = dagger.internal.DoubleCheck.provider(CaptionParserFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, component.defaultBitmovinExoPlayerProvider));
      this.videoTrackSelectionProvider = dagger.internal.DoubleCheck.provider(VideoTrackSelectionFactory.create(component.playerEventBusProvider, component.contextDisplaySizeProvider, playlistSourceProviderProvider, component.bandwidthMeterProvider, component.defaultBitmovinExoPlayerProvider, component.codecTrackSelectorProvider, component.adaptiveTrackSelectionFactoryProvider, component.handlerProvider));
      this.audioQualitySelectorProvider = dagger.internal.DoubleCheck.provider(AudioQualitySelectorFactory.create(component.playerEventBusProvider, playlistSourceProviderProvider, component.bandwidthMeterProvider, component.defaultBitmovinExoPlayerProvider, component.codecTrackSelectorProvider, component.adaptiveTrackSelectionFactoryProvider, component.handlerProvider));
      // The ad player comes from the PlayerModule passed in. A new PlayerModule is created for
      // each playlist in LivePlaylistFactoryImpl.create.
      this.adPlayerProvider = dagger.internal.DoubleCheck.provider(AdPlayerProvider.create(playerModuleParam));
      // Assigned straight from its factory, without the dagger.internal.DoubleCheck.a wrapper every neighbouring
      // binding gets. LocalPlaybackService receives the provider exactly as returned here.
      this.adVolumeSynchronizerProvider = AdVolumeSynchronizerProvider.create(playerModuleParam);
      this.videoFrameRateCounterProvider = dagger.internal.DoubleCheck.provider(VideoFrameRateCounterFactory.create(component.defaultBitmovinExoPlayerProvider, component.deviceClockProvider));
      this.timeServiceLowLatencyApiProvider = dagger.internal.DoubleCheck.provider(TimeServiceLowLatencyApiFactory.create(liveLatencyControllerProvider));
      this.vrPlaybackControllerProvider = dagger.internal.DoubleCheck.provider(VrPlaybackControllerFactory.create(component.playerEventBusProvider, playlistSourceProviderProvider, component.adProvider, component.stereoTrackingVrApiProvider, component.vrRendererHolderProvider));
      // Receives both the ad player and the ad volume synchronizer, so both must be assigned
      // before this line.
      this.localPlaybackServiceProvider = dagger.internal.DoubleCheck.provider(LocalPlaybackServiceFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, liveLatencyControllerProvider, playbackTimeProviderProvider, timeChangedEventEmittingServiceProvider, playbackControlProvider, captionParserProvider, videoTrackSelectionProvider, audioQualitySelectorProvider, adPlayerProvider, adVolumeSynchronizerProvider, videoFrameRateCounterProvider, timeServiceLowLatencyApiProvider, vrPlaybackControllerProvider, component.stereoTrackingVrApiProvider, component.codecTrackSelectorProvider, component.defaultBitmovinExoPlayerProvider));
      this.impressionServiceProvider = dagger.internal.DoubleCheck.provider(DefaultImpressionServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, component.licenseKeyProvider, component.bandwidthMeterProvider, component.sharedPreferencesProvider, component.licenseRegistryProvider, component.deviceClockProvider));
      this.playlistTransitionTrackerProvider = dagger.internal.DoubleCheck.provider(PlaylistTransitionTrackerFactory.create(playbackStateStoreProvider, component.defaultBitmovinExoPlayerProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.playbackEventEmitterProvider = dagger.internal.DoubleCheck.provider(PlaybackEventEmitterFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, component.defaultBitmovinExoPlayerProvider));
      // Starts the cast chain: the loader, then the source tracker on the next line, which needs
      // the transition tracker assigned above.
      this.castMediaLoaderProvider = dagger.internal.DoubleCheck.provider(CastMediaLoaderFactory.create(component.castContextProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.castSourceTrackerProvider = dagger.internal.DoubleCheck.provider(CastSourceTrackerFactory.create(component.playerEventBusProvider, playlistTransitionTrackerProvider));
      this.castMediaTrackerProvider = dagger.internal.DoubleCheck.provider(CastMediaTrackerFactory.create(castMediaLoaderProvider, castSourceTrackerProvider));
      this.castPlaybackControllerProvider = dagger.internal.DoubleCheck.provider(CastPlaybackControllerFactory.create(component.castContextProvider, castMediaTrackerProvider, component.mainPlayerEventBusProvider, component.playerEventBusProvider, component.handlerProvider));
      // Needs the cast playback controller and media loader from the previous lines. Most
      // remaining cast bindings depend on this coordinator.
      this.castPlaybackCoordinatorProvider = dagger.internal.DoubleCheck.provider(CastPlaybackCoordinatorFactory.create(component.castContextProvider, component.handlerProvider, playlistSourceProviderProvider, castPlaybackControllerProvider, castMediaLoaderProvider));
      this.remoteVolumeProcessingServiceProvider = dagger.internal.DoubleCheck.provider(RemoteVolumeProcessingServiceFactory.create(castPlaybackCoordinatorProvider, component.componentFactoryProvider, component.scopeProviderImplProvider, playlistSourceProviderProvider));
      this.castMediaLoadServiceProvider = dagger.internal.DoubleCheck.provider(CastMediaLoadServiceFactory.create(component.playerConfigProvider, component.componentFactoryProvider, playlistSourceProviderProvider, component.castContextProvider, remoteVolumeProcessingServiceProvider, castMediaLoaderProvider));
      this.remotePlaybackHandlerProvider = dagger.internal.DoubleCheck.provider(RemotePlaybackHandlerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, castMediaLoadServiceProvider, component.castContextProvider, castPlaybackCoordinatorProvider, component.handlerProvider, component.playerEventBusProvider, component.bandwidthMeterProvider));
      this.castTimeSourceProvider = dagger.internal.DoubleCheck.provider(CastTimeSourceFactory.create(castPlaybackCoordinatorProvider, component.playerEventBusProvider, component.bandwidthMeterProvider));
      // Must come after both the remote playback handler and the cast time source.
      this.castPlaybackControlProvider = dagger.internal.DoubleCheck.provider(CastPlaybackControlProvider.create(remotePlaybackHandlerProvider, castTimeSourceProvider));
      this.castPlaybackTimeTranslatorProvider = dagger.internal.DoubleCheck.provider(CastPlaybackTimeTranslatorFactory.create(castPlaybackCoordinatorProvider));
      // Needs the cast time translator from the previous line and the local playback time
      // provider.
      this.defaultPlaybackTimeTranslatorProvider = dagger.internal.DoubleCheck.provider(DefaultPlaybackTimeTranslatorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, playbackTimeProviderProvider, castPlaybackTimeTranslatorProvider));
      this.activePlaybackControllerProvider = dagger.internal.DoubleCheck.provider(ActivePlaybackControllerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, playbackControlProvider, castPlaybackControlProvider, defaultPlaybackTimeTranslatorProvider));
      this.seekManagerProvider = dagger.internal.DoubleCheck.provider(SeekManagerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider, defaultPlaybackTimeTranslatorProvider));
      // Placed after both PlaybackControl bindings and the cast loading service, all of which it
      // receives.
      this.playlistTransitionControllerProvider = dagger.internal.DoubleCheck.provider(PlaylistTransitionControllerFactory.create(playbackStateStoreProvider, playlistSourceRegistryProvider, playlistSourceProviderProvider, playlistControllerProvider, castMediaLoadServiceProvider, playbackControlProvider, castPlaybackControlProvider));
      this.sourceBufferApiProvider = dagger.internal.DoubleCheck.provider(SourceBufferApiFactory.create(playlistSourceProviderProvider, component.storeBackedBufferApiProvider));
      this.bufferSettingsProcessingServiceProvider = dagger.internal.DoubleCheck.provider(BufferSettingsProcessingServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.configurableLoadControlProvider));
      this.defaultMetadataServiceProvider = dagger.internal.DoubleCheck.provider(DefaultMetadataServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider));
      this.sourceLoadTrackerProvider = dagger.internal.DoubleCheck.provider(SourceLoadTrackerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider));
      this.mediaSourceStateAggregatorProvider = dagger.internal.DoubleCheck.provider(MediaSourceStateAggregatorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, playlistSourceProviderProvider, component.playerEventBusProvider, component.defaultBitmovinExoPlayerProvider));
      this.subtitleSelectionProcessorProvider = dagger.internal.DoubleCheck.provider(SubtitleSelectionProcessorFactory.create(playbackStateStoreProvider, component.scopeProviderImplProvider, captionParserProvider));
      this.liveSeekHandlerProvider = dagger.internal.DoubleCheck.provider(LiveSeekHandlerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, component.scopeProviderImplProvider, seekHandlerProvider, seekControllerProvider, defaultLiveEdgeProvider));
      this.castVideoQualityTrackerProvider = dagger.internal.DoubleCheck.provider(CastVideoQualityTrackerFactory.create(castPlaybackCoordinatorProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.castAudioQualityTrackerProvider = dagger.internal.DoubleCheck.provider(CastAudioQualityTrackerFactory.create(castPlaybackCoordinatorProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.castPlayerStateForwarderProvider = dagger.internal.DoubleCheck.provider(CastPlayerStateForwarderFactory.create(playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      this.castAvailableTracksForwarderProvider = dagger.internal.DoubleCheck.provider(CastAvailableTracksForwarderFactory.create(playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      this.vrStateHolderProvider = dagger.internal.DoubleCheck.provider(VrStateHolderFactory.create());
      this.castEventForwarderProvider = dagger.internal.DoubleCheck.provider(CastEventForwarderFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, castPlaybackCoordinatorProvider));
      // Can run only after every cast tracker, forwarder and control above has been assigned, plus
      // the low latency API and VR state holder.
      this.castControllerFacadeProvider = dagger.internal.DoubleCheck.provider(CastControllerFacadeFactory.create(playbackStateStoreProvider, component.castContextProvider, castPlaybackCoordinatorProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, castTimeSourceProvider, castPlaybackTimeTranslatorProvider, castPlaybackControlProvider, castVideoQualityTrackerProvider, castAudioQualityTrackerProvider, castPlayerStateForwarderProvider, castAvailableTracksForwarderProvider, timeServiceLowLatencyApiProvider, vrStateHolderProvider, castEventForwarderProvider, castSourceTrackerProvider, castMediaLoaderProvider, castPlaybackControllerProvider));
      // Needs the local playback service, the transition controller, the cast load service and the
      // facade, so it follows all of them.
      this.castSessionListenerProvider = dagger.internal.DoubleCheck.provider(CastSessionListenerFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceProviderProvider, playlistTransitionControllerProvider, playbackControlProvider, localPlaybackServiceProvider, castMediaLoadServiceProvider, castControllerFacadeProvider));
      this.remoteSelectedSubtitleTrackProcessorProvider = dagger.internal.DoubleCheck.provider(RemoteSelectedSubtitleTrackProcessorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      this.remoteSelectedAudioTrackProcessorProvider = dagger.internal.DoubleCheck.provider(RemoteSelectedAudioTrackProcessorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      // Receives providers from almost every earlier line of this method, which makes it the last
      // playback-related binding.
      this.localPlayerProvider = dagger.internal.DoubleCheck.provider(DefaultLocalPlayerFactory.create(playlistConfigProvider, playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceRegistryProvider, playlistSourceProviderProvider, playlistControllerProvider, localPlaybackServiceProvider, impressionServiceProvider, playlistTransitionTrackerProvider, playbackEventEmitterProvider, activePlaybackControllerProvider, seekManagerProvider, playlistTransitionControllerProvider, sourceBufferApiProvider, bufferSettingsProcessingServiceProvider, defaultMetadataServiceProvider, sourceLoadTrackerProvider, mediaSourceStateAggregatorProvider, subtitleSelectionProcessorProvider, defaultPlaybackTimeTranslatorProvider, liveSeekHandlerProvider, component.castControllerProvider, castMediaLoadServiceProvider, castControllerFacadeProvider, castSessionListenerProvider, remoteSelectedSubtitleTrackProcessorProvider, remoteSelectedAudioTrackProcessorProvider));
      this.backgroundExecutorProvider = dagger.internal.DoubleCheck.provider(BackgroundExecutorFactory.create());
      this.thumbnailDecoderProvider = dagger.internal.DoubleCheck.provider(ThumbnailDecoderFactory.create());
      this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(ImageLoaderFactory.create(thumbnailDecoderProvider));
      // Shares the player's DRM cache, context and meter. The builder is per playlist, while the
      // cache behind it is per player.
      this.drmSessionManagerBuilderProvider = dagger.internal.DoubleCheck.provider(DrmSessionManagerBuilderFactory.create(component.drmSessionManagerCacheProvider, component.contextProvider, component.bandwidthMeterProvider));
    }

    /**
     * Returns the cached registry. Repeated calls return the same list for this playlist.
     */
    @Override
    public MutableSourceList getSourceList() {
      return playlistSourceRegistryProvider.get();
    }

    /**
     * The first call builds the local player and caches it.
     */
    @Override
    public LocalPlayer getPlayer() {
      return localPlayerProvider.get();
    }
  }

  /**
   * Holds only the player component. It creates one playlist scope per create call.
   */
  private static final class LivePlaylistFactoryImpl implements LivePlaylist.LivePlaylistFactory {
    private final PlayerComponentImpl component;

    private LivePlaylistFactoryImpl(PlayerComponentImpl componentParam) {
      // Stores the player scope that each playlist built by this factory will read.
      this.component = componentParam;
    }

    @Override
    public LivePlaylist create(final PlaylistConfig playlistConfigParam) {
      // The playlist config goes through dagger.internal.Preconditions.b before the playlist scope is constructed.
      dagger.internal.Preconditions.checkNotNull(playlistConfigParam);
      // Each call gets a fresh PlayerModule and therefore its own ad player and ad volume
      // synchronizer bindings.
      return new PlayerComponentFactory.LivePlaylistImpl(component, new PlayerModule(), playlistConfigParam);
    }
  }

  /**
   * Carries both outer scopes, because source bindings read providers from the player and from the
   * playlist.
   */
  private static final class SourceFactoryImpl implements PlaybackSource.SourceFactory {
    private final PlayerComponentImpl component;

    private final LivePlaylistImpl componentLivePlaylist;

    private SourceFactoryImpl(PlayerComponentImpl componentParam,
        LivePlaylistImpl componentLivePlaylistParam) {
      this.component = componentParam;
      // Stores the playlist scope whose shared providers, such as the source provider and
      // executor, each new source will read.
      this.componentLivePlaylist = componentLivePlaylistParam;
    }

    @Override
    public PlaybackSource create(final String sourceIdParam,
        final SourceEventBus sourceEventBusParam) {
      // The source id and the caller's event bus both go through dagger.internal.Preconditions.b before the source scope
      // is built.
      dagger.internal.Preconditions.checkNotNull(sourceIdParam);
      dagger.internal.Preconditions.checkNotNull(sourceEventBusParam);
      // Each call creates an independent source scope. Three sources created in one playlist give
      // three SourceStateStores over that playlist's single PlaybackStateStore.
      return new PlayerComponentFactory.PlaybackSourceImpl(component, componentLivePlaylist, sourceIdParam, sourceEventBusParam);
    }
  }

  /** Source scope: created per source on top of the playlist scope. */
  private static final class PlaybackSourceImpl implements PlaybackSource {
    /**
     * Wraps the caller's source id. Most source bindings take it to know which source they serve.
     */
    private javax.inject.Provider<String> sourceIdProvider;

    /**
     * Initial per-source state built from the id.
     */
    private javax.inject.Provider<SourceState> sourceStateProvider;

    /**
     * Sits under the playlist's PlaybackStateStore, completing the chain from the root StateStore
     * to player, playlist and source.
     */
    private javax.inject.Provider<SourceStateStore> sourceStateStoreProvider;

    /**
     * Caller's per-source bus, wrapped as given. It is used only to build the dispatcher below.
     */
    private javax.inject.Provider<SourceEventBus> sourceEventBusProvider;

    /**
     * Pairs this source's bus with the player bus. Timeline, error reporting, buffers, metadata,
     * DRM and track processors in this source all dispatch through it.
     */
    private javax.inject.Provider<SourceEventDispatcher> sourceEventDispatcherProvider;

    private javax.inject.Provider<SourceTimelineService> sourceTimelineServiceProvider;

    private javax.inject.Provider<SourceController> sourceControllerProvider;

    /**
     * Built from the player's context and this source's dispatcher. Translators, thumbnail
     * services and load error handling in this source share it.
     */
    private javax.inject.Provider<SourceErrorReporter> sourceErrorReporterProvider;

    private javax.inject.Provider<MediaDataSourceProvider> mediaDataSourceProviderProvider;

    private javax.inject.Provider<VideoQualityTranslator> videoQualityTranslatorProvider;

    /**
     * Per-source id registry used by the subtitle translator.
     */
    private javax.inject.Provider<TrackIdRegistry> trackIdRegistryProvider;

    private javax.inject.Provider<SubtitleTrackTranslator> subtitleTrackTranslatorProvider;

    private javax.inject.Provider<AudioQualityTranslator> audioQualityTranslatorProvider;

    private javax.inject.Provider<AudioTrackNameProvider> audioTrackNameProviderProvider;

    /**
     * Receives the audio quality translator provider as returned by its factory, plus the track
     * name provider.
     */
    private javax.inject.Provider<AudioTrackTranslator> audioTrackTranslatorProvider;

    /**
     * Gathers video, subtitle and audio translators with the player's codec selector and engine.
     * The media source controller and selected track tracker depend on it.
     */
    private javax.inject.Provider<SourceTrackSelector> sourceTrackSelectorProvider;

    /**
     * Per-source data source configuration from the player meter. The buffer config translator,
     * media source builder and PlayerSource all receive it.
     */
    private javax.inject.Provider<DataSourceConfigurator> dataSourceConfiguratorProvider;

    private javax.inject.Provider<BufferConfigTranslator> bufferConfigTranslatorProvider;

    private javax.inject.Provider<SourceBufferController> sourceBufferControllerProvider;

    private javax.inject.Provider<MediaTrackRegistry> mediaTrackRegistryProvider;

    /**
     * Combines the source controller, track selector, buffer controller and track registry. The
     * media source loader below needs it.
     */
    private javax.inject.Provider<MediaSourceController> mediaSourceControllerProvider;

    private javax.inject.Provider<ThumbnailTranslator> thumbnailTranslatorProvider;

    private javax.inject.Provider<ThumbnailAssetLoader> thumbnailAssetLoaderProvider;

    /**
     * A cached instance per source. It is used only to build the request builder on the next
     * binding.
     */
    private javax.inject.Provider<rb.h_2> requestClientProvider;

    private javax.inject.Provider<RequestBuilder> requestBuilderProvider;

    private javax.inject.Provider<ThumbnailDownloader> thumbnailDownloaderProvider;

    private javax.inject.Provider<ThumbnailPreloader> thumbnailPreloaderProvider;

    /**
     * Per-source ExoPlayer base URL exclusion list. The DASH clock source and the media source
     * builder both receive this same cached instance.
     */
    private javax.inject.Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> dashComponentProvider;

    private javax.inject.Provider<DashClockSource> dashClockSourceProvider;

    private javax.inject.Provider<DefaultThumbnailService> defaultThumbnailServiceProvider;

    /**
     * Three separate sinks follow: source metadata, manifest metadata and DASH events. Each is
     * cached, so the composite source and the matching translator receive the same sink object.
     */
    private javax.inject.Provider<EventSink<MetadataEvent>> sourceMetadataSinkProvider;

    private javax.inject.Provider<EventSink<MetadataEvent>> manifestMetadataSinkProvider;

    private javax.inject.Provider<EventSink<MetadataEvent>> dashEventSinkProvider;

    /**
     * Composite over the three sinks above. PlayerSource receives it.
     */
    private javax.inject.Provider<CompositeEventSink<MetadataEvent>> metadataEventSourceProvider;

    /**
     * Data sources built from the context and both player-level bandwidth meters.
     */
    private javax.inject.Provider<DataSourceProvider> dataSourceProviderProvider;

    private javax.inject.Provider<MediaSourceBuilder> mediaSourceBuilderProvider;

    private javax.inject.Provider<LoadErrorHandler> loadErrorHandlerProvider;

    private javax.inject.Provider<MediaEventTracker> mediaEventTrackerProvider;

    /**
     * Per-source loader built on the playlist source provider, the media source controller, data
     * sources, the builder, error handling and event tracking.
     */
    private javax.inject.Provider<MediaSourceLoader> mediaSourceLoaderProvider;

    private javax.inject.Provider<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;

    private javax.inject.Provider<DashEventStreamMetadataTranslator> dashEventStreamMetadataTranslatorProvider;

    private javax.inject.Provider<SourceMetadataTranslator> sourceMetadataTranslatorProvider;

    private javax.inject.Provider<ManifestTagReader> manifestTagReaderProvider;

    private javax.inject.Provider<ManifestTagFilter> manifestTagFilterProvider;

    private javax.inject.Provider<ManifestTagParser> manifestTagParserProvider;

    private javax.inject.Provider<ManifestMetadataTranslator> manifestMetadataTranslatorProvider;

    private javax.inject.Provider<DurationProcessor> durationProcessorProvider;

    private javax.inject.Provider<DrmEventTracker> drmEventTrackerProvider;

    /**
     * Uses the playlist's DRM session manager builder, which in turn uses the player's cache.
     */
    private javax.inject.Provider<SourceDrmService> sourceDrmServiceProvider;

    /**
     * Per-source buffer settings over the player's shared load control. The applier on the next
     * binding takes them.
     */
    private javax.inject.Provider<SourceBufferSettings> sourceBufferSettingsProvider;

    private javax.inject.Provider<BufferSettingsApplier> bufferSettingsApplierProvider;

    private javax.inject.Provider<MediaTrackStateTracker> mediaTrackStateTrackerProvider;

    private javax.inject.Provider<SelectedTrackTracker> selectedTrackTrackerProvider;

    private javax.inject.Provider<VideoQualitySelectionProcessor> videoQualitySelectionProcessorProvider;

    private javax.inject.Provider<AvailableSubtitleTracksProcessor> availableSubtitleTracksProcessorProvider;

    private javax.inject.Provider<SubtitleTrackSelectionProcessor> subtitleTrackSelectionProcessorProvider;

    private javax.inject.Provider<SubtitleSourceTracker> subtitleSourceTrackerProvider;

    private javax.inject.Provider<AvailableAudioTracksProcessor> availableAudioTracksProcessorProvider;

    private javax.inject.Provider<AudioTrackChangeProcessor> audioTrackChangeProcessorProvider;

    private javax.inject.Provider<AudioTrackSelectionProcessor> audioTrackSelectionProcessorProvider;

    private javax.inject.Provider<AudioQualityProcessor> audioQualityProcessorProvider;

    /**
     * The object returned by getSource. It receives thirty providers, including the playlist's
     * cast source tracker.
     */
    private javax.inject.Provider<PlayerSource> playerSourceProvider;

    /**
     * Not read by any shown code in this class.
     */
    private final PlaybackSourceImpl self = this;

    private final PlayerComponentImpl component;

    private final LivePlaylistImpl componentLivePlaylist;

    /**
     * Both outer scopes must be assigned before initialize, which reads component and
     * componentLivePlaylist fields.
     */
    private PlaybackSourceImpl(PlayerComponentImpl componentParam,
        LivePlaylistImpl componentLivePlaylistParam, String sourceIdParam,
        SourceEventBus sourceEventBusParam) {
      this.component = componentParam;
      this.componentLivePlaylist = componentLivePlaylistParam;
      initialize(sourceIdParam, sourceEventBusParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final String sourceIdParam,
        final SourceEventBus sourceEventBusParam) {
      // Source id wrapped first, since the source state on the next line is built from it.
      this.sourceIdProvider = dagger.internal.InstanceFactory.create(sourceIdParam);
      this.sourceStateProvider = dagger.internal.DoubleCheck.provider(SourceStateFactory.create(sourceIdProvider));
      // Reads the playlist's playback store, so the outer scope must be fully initialized before
      // this source is created.
      this.sourceStateStoreProvider = dagger.internal.DoubleCheck.provider(SourceStateStoreFactory.create(componentLivePlaylist.playbackStateStoreProvider, sourceStateProvider));
      this.sourceEventBusProvider = dagger.internal.InstanceFactory.create(sourceEventBusParam);
      // Requires both the source bus and the player bus, so it follows the line that wraps the
      // caller's bus.
      this.sourceEventDispatcherProvider = dagger.internal.DoubleCheck.provider(SourceEventDispatcherProvider.create(sourceEventBusProvider, component.playerEventBusProvider));
      this.sourceTimelineServiceProvider = dagger.internal.DoubleCheck.provider(SourceTimelineServiceFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.sourceControllerProvider = dagger.internal.DoubleCheck.provider(SourceControllerFactory.create(sourceIdProvider, sourceEventDispatcherProvider, sourceStateStoreProvider, componentLivePlaylist.playlistSourceProviderProvider));
      this.sourceErrorReporterProvider = dagger.internal.DoubleCheck.provider(SourceErrorReporterFactory.create(component.contextProvider, sourceEventDispatcherProvider));
      this.mediaDataSourceProviderProvider = dagger.internal.DoubleCheck.provider(MediaDataSourceProviderFactory.create(component.bandwidthMeterProvider));
      // Needs the error reporter and media data source provider assigned just above.
      this.videoQualityTranslatorProvider = dagger.internal.DoubleCheck.provider(VideoQualityTranslatorFactory.create(sourceIdProvider, sourceErrorReporterProvider, mediaDataSourceProviderProvider, componentLivePlaylist.playlistSourceProviderProvider));
      this.trackIdRegistryProvider = dagger.internal.DoubleCheck.provider(TrackIdRegistryFactory.create());
      this.subtitleTrackTranslatorProvider = dagger.internal.DoubleCheck.provider(SubtitleTrackTranslatorFactory.create(component.playerConfigProvider, sourceIdProvider, componentLivePlaylist.playlistSourceProviderProvider, trackIdRegistryProvider));
      // Assigned straight from its factory, without dagger.internal.DoubleCheck.a, unlike its neighbours. The audio
      // track translator below receives the provider as returned here.
      this.audioQualityTranslatorProvider = AudioQualityTranslatorFactory.create(sourceIdProvider, componentLivePlaylist.playlistSourceProviderProvider, mediaDataSourceProviderProvider, sourceErrorReporterProvider);
      this.audioTrackNameProviderProvider = dagger.internal.DoubleCheck.provider(AudioTrackNameProviderFactory.create());
      // Follows the audio quality translator and the name provider, both of which it receives.
      this.audioTrackTranslatorProvider = dagger.internal.DoubleCheck.provider(AudioTrackTranslatorFactory.create(sourceIdProvider, componentLivePlaylist.playlistSourceProviderProvider, audioQualityTranslatorProvider, sourceErrorReporterProvider, audioTrackNameProviderProvider));
      // Placed after all three translators and reads the player's codec selector and engine.
      this.sourceTrackSelectorProvider = dagger.internal.DoubleCheck.provider(SourceTrackSelectorFactory.create(sourceIdProvider, sourceStateStoreProvider, videoQualityTranslatorProvider, subtitleTrackTranslatorProvider, audioTrackTranslatorProvider, component.codecTrackSelectorProvider, component.defaultBitmovinExoPlayerProvider));
      this.dataSourceConfiguratorProvider = dagger.internal.DoubleCheck.provider(DataSourceConfiguratorFactory.create(component.bandwidthMeterProvider));
      this.bufferConfigTranslatorProvider = dagger.internal.DoubleCheck.provider(BufferConfigTranslatorFactory.create(sourceIdProvider, sourceStateStoreProvider, dataSourceConfiguratorProvider));
      this.sourceBufferControllerProvider = dagger.internal.DoubleCheck.provider(SourceBufferControllerFactory.create(sourceIdProvider, sourceStateStoreProvider, component.scopeProviderImplProvider, bufferConfigTranslatorProvider, component.defaultBitmovinExoPlayerProvider, sourceEventDispatcherProvider, component.componentFactoryProvider));
      this.mediaTrackRegistryProvider = dagger.internal.DoubleCheck.provider(MediaTrackRegistryFactory.create(sourceIdProvider, sourceStateStoreProvider, audioTrackNameProviderProvider));
      // Needs the source controller, track selector, buffer controller and track registry, all
      // assigned above.
      this.mediaSourceControllerProvider = dagger.internal.DoubleCheck.provider(MediaSourceControllerFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, component.defaultBitmovinExoPlayerProvider, sourceControllerProvider, sourceTrackSelectorProvider, sourceBufferControllerProvider, mediaTrackRegistryProvider));
      this.thumbnailTranslatorProvider = dagger.internal.DoubleCheck.provider(ThumbnailTranslatorFactory.create());
      this.thumbnailAssetLoaderProvider = dagger.internal.DoubleCheck.provider(ThumbnailAssetLoaderFactory.create(component.assetManagerProvider, component.scopeProviderImplProvider));
      this.requestClientProvider = dagger.internal.DoubleCheck.provider(RequestClientProvider.create());
      this.requestBuilderProvider = dagger.internal.DoubleCheck.provider(RequestBuilderFactory.create(requestClientProvider));
      // Built from the asset loader, request builder and error reporter.
      this.thumbnailDownloaderProvider = dagger.internal.DoubleCheck.provider(ThumbnailDownloaderFactory.create(thumbnailAssetLoaderProvider, requestBuilderProvider, sourceErrorReporterProvider));
      // Uses the playlist's background executor, shared by every source in that playlist.
      this.thumbnailPreloaderProvider = dagger.internal.DoubleCheck.provider(ThumbnailPreloaderFactory.create(component.scopeProviderImplProvider, thumbnailAssetLoaderProvider, sourceErrorReporterProvider, componentLivePlaylist.backgroundExecutorProvider));
      this.dashComponentProvider = dagger.internal.DoubleCheck.provider(DashComponentProvider.create());
      this.dashClockSourceProvider = dagger.internal.DoubleCheck.provider(DashClockSourceFactory.create(dashComponentProvider));
      // Takes fourteen providers from all three scopes, including the playlist's image loader and
      // executor and this source's DASH clock.
      this.defaultThumbnailServiceProvider = dagger.internal.DoubleCheck.provider(DefaultThumbnailServiceFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, componentLivePlaylist.playlistSourceProviderProvider, component.playerConfigProvider, component.defaultBitmovinExoPlayerProvider, component.contextDisplaySizeProvider, sourceErrorReporterProvider, thumbnailTranslatorProvider, thumbnailDownloaderProvider, thumbnailPreloaderProvider, componentLivePlaylist.imageLoaderProvider, componentLivePlaylist.backgroundExecutorProvider, dashClockSourceProvider));
      this.sourceMetadataSinkProvider = dagger.internal.DoubleCheck.provider(SourceMetadataSinkProvider.create());
      this.manifestMetadataSinkProvider = dagger.internal.DoubleCheck.provider(ManifestMetadataSinkProvider.create());
      this.dashEventSinkProvider = dagger.internal.DoubleCheck.provider(DashEventSinkProvider.create());
      // Must follow all three sink lines, since the composite is built from them.
      this.metadataEventSourceProvider = dagger.internal.DoubleCheck.provider(MetadataEventSourceProvider.create(sourceMetadataSinkProvider, manifestMetadataSinkProvider, dashEventSinkProvider));
      this.dataSourceProviderProvider = dagger.internal.DoubleCheck.provider(DataSourceProviderFactory.create(component.contextProvider, component.bandwidthMeterProvider, component.customBandwidthMeterProvider));
      // Uses the player clock source and this source's exclusion list. The same list instance also
      // feeds the DASH clock source.
      this.mediaSourceBuilderProvider = dagger.internal.DoubleCheck.provider(MediaSourceBuilderFactory.create(component.bandwidthMeterProvider, component.playerClockSourceProvider, dataSourceConfiguratorProvider, dashComponentProvider));
      this.loadErrorHandlerProvider = dagger.internal.DoubleCheck.provider(LoadErrorHandlerFactory.create(sourceErrorReporterProvider, component.defaultBitmovinExoPlayerProvider));
      this.mediaEventTrackerProvider = dagger.internal.DoubleCheck.provider(MediaEventTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      // Requires the media source controller, data sources, builder, error handler and event
      // tracker from the lines above.
      this.mediaSourceLoaderProvider = dagger.internal.DoubleCheck.provider(MediaSourceLoaderFactory.create(sourceIdProvider, component.playerConfigProvider, component.handlerProvider, componentLivePlaylist.playlistSourceProviderProvider, mediaSourceControllerProvider, dataSourceProviderProvider, mediaSourceBuilderProvider, loadErrorHandlerProvider, mediaEventTrackerProvider));
      this.availableVideoQualityProcessorProvider = dagger.internal.DoubleCheck.provider(AvailableVideoQualityProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      // Receives the DASH event sink, the same cached object used by the composite metadata
      // source.
      this.dashEventStreamMetadataTranslatorProvider = dagger.internal.DoubleCheck.provider(DashEventStreamMetadataTranslatorFactory.create(component.scopeProviderImplProvider, sourceIdProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider, dashEventSinkProvider));
      // Receives the source metadata sink shared with the composite metadata source.
      this.sourceMetadataTranslatorProvider = dagger.internal.DoubleCheck.provider(SourceMetadataTranslatorFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider, sourceMetadataSinkProvider));
      this.manifestTagReaderProvider = dagger.internal.DoubleCheck.provider(ManifestTagReaderFactory.create(componentLivePlaylist.backgroundExecutorProvider));
      this.manifestTagFilterProvider = dagger.internal.DoubleCheck.provider(ManifestTagFilterFactory.create());
      // Needs the tag reader, which runs on the playlist executor, and the filter assigned above.
      this.manifestTagParserProvider = dagger.internal.DoubleCheck.provider(ManifestTagParserFactory.create(manifestTagReaderProvider, manifestTagFilterProvider));
      // Receives the manifest metadata sink shared with the composite source, plus the tag parser.
      this.manifestMetadataTranslatorProvider = dagger.internal.DoubleCheck.provider(ManifestMetadataTranslatorFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider, manifestMetadataSinkProvider, manifestTagParserProvider, sourceErrorReporterProvider));
      this.durationProcessorProvider = dagger.internal.DoubleCheck.provider(DurationProcessorFactory.create(sourceIdProvider, sourceStateStoreProvider, component.defaultBitmovinExoPlayerProvider));
      this.drmEventTrackerProvider = dagger.internal.DoubleCheck.provider(DrmEventTrackerFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider));
      // Reads the playlist's playback store, source provider and DRM builder rather than this
      // source's state store.
      this.sourceDrmServiceProvider = dagger.internal.DoubleCheck.provider(SourceDrmServiceFactory.create(sourceIdProvider, component.playerConfigProvider, componentLivePlaylist.playbackStateStoreProvider, componentLivePlaylist.playlistSourceProviderProvider, componentLivePlaylist.drmSessionManagerBuilderProvider));
      this.sourceBufferSettingsProvider = dagger.internal.DoubleCheck.provider(SourceBufferSettingsFactory.create(sourceIdProvider, sourceStateStoreProvider, component.configurableLoadControlProvider));
      this.bufferSettingsApplierProvider = dagger.internal.DoubleCheck.provider(BufferSettingsApplierFactory.create(sourceStateStoreProvider, sourceBufferSettingsProvider));
      this.mediaTrackStateTrackerProvider = dagger.internal.DoubleCheck.provider(MediaTrackStateTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider));
      // Needs the track selector built earlier in this method.
      this.selectedTrackTrackerProvider = dagger.internal.DoubleCheck.provider(SelectedTrackTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider, sourceTrackSelectorProvider, component.defaultBitmovinExoPlayerProvider));
      this.videoQualitySelectionProcessorProvider = dagger.internal.DoubleCheck.provider(VideoQualitySelectionProcessorFactory.create(sourceStateStoreProvider, sourceEventDispatcherProvider, component.codecTrackSelectorProvider, component.scopeProviderImplProvider));
      this.availableSubtitleTracksProcessorProvider = dagger.internal.DoubleCheck.provider(AvailableSubtitleTracksProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.subtitleTrackSelectionProcessorProvider = dagger.internal.DoubleCheck.provider(SubtitleTrackSelectionProcessorFactory.create(sourceStateStoreProvider, sourceEventDispatcherProvider, component.codecTrackSelectorProvider, component.scopeProviderImplProvider));
      this.subtitleSourceTrackerProvider = dagger.internal.DoubleCheck.provider(SubtitleSourceTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider, component.scopeProviderImplProvider));
      this.availableAudioTracksProcessorProvider = dagger.internal.DoubleCheck.provider(AvailableAudioTracksProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.audioTrackChangeProcessorProvider = dagger.internal.DoubleCheck.provider(AudioTrackChangeProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.audioTrackSelectionProcessorProvider = dagger.internal.DoubleCheck.provider(AudioTrackSelectionProcessorFactory.create(sourceStateStoreProvider, component.codecTrackSelectorProvider, component.scopeProviderImplProvider));
      this.audioQualityProcessorProvider = dagger.internal.DoubleCheck.provider(AudioQualityProcessorFactory.create(sourceIdProvider, sourceStateStoreProvider, component.scopeProviderImplProvider));
      // Placed last because it gathers most source bindings and the playlist's cast source
      // tracker. Moving it earlier would hand its factory null providers.
      this.playerSourceProvider = dagger.internal.DoubleCheck.provider(PlayerSourceFactory.create(component.defaultBitmovinExoPlayerProvider, sourceStateStoreProvider, componentLivePlaylist.castSourceTrackerProvider, sourceTimelineServiceProvider, mediaSourceControllerProvider, defaultThumbnailServiceProvider, metadataEventSourceProvider, mediaSourceLoaderProvider, availableVideoQualityProcessorProvider, dashEventStreamMetadataTranslatorProvider, sourceMetadataTranslatorProvider, manifestMetadataTranslatorProvider, durationProcessorProvider, drmEventTrackerProvider, sourceDrmServiceProvider, dataSourceConfiguratorProvider, bufferSettingsApplierProvider, mediaEventTrackerProvider, mediaTrackStateTrackerProvider, selectedTrackTrackerProvider, videoQualitySelectionProcessorProvider, availableSubtitleTracksProcessorProvider, subtitleTrackSelectionProcessorProvider, subtitleSourceTrackerProvider, audioTrackNameProviderProvider, availableAudioTracksProcessorProvider, audioTrackChangeProcessorProvider, audioTrackSelectionProcessorProvider, audioQualityProcessorProvider, sourceErrorReporterProvider));
    }

    /**
     * The first call builds the PlayerSource and caches it for this source scope.
     */
    @Override
    public PlayerSource getSource() {
      return playerSourceProvider.get();
    }
  }
}

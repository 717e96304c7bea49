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
   * Returns a new factory on every call and keeps no instance here, so each caller's factory
   * builds its own player scopes.
   */
  public static CastPlayerApi.CastPlayerFactory getInstance() {
    return new PlayerComponentFactory.CastPlayerFactoryImpl();
  }

  /** Player scope: lives as long as the player instance. */
  private static final class PlayerComponentImpl implements CastPlayerApi {
    private pr.a_2<PlayerConfig> playerConfigProvider;

    private pr.a_2<PlayerEventBus> playerEventBusProvider;

    private pr.a_2<Context> contextProvider;

    private pr.a_2<Looper> looperProvider;

    private pr.a_2<Handler> handlerProvider;

    private pr.a_2<StateStore> stateStoreProvider;

    private pr.a_2<PlayerState> playerStateProvider;

    private pr.a_2<PlayerStateStore> playerStateStoreProvider;

    private pr.a_2<BandwidthMeter> bandwidthMeterProvider;

    private pr.a_2<PlayerErrorReporter> playerErrorReporterProvider;

    private pr.a_2<ScopeProviderImpl> scopeProviderImplProvider;

    private pr.a_2<LicenseKey> licenseKeyProvider;

    private pr.a_2<LicenseRegistry> licenseRegistryProvider;

    private pr.a_2<DefaultLicensingService> defaultLicensingServiceProvider;

    private pr.a_2<StoreBackedBufferApi> storeBackedBufferApiProvider;

    private pr.a_2<AdaptiveTrackSelection.Factory> adaptiveTrackSelectionFactoryProvider;

    private pr.a_2<CodecTrackSelector> codecTrackSelectorProvider;

    private pr.a_2<ConfigurableLoadControl> configurableLoadControlProvider;

    private pr.a_2<RendererPeriodIdTracker> rendererPeriodIdTrackerProvider;

    private pr.a_2<ForwardingReadingPeriodTracker> forwardingReadingPeriodTrackerProvider;

    private pr.a_2<CustomBandwidthMeter> customBandwidthMeterProvider;

    private pr.a_2<DefaultBitmovinExoPlayer> defaultBitmovinExoPlayerProvider;

    private pr.a_2<TimerProvider> timerProviderProvider;

    private pr.a_2<ThumbnailProvider> thumbnailProviderProvider;

    private pr.a_2<VolumeController> volumeControllerProvider;

    private pr.a_2<DrmSessionManagerCache> drmSessionManagerCacheProvider;

    private pr.a_2<AdProvider> adProvider;

    private pr.a_2<VrRenderer> vrRendererProvider;

    private pr.a_2<VrRendererHolder> vrRendererHolderProvider;

    private pr.a_2<StereoTrackingVrApi> stereoTrackingVrApiProvider;

    private pr.a_2<ObservableViewGroup> observableViewGroupProvider;

    private pr.a_2<ComponentFactory> componentFactoryProvider;

    private pr.a_2<ih.b_2> castContextProvider;

    private pr.a_2<PlaybackQualityTranslator> playbackQualityTranslatorProvider;

    private pr.a_2<CastController> castControllerProvider;

    private pr.a_2<DefaultPlayer> defaultPlayerProvider;

    private pr.a_2<DeviceClock> deviceClockProvider;

    private pr.a_2<ContextDisplaySizeProvider> contextDisplaySizeProvider;

    private pr.a_2<SharedPreferences> sharedPreferencesProvider;

    private pr.a_2<MainPlayerEventBus> mainPlayerEventBusProvider;

    private pr.a_2<AssetManager> assetManagerProvider;

    private pr.a_2<PlayerClockSource> playerClockSourceProvider;

    /**
     * Holds this instance. Field initializers run before the constructor body, so self is already
     * set when initialize runs and when getPlaylistFactory hands it to a playlist factory.
     */
    private final PlayerComponentImpl self = this;

    /**
     * Every provider field is assigned inside initialize before the constructor returns, so
     * getPlayer and getPlaylistFactory never see an unassigned field.
     */
    private PlayerComponentImpl(AndroidModule androidModuleParam,
        ConfigHolder configHolderParam, Context contextParam, PlayerConfig playerConfigParam,
        LicenseKey licenseKeyParam) {

      initialize(androidModuleParam, configHolderParam, contextParam, playerConfigParam,
          licenseKeyParam);
    }

    /**
     * Each call creates a new playlist factory bound to this player scope. Every playlist built
     * from it reads the same player-scope provider fields.
     */
    @Override
    public LivePlaylist.LivePlaylistFactory getPlaylistFactory() {
      return new PlayerComponentFactory.LivePlaylistFactoryImpl(self);
    }

    /**
     * Assignment order is a rule here, not style. Each factory receives the current value of the
     * fields passed to it, so a field must be assigned above its first use or that factory gets
     * null. For example, looperProvider needs contextProvider, handlerProvider needs
     * looperProvider, and the player event bus needs handlerProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam,
        final ConfigHolder configHolderParam, final Context contextParam,
        final PlayerConfig playerConfigParam, final LicenseKey licenseKeyParam) {
      // The caller's config and context are wrapped as given instances with eq.c_2.a. Bindings
      // built by a factory go through eq.a_2.a instead.
      this.playerConfigProvider = eq.c_2.a(playerConfigParam);
      this.contextProvider = eq.c_2.a(contextParam);
      // Looper and Handler come from the AndroidModule created per player in
      // CastPlayerFactoryImpl.create. This one handler then feeds both event buses, the cast
      // controller, the default player and, in the playlist scope, the track selectors and cast
      // playback bindings.
      this.looperProvider = eq.a_2.a(LooperProvider.create(androidModuleParam, contextProvider));
      this.handlerProvider = eq.a_2.a(HandlerProvider.create(androidModuleParam, looperProvider));
      this.playerEventBusProvider = eq.a_2.a(PlayerEventBusFactory.create(handlerProvider));
      // Root of the state chain. PlayerStateStore is built on it here, the playlist's
      // PlaybackStateStore on PlayerStateStore, and each source's SourceStateStore on
      // PlaybackStateStore.
      this.stateStoreProvider = eq.a_2.a(StateStoreFactory.create());
      // Player state is derived from the player config alone, so playerConfigProvider must already
      // be assigned.
      this.playerStateProvider = eq.a_2.a(PlayerStateProvider.create(playerConfigProvider));
      this.playerStateStoreProvider = eq.a_2.a(PlayerStateStoreFactory.create(stateStoreProvider, playerStateProvider));
      this.bandwidthMeterProvider = eq.a_2.a(BandwidthMeterFactory.create(contextProvider, playerConfigProvider));
      this.playerErrorReporterProvider = eq.a_2.a(PlayerErrorReporterFactory.create(contextProvider, playerEventBusProvider));
      this.scopeProviderImplProvider = eq.a_2.a(ScopeProviderFactory.create());
      // Assigned just before the licensing service needs it. The playlist scope's
      // DefaultImpressionService reads this same field.
      this.licenseKeyProvider = eq.c_2.a(licenseKeyParam);
      this.licenseRegistryProvider = eq.a_2.a(LicenseRegistryFactory.create(scopeProviderImplProvider));
      // The licensing service takes the scope provider, event bus, key, bandwidth meter, error
      // reporter and registry. All six must be assigned above this line.
      this.defaultLicensingServiceProvider = eq.a_2.a(DefaultLicensingServiceFactory.create(scopeProviderImplProvider, playerEventBusProvider, licenseKeyProvider, bandwidthMeterProvider, playerErrorReporterProvider, licenseRegistryProvider));
      this.storeBackedBufferApiProvider = eq.a_2.a(StoreBackedBufferApiFactory.create(playerStateStoreProvider));
      this.adaptiveTrackSelectionFactoryProvider = eq.a_2.a(AdaptiveTrackSelectionFactoryProvider.create());
      this.codecTrackSelectorProvider = eq.a_2.a(CodecTrackSelectorFactory.create(adaptiveTrackSelectionFactoryProvider));
      this.configurableLoadControlProvider = eq.a_2.a(ConfigurableLoadControlFactory.create());
      this.rendererPeriodIdTrackerProvider = eq.a_2.a(RendererPeriodIdTrackerFactory.create());
      this.forwardingReadingPeriodTrackerProvider = eq.a_2.a(ForwardingReadingPeriodTrackerFactory.create(rendererPeriodIdTrackerProvider));
      this.customBandwidthMeterProvider = eq.a_2.a(CustomBandwidthMeterFactory.create());
      // This ExoPlayer binding is the hub of the graph. The volume controller, the default player
      // and most playlist and source bindings take this one provider, so it has to be assigned
      // before all of them. It in turn needs the codec selector, load control, period tracker and
      // both bandwidth meters above.
      this.defaultBitmovinExoPlayerProvider = eq.a_2.a(DefaultBitmovinExoPlayerFactory.create(contextProvider, playerStateStoreProvider, codecTrackSelectorProvider, configurableLoadControlProvider, forwardingReadingPeriodTrackerProvider, customBandwidthMeterProvider, bandwidthMeterProvider));
      this.timerProviderProvider = eq.a_2.a(TimerProviderFactory.create());
      // The thumbnail provider also feeds PlayerClockSource at the end of this method, so it must
      // stay above that line.
      this.thumbnailProviderProvider = eq.a_2.a(ThumbnailProviderFactory.create(playerEventBusProvider, bandwidthMeterProvider, timerProviderProvider));
      this.volumeControllerProvider = eq.a_2.a(VolumeControllerFactory.create(scopeProviderImplProvider, playerStateStoreProvider, playerEventBusProvider, defaultBitmovinExoPlayerProvider));
      this.drmSessionManagerCacheProvider = eq.a_2.a(DrmSessionManagerCacheFactory.create());
      this.adProvider = eq.a_2.a(AdProviderFactory.create(contextProvider, playerEventBusProvider));
      this.vrRendererProvider = eq.a_2.a(VrRendererProvider.create());
      // The VR chain runs renderer, then holder, then stereo tracking API. The tracking API also
      // needs adProvider, so the ad provider is assigned first.
      this.vrRendererHolderProvider = eq.a_2.a(VrRendererHolderFactory.create(vrRendererProvider));
      this.stereoTrackingVrApiProvider = eq.a_2.a(StereoTrackingVrApiFactory.create(playerEventBusProvider, adProvider, vrRendererHolderProvider));
      // The view group comes from the ConfigHolder created together with the AndroidModule in
      // create, so each player has its own holder.
      this.observableViewGroupProvider = eq.a_2.a(ObservableViewGroupProvider.create(configHolderParam));
      this.componentFactoryProvider = eq.a_2.a(ComponentFactoryProvider.create());
      // The cast context needs the component factory, and the quality translator below needs the
      // cast context. These three lines must keep this order.
      this.castContextProvider = eq.a_2.a(CastContextProvider.create(componentFactoryProvider, contextProvider));
      this.playbackQualityTranslatorProvider = eq.a_2.a(PlaybackQualityTranslatorFactory.create(scopeProviderImplProvider, playerStateStoreProvider, playerEventBusProvider, castContextProvider));
      this.castControllerProvider = eq.a_2.a(CastControllerFactory.create(handlerProvider, playerEventBusProvider));
      // All sixteen dependencies of the default player are assigned above. castControllerProvider
      // is also passed to the playlist scope's DefaultLocalPlayer, so both players get the same
      // provider.
      this.defaultPlayerProvider = eq.a_2.a(DefaultPlayerFactory.create(playerConfigProvider, handlerProvider, playerEventBusProvider, playerStateStoreProvider, bandwidthMeterProvider, playerErrorReporterProvider, defaultLicensingServiceProvider, storeBackedBufferApiProvider, defaultBitmovinExoPlayerProvider, thumbnailProviderProvider, volumeControllerProvider, drmSessionManagerCacheProvider, stereoTrackingVrApiProvider, observableViewGroupProvider, playbackQualityTranslatorProvider, castControllerProvider));
      // The bindings from here to the end of the method are used only by the playlist and source
      // scopes. The device clock serves the live edge, latency controller, frame-rate counter and
      // impression service. The display size serves video track selection and the thumbnail
      // service. Preferences serve the impression service. The main bus serves the cast playback
      // controller. The asset manager serves the thumbnail asset loader. They can sit after
      // DefaultPlayer because those scopes are only built after this method returns.
      this.deviceClockProvider = eq.a_2.a(DeviceClockFactory.create());
      this.contextDisplaySizeProvider = eq.a_2.a(ContextDisplaySizeProviderFactory.create(contextProvider));
      this.sharedPreferencesProvider = eq.a_2.a(PreferencesProvider.create(androidModuleParam, contextProvider));
      this.mainPlayerEventBusProvider = eq.a_2.a(MainPlayerEventBusFactory.create(handlerProvider));
      this.assetManagerProvider = eq.a_2.a(AssetManagerProvider.create(androidModuleParam, contextProvider));
      // Only the source scope's MediaSourceBuilder takes this clock source.
      this.playerClockSourceProvider = eq.a_2.a(PlayerClockSourceFactory.create(thumbnailProviderProvider));
    }

    @Override
    public Player getPlayer() {
      // Returns the DefaultPlayer binding. The playlist-level LocalPlayer is a separate binding,
      // reached through getPlaylistFactory.
      return defaultPlayerProvider.get();
    }
  }

  /**
   * Builds one player scope per call, with a fresh AndroidModule and ConfigHolder each time. No
   * Android handles and no view group holder are shared between players.
   */
  private static final class CastPlayerFactoryImpl implements CastPlayerApi.CastPlayerFactory {
    @Override
    public CastPlayerApi create(final Context contextParam,
        final PlayerConfig playerConfigParam, final LicenseKey licenseKeyParam) {
      // All three arguments go through eq.d_2.b before the component is constructed, so these
      // checks run before any binding is wired.
      eq.d_2.b(contextParam);
      eq.d_2.b(playerConfigParam);
      eq.d_2.b(licenseKeyParam);
      return new PlayerComponentFactory.PlayerComponentImpl(new AndroidModule(), new ConfigHolder(),
          contextParam, playerConfigParam, licenseKeyParam);
    }
  }

  /** Playlist scope: created per playlist on top of the player scope. */
  private static final class LivePlaylistImpl implements LivePlaylist {
    private pr.a_2<PlaylistConfig> playlistConfigProvider;

    private pr.a_2<PlaybackState> playbackStateProvider;

    private pr.a_2<PlaybackStateStore> playbackStateStoreProvider;

    private pr.a_2<PlaylistSourceRegistry> playlistSourceRegistryProvider;

    private pr.a_2<PlaylistSourceProvider> playlistSourceProviderProvider;

    private pr.a_2<TrackSelectionOverrider> trackSelectionOverriderProvider;

    private pr.a_2<PlaylistController> playlistControllerProvider;

    private pr.a_2<BufferLevelChecker> bufferLevelCheckerProvider;

    private pr.a_2<DefaultLiveEdgeProvider> defaultLiveEdgeProvider;

    private pr.a_2<LiveLatencyController> liveLatencyControllerProvider;

    private pr.a_2<PlaybackTimeProvider> playbackTimeProviderProvider;

    private pr.a_2<TimeChangedEventEmittingService> timeChangedEventEmittingServiceProvider;

    private pr.a_2<SeekHandler> seekHandlerProvider;

    private pr.a_2<SeekController> seekControllerProvider;

    private pr.a_2<PlaybackController> playbackControllerProvider;

    private pr.a_2<PlaybackControl> playbackControlProvider;

    private pr.a_2<CaptionParser> captionParserProvider;

    private pr.a_2<VideoTrackSelection> videoTrackSelectionProvider;

    private pr.a_2<AudioQualitySelector> audioQualitySelectorProvider;

    private pr.a_2<AdPlayer> adPlayerProvider;

    private pr.a_2<AdVolumeSynchronizer> adVolumeSynchronizerProvider;

    private pr.a_2<VideoFrameRateCounter> videoFrameRateCounterProvider;

    private pr.a_2<TimeServiceLowLatencyApi> timeServiceLowLatencyApiProvider;

    private pr.a_2<VrPlaybackController> vrPlaybackControllerProvider;

    private pr.a_2<LocalPlaybackService> localPlaybackServiceProvider;

    private pr.a_2<DefaultImpressionService> impressionServiceProvider;

    private pr.a_2<PlaylistTransitionTracker> playlistTransitionTrackerProvider;

    private pr.a_2<PlaybackEventEmitter> playbackEventEmitterProvider;

    private pr.a_2<CastMediaLoader> castMediaLoaderProvider;

    private pr.a_2<CastSourceTracker> castSourceTrackerProvider;

    private pr.a_2<CastMediaTracker> castMediaTrackerProvider;

    private pr.a_2<CastPlaybackController> castPlaybackControllerProvider;

    private pr.a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;

    private pr.a_2<RemoteVolumeProcessingService> remoteVolumeProcessingServiceProvider;

    private pr.a_2<CastMediaLoadService> castMediaLoadServiceProvider;

    private pr.a_2<RemotePlaybackHandler> remotePlaybackHandlerProvider;

    private pr.a_2<CastTimeSource> castTimeSourceProvider;

    private pr.a_2<PlaybackControl> castPlaybackControlProvider;

    private pr.a_2<CastPlaybackTimeTranslator> castPlaybackTimeTranslatorProvider;

    private pr.a_2<DefaultPlaybackTimeTranslator> defaultPlaybackTimeTranslatorProvider;

    private pr.a_2<ActivePlaybackController> activePlaybackControllerProvider;

    private pr.a_2<SeekManager> seekManagerProvider;

    private pr.a_2<PlaylistTransitionController> playlistTransitionControllerProvider;

    private pr.a_2<SourceBufferApi> sourceBufferApiProvider;

    private pr.a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider;

    private pr.a_2<DefaultMetadataService> defaultMetadataServiceProvider;

    private pr.a_2<SourceLoadTracker> sourceLoadTrackerProvider;

    private pr.a_2<MediaSourceStateAggregator> mediaSourceStateAggregatorProvider;

    private pr.a_2<SubtitleSelectionProcessor> subtitleSelectionProcessorProvider;

    private pr.a_2<LiveSeekHandler> liveSeekHandlerProvider;

    private pr.a_2<CastVideoQualityTracker> castVideoQualityTrackerProvider;

    private pr.a_2<CastAudioQualityTracker> castAudioQualityTrackerProvider;

    private pr.a_2<CastPlayerStateForwarder> castPlayerStateForwarderProvider;

    private pr.a_2<CastAvailableTracksForwarder> castAvailableTracksForwarderProvider;

    private pr.a_2<VrStateHolder> vrStateHolderProvider;

    private pr.a_2<CastEventForwarder> castEventForwarderProvider;

    private pr.a_2<CastControllerFacade> castControllerFacadeProvider;

    private pr.a_2<CastSessionListener> castSessionListenerProvider;

    private pr.a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;

    private pr.a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;

    private pr.a_2<DefaultLocalPlayer> localPlayerProvider;

    private pr.a_2<BackgroundExecutor> backgroundExecutorProvider;

    private pr.a_2<ThumbnailDecoder> thumbnailDecoderProvider;

    private pr.a_2<ImageLoader> imageLoaderProvider;

    private pr.a_2<DrmSessionManagerBuilder> drmSessionManagerBuilderProvider;

    /**
     * The playlist scope reads player-scope provider fields directly through this reference.
     * Nested classes of one outer class may access each other's private fields, so renaming or
     * reordering those fields affects this scope too.
     */
    private final PlayerComponentImpl component;

    private final LivePlaylistImpl self = this;

    /**
     * component must be set before initialize runs, because initialize reads its provider fields
     * straight away.
     */
    private LivePlaylistImpl(PlayerComponentImpl componentParam,
        PlayerModule playerModuleParam, PlaylistConfig playlistConfigParam) {
      this.component = componentParam;
      initialize(playerModuleParam, playlistConfigParam);
    }

    /**
     * The source factory gets both this playlist and its player scope. Sources built from it share
     * this playlist's state store, source provider, executor, image loader and DRM builder.
     */
    @Override
    public PlaybackSource.SourceFactory getSourceFactory() {
      return new PlayerComponentFactory.SourceFactoryImpl(component, self);
    }

    /**
     * The same ordering rule as in the player scope applies here. playerModuleParam is created
     * fresh per playlist in LivePlaylistFactoryImpl.create, so the ad player and ad volume
     * synchronizer are per playlist.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerModule playerModuleParam,
        final PlaylistConfig playlistConfigParam) {
      this.playlistConfigProvider = eq.c_2.a(playlistConfigParam);
      // Playback state combines the player config with this playlist's config. Its store is
      // layered on the player scope's PlayerStateStore.
      this.playbackStateProvider = eq.a_2.a(PlaybackStateProvider.create(component.playerConfigProvider, playlistConfigProvider));
      this.playbackStateStoreProvider = eq.a_2.a(PlaybackStateStoreFactory.create(component.playerStateStoreProvider, playbackStateProvider));
      // The registry is the mutable list exposed by getSourceList. Almost every later binding here
      // and in the source scope takes PlaylistSourceProvider on the next line instead. Only the
      // transition controller and the local player also take the registry directly.
      this.playlistSourceRegistryProvider = eq.a_2.a(PlaylistSourceRegistryFactory.create(component.playerEventBusProvider, playbackStateStoreProvider, playlistConfigProvider));
      this.playlistSourceProviderProvider = eq.a_2.a(PlaylistSourceProviderFactory.create(playbackStateStoreProvider, playlistSourceRegistryProvider));
      // The overrider needs the source provider from the line above, and the playlist controller
      // below needs the overrider.
      this.trackSelectionOverriderProvider = eq.a_2.a(TrackSelectionOverriderFactory.create(component.playerStateStoreProvider, playlistSourceProviderProvider));
      this.playlistControllerProvider = eq.a_2.a(PlaylistControllerFactory.create(component.contextProvider, component.playerConfigProvider, playlistSourceProviderProvider, component.codecTrackSelectorProvider, trackSelectionOverriderProvider, component.defaultBitmovinExoPlayerProvider));
      this.bufferLevelCheckerProvider = eq.a_2.a(BufferLevelCheckerFactory.create(playlistSourceProviderProvider));
      this.defaultLiveEdgeProvider = eq.a_2.a(DefaultLiveEdgeProviderFactory.create(playbackStateStoreProvider, component.defaultBitmovinExoPlayerProvider, component.deviceClockProvider, component.scopeProviderImplProvider, component.playerConfigProvider));
      // The latency controller needs the buffer level checker and live edge provider from the two
      // lines above. Seeking, low-latency and local playback all depend on it.
      this.liveLatencyControllerProvider = eq.a_2.a(LiveLatencyControllerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, bufferLevelCheckerProvider, component.defaultBitmovinExoPlayerProvider, component.deviceClockProvider, defaultLiveEdgeProvider));
      this.playbackTimeProviderProvider = eq.a_2.a(PlaybackTimeProviderFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider));
      this.timeChangedEventEmittingServiceProvider = eq.a_2.a(TimeChangedEventEmittingServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerConfigProvider, component.playerEventBusProvider));
      this.seekHandlerProvider = eq.a_2.a(SeekHandlerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, liveLatencyControllerProvider));
      this.seekControllerProvider = eq.a_2.a(SeekControllerFactory.create(playbackStateStoreProvider));
      this.playbackControllerProvider = eq.a_2.a(PlaybackControllerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, component.playerErrorReporterProvider, component.defaultBitmovinExoPlayerProvider, playlistSourceProviderProvider, seekHandlerProvider, seekControllerProvider));
      // This is the local PlaybackControl. A second one of the same type,
      // castPlaybackControlProvider, is built further down for cast. The compiler cannot catch a
      // swap between them, so ActivePlaybackController and PlaylistTransitionController must
      // receive them in local-then-cast order. CastSessionListener takes only the local one.
      this.playbackControlProvider = eq.a_2.a(PlaybackControlProvider.create(playbackControllerProvider, liveLatencyControllerProvider));
      this.captionParserProvider = eq.a_2.a(CaptionParserFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, component.defaultBitmovinExoPlayerProvider));
      this.videoTrackSelectionProvider = eq.a_2.a(VideoTrackSelectionFactory.create(component.playerEventBusProvider, component.contextDisplaySizeProvider, playlistSourceProviderProvider, component.bandwidthMeterProvider, component.defaultBitmovinExoPlayerProvider, component.codecTrackSelectorProvider, component.adaptiveTrackSelectionFactoryProvider, component.handlerProvider));
      this.audioQualitySelectorProvider = eq.a_2.a(AudioQualitySelectorFactory.create(component.playerEventBusProvider, playlistSourceProviderProvider, component.bandwidthMeterProvider, component.defaultBitmovinExoPlayerProvider, component.codecTrackSelectorProvider, component.adaptiveTrackSelectionFactoryProvider, component.handlerProvider));
      this.adPlayerProvider = eq.a_2.a(AdPlayerProvider.create(playerModuleParam));
      // Assigned straight from its factory, without the eq.a_2.a wrapper every neighbouring
      // binding gets. LocalPlaybackService receives the provider exactly as returned here.
      this.adVolumeSynchronizerProvider = AdVolumeSynchronizerProvider.create(playerModuleParam);
      this.videoFrameRateCounterProvider = eq.a_2.a(VideoFrameRateCounterFactory.create(component.defaultBitmovinExoPlayerProvider, component.deviceClockProvider));
      this.timeServiceLowLatencyApiProvider = eq.a_2.a(TimeServiceLowLatencyApiFactory.create(liveLatencyControllerProvider));
      this.vrPlaybackControllerProvider = eq.a_2.a(VrPlaybackControllerFactory.create(component.playerEventBusProvider, playlistSourceProviderProvider, component.adProvider, component.stereoTrackingVrApiProvider, component.vrRendererHolderProvider));
      // Local playback pulls together about eighteen earlier bindings, from latency control to the
      // ad player and VR controller. It must stay below all of them.
      this.localPlaybackServiceProvider = eq.a_2.a(LocalPlaybackServiceFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, liveLatencyControllerProvider, playbackTimeProviderProvider, timeChangedEventEmittingServiceProvider, playbackControlProvider, captionParserProvider, videoTrackSelectionProvider, audioQualitySelectorProvider, adPlayerProvider, adVolumeSynchronizerProvider, videoFrameRateCounterProvider, timeServiceLowLatencyApiProvider, vrPlaybackControllerProvider, component.stereoTrackingVrApiProvider, component.codecTrackSelectorProvider, component.defaultBitmovinExoPlayerProvider));
      this.impressionServiceProvider = eq.a_2.a(DefaultImpressionServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, component.licenseKeyProvider, component.bandwidthMeterProvider, component.sharedPreferencesProvider, component.licenseRegistryProvider, component.deviceClockProvider));
      this.playlistTransitionTrackerProvider = eq.a_2.a(PlaylistTransitionTrackerFactory.create(playbackStateStoreProvider, component.defaultBitmovinExoPlayerProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.playbackEventEmitterProvider = eq.a_2.a(PlaybackEventEmitterFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, component.defaultBitmovinExoPlayerProvider));
      this.castMediaLoaderProvider = eq.a_2.a(CastMediaLoaderFactory.create(component.castContextProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      // The cast source tracker needs the playlist transition tracker above. Each source scope's
      // PlayerSource also takes this provider.
      this.castSourceTrackerProvider = eq.a_2.a(CastSourceTrackerFactory.create(component.playerEventBusProvider, playlistTransitionTrackerProvider));
      this.castMediaTrackerProvider = eq.a_2.a(CastMediaTrackerFactory.create(castMediaLoaderProvider, castSourceTrackerProvider));
      this.castPlaybackControllerProvider = eq.a_2.a(CastPlaybackControllerFactory.create(component.castContextProvider, castMediaTrackerProvider, component.mainPlayerEventBusProvider, component.playerEventBusProvider, component.handlerProvider));
      // The coordinator must come before the many cast bindings below that take it: remote volume,
      // time source, time translator, quality trackers, forwarders, facade and remote track
      // processors.
      this.castPlaybackCoordinatorProvider = eq.a_2.a(CastPlaybackCoordinatorFactory.create(component.castContextProvider, component.handlerProvider, playlistSourceProviderProvider, castPlaybackControllerProvider, castMediaLoaderProvider));
      this.remoteVolumeProcessingServiceProvider = eq.a_2.a(RemoteVolumeProcessingServiceFactory.create(castPlaybackCoordinatorProvider, component.componentFactoryProvider, component.scopeProviderImplProvider, playlistSourceProviderProvider));
      this.castMediaLoadServiceProvider = eq.a_2.a(CastMediaLoadServiceFactory.create(component.playerConfigProvider, component.componentFactoryProvider, playlistSourceProviderProvider, component.castContextProvider, remoteVolumeProcessingServiceProvider, castMediaLoaderProvider));
      this.remotePlaybackHandlerProvider = eq.a_2.a(RemotePlaybackHandlerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, castMediaLoadServiceProvider, component.castContextProvider, castPlaybackCoordinatorProvider, component.handlerProvider, component.playerEventBusProvider, component.bandwidthMeterProvider));
      this.castTimeSourceProvider = eq.a_2.a(CastTimeSourceFactory.create(castPlaybackCoordinatorProvider, component.playerEventBusProvider, component.bandwidthMeterProvider));
      // The cast PlaybackControl, combining the remote playback handler and the cast time source.
      // Both of those are assigned just above.
      this.castPlaybackControlProvider = eq.a_2.a(CastPlaybackControlProvider.create(remotePlaybackHandlerProvider, castTimeSourceProvider));
      this.castPlaybackTimeTranslatorProvider = eq.a_2.a(CastPlaybackTimeTranslatorFactory.create(castPlaybackCoordinatorProvider));
      // Merges the local playback time provider with the cast time translator. The active playback
      // controller, seek manager and local player use it.
      this.defaultPlaybackTimeTranslatorProvider = eq.a_2.a(DefaultPlaybackTimeTranslatorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, playbackTimeProviderProvider, castPlaybackTimeTranslatorProvider));
      // Argument order matters: local control first, then cast control. Both have the same type.
      this.activePlaybackControllerProvider = eq.a_2.a(ActivePlaybackControllerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, playbackControlProvider, castPlaybackControlProvider, defaultPlaybackTimeTranslatorProvider));
      this.seekManagerProvider = eq.a_2.a(SeekManagerFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider, defaultPlaybackTimeTranslatorProvider));
      // Takes the same two PlaybackControl providers, again local before cast.
      this.playlistTransitionControllerProvider = eq.a_2.a(PlaylistTransitionControllerFactory.create(playbackStateStoreProvider, playlistSourceRegistryProvider, playlistSourceProviderProvider, playlistControllerProvider, castMediaLoadServiceProvider, playbackControlProvider, castPlaybackControlProvider));
      this.sourceBufferApiProvider = eq.a_2.a(SourceBufferApiFactory.create(playlistSourceProviderProvider, component.storeBackedBufferApiProvider));
      this.bufferSettingsProcessingServiceProvider = eq.a_2.a(BufferSettingsProcessingServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.configurableLoadControlProvider));
      this.defaultMetadataServiceProvider = eq.a_2.a(DefaultMetadataServiceFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider));
      this.sourceLoadTrackerProvider = eq.a_2.a(SourceLoadTrackerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, component.defaultBitmovinExoPlayerProvider));
      this.mediaSourceStateAggregatorProvider = eq.a_2.a(MediaSourceStateAggregatorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, playlistSourceProviderProvider, component.playerEventBusProvider, component.defaultBitmovinExoPlayerProvider));
      this.subtitleSelectionProcessorProvider = eq.a_2.a(SubtitleSelectionProcessorFactory.create(playbackStateStoreProvider, component.scopeProviderImplProvider, captionParserProvider));
      this.liveSeekHandlerProvider = eq.a_2.a(LiveSeekHandlerFactory.create(playbackStateStoreProvider, playlistSourceProviderProvider, component.scopeProviderImplProvider, seekHandlerProvider, seekControllerProvider, defaultLiveEdgeProvider));
      this.castVideoQualityTrackerProvider = eq.a_2.a(CastVideoQualityTrackerFactory.create(castPlaybackCoordinatorProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.castAudioQualityTrackerProvider = eq.a_2.a(CastAudioQualityTrackerFactory.create(castPlaybackCoordinatorProvider, component.playerEventBusProvider, playlistSourceProviderProvider));
      this.castPlayerStateForwarderProvider = eq.a_2.a(CastPlayerStateForwarderFactory.create(playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      this.castAvailableTracksForwarderProvider = eq.a_2.a(CastAvailableTracksForwarderFactory.create(playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      this.vrStateHolderProvider = eq.a_2.a(VrStateHolderFactory.create());
      this.castEventForwarderProvider = eq.a_2.a(CastEventForwarderFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, castPlaybackCoordinatorProvider));
      // The facade takes eighteen cast-side providers. It is placed after every one of them.
      this.castControllerFacadeProvider = eq.a_2.a(CastControllerFacadeFactory.create(playbackStateStoreProvider, component.castContextProvider, castPlaybackCoordinatorProvider, component.playerEventBusProvider, component.bandwidthMeterProvider, castTimeSourceProvider, castPlaybackTimeTranslatorProvider, castPlaybackControlProvider, castVideoQualityTrackerProvider, castAudioQualityTrackerProvider, castPlayerStateForwarderProvider, castAvailableTracksForwarderProvider, timeServiceLowLatencyApiProvider, vrStateHolderProvider, castEventForwarderProvider, castSourceTrackerProvider, castMediaLoaderProvider, castPlaybackControllerProvider));
      // The session listener needs local playback, the transition controller and the cast facade,
      // so it follows all three.
      this.castSessionListenerProvider = eq.a_2.a(CastSessionListenerFactory.create(playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceProviderProvider, playlistTransitionControllerProvider, playbackControlProvider, localPlaybackServiceProvider, castMediaLoadServiceProvider, castControllerFacadeProvider));
      this.remoteSelectedSubtitleTrackProcessorProvider = eq.a_2.a(RemoteSelectedSubtitleTrackProcessorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      this.remoteSelectedAudioTrackProcessorProvider = eq.a_2.a(RemoteSelectedAudioTrackProcessorFactory.create(component.scopeProviderImplProvider, playbackStateStoreProvider, castPlaybackCoordinatorProvider));
      // The playlist's LocalPlayer is assembled from twenty-seven earlier providers, all assigned
      // above. getPlayer returns this binding.
      this.localPlayerProvider = eq.a_2.a(DefaultLocalPlayerFactory.create(playlistConfigProvider, playbackStateStoreProvider, component.playerEventBusProvider, playlistSourceRegistryProvider, playlistSourceProviderProvider, playlistControllerProvider, localPlaybackServiceProvider, impressionServiceProvider, playlistTransitionTrackerProvider, playbackEventEmitterProvider, activePlaybackControllerProvider, seekManagerProvider, playlistTransitionControllerProvider, sourceBufferApiProvider, bufferSettingsProcessingServiceProvider, defaultMetadataServiceProvider, sourceLoadTrackerProvider, mediaSourceStateAggregatorProvider, subtitleSelectionProcessorProvider, defaultPlaybackTimeTranslatorProvider, liveSeekHandlerProvider, component.castControllerProvider, castMediaLoadServiceProvider, castControllerFacadeProvider, castSessionListenerProvider, remoteSelectedSubtitleTrackProcessorProvider, remoteSelectedAudioTrackProcessorProvider));
      // These last four bindings serve only the source scope. The executor serves the thumbnail
      // preloader, thumbnail service and manifest tag reader. The image loader serves the
      // thumbnail service, and the DRM builder serves SourceDrmService. A source can only be built
      // after this constructor returns, so placing them last is enough.
      this.backgroundExecutorProvider = eq.a_2.a(BackgroundExecutorFactory.create());
      this.thumbnailDecoderProvider = eq.a_2.a(ThumbnailDecoderFactory.create());
      this.imageLoaderProvider = eq.a_2.a(ImageLoaderFactory.create(thumbnailDecoderProvider));
      // The builder takes the player-scope DRM session manager cache, so sources in every playlist
      // of one player receive the same cache provider.
      this.drmSessionManagerBuilderProvider = eq.a_2.a(DrmSessionManagerBuilderFactory.create(component.drmSessionManagerCacheProvider, component.contextProvider, component.bandwidthMeterProvider));
    }

    @Override
    public MutableSourceList getSourceList() {
      // Returns the registry behind PlaylistSourceProvider, so changes to the list are seen
      // through the provider every later binding uses.
      return playlistSourceRegistryProvider.get();
    }

    @Override
    public LocalPlayer getPlayer() {
      return localPlayerProvider.get();
    }
  }

  /**
   * Holds only the player scope. Every create builds a fresh playlist with its own PlayerModule.
   */
  private static final class LivePlaylistFactoryImpl implements LivePlaylist.LivePlaylistFactory {
    private final PlayerComponentImpl component;

    private LivePlaylistFactoryImpl(PlayerComponentImpl componentParam) {
      this.component = componentParam;
    }

    @Override
    public LivePlaylist create(final PlaylistConfig playlistConfigParam) {
      // The playlist config goes through eq.d_2.b before the playlist scope is constructed.
      eq.d_2.b(playlistConfigParam);
      return new PlayerComponentFactory.LivePlaylistImpl(component, new PlayerModule(), playlistConfigParam);
    }
  }

  /**
   * Holds both parent scopes. Each create builds an independent source scope over the same
   * playlist.
   */
  private static final class SourceFactoryImpl implements PlaybackSource.SourceFactory {
    private final PlayerComponentImpl component;

    private final LivePlaylistImpl componentLivePlaylist;

    private SourceFactoryImpl(PlayerComponentImpl componentParam,
        LivePlaylistImpl componentLivePlaylistParam) {
      this.component = componentParam;
      this.componentLivePlaylist = componentLivePlaylistParam;
    }

    @Override
    public PlaybackSource create(final String sourceIdParam,
        final SourceEventBus sourceEventBusParam) {
      // The source id and the caller's event bus both go through eq.d_2.b before the source scope
      // is built.
      eq.d_2.b(sourceIdParam);
      eq.d_2.b(sourceEventBusParam);
      return new PlayerComponentFactory.PlaybackSourceImpl(component, componentLivePlaylist, sourceIdParam, sourceEventBusParam);
    }
  }

  /** Source scope: created per source on top of the playlist scope. */
  private static final class PlaybackSourceImpl implements PlaybackSource {
    private pr.a_2<String> sourceIdProvider;

    private pr.a_2<SourceState> sourceStateProvider;

    private pr.a_2<SourceStateStore> sourceStateStoreProvider;

    private pr.a_2<SourceEventBus> sourceEventBusProvider;

    private pr.a_2<SourceEventDispatcher> sourceEventDispatcherProvider;

    private pr.a_2<SourceTimelineService> sourceTimelineServiceProvider;

    private pr.a_2<SourceController> sourceControllerProvider;

    private pr.a_2<SourceErrorReporter> sourceErrorReporterProvider;

    private pr.a_2<MediaDataSourceProvider> mediaDataSourceProviderProvider;

    private pr.a_2<VideoQualityTranslator> videoQualityTranslatorProvider;

    private pr.a_2<TrackIdRegistry> trackIdRegistryProvider;

    private pr.a_2<SubtitleTrackTranslator> subtitleTrackTranslatorProvider;

    private pr.a_2<AudioQualityTranslator> audioQualityTranslatorProvider;

    private pr.a_2<AudioTrackNameProvider> audioTrackNameProviderProvider;

    private pr.a_2<AudioTrackTranslator> audioTrackTranslatorProvider;

    private pr.a_2<SourceTrackSelector> sourceTrackSelectorProvider;

    private pr.a_2<DataSourceConfigurator> dataSourceConfiguratorProvider;

    private pr.a_2<BufferConfigTranslator> bufferConfigTranslatorProvider;

    private pr.a_2<SourceBufferController> sourceBufferControllerProvider;

    private pr.a_2<MediaTrackRegistry> mediaTrackRegistryProvider;

    private pr.a_2<MediaSourceController> mediaSourceControllerProvider;

    private pr.a_2<ThumbnailTranslator> thumbnailTranslatorProvider;

    private pr.a_2<ThumbnailAssetLoader> thumbnailAssetLoaderProvider;

    private pr.a_2<rb.h_2> requestClientProvider;

    private pr.a_2<RequestBuilder> requestBuilderProvider;

    private pr.a_2<ThumbnailDownloader> thumbnailDownloaderProvider;

    private pr.a_2<ThumbnailPreloader> thumbnailPreloaderProvider;

    private pr.a_2<com.bitmovin.android.exoplayer2.source.dash.b_2> dashComponentProvider;

    private pr.a_2<DashClockSource> dashClockSourceProvider;

    private pr.a_2<DefaultThumbnailService> defaultThumbnailServiceProvider;

    private pr.a_2<EventSink<MetadataEvent>> sourceMetadataSinkProvider;

    private pr.a_2<EventSink<MetadataEvent>> manifestMetadataSinkProvider;

    private pr.a_2<EventSink<MetadataEvent>> dashEventSinkProvider;

    private pr.a_2<CompositeEventSink<MetadataEvent>> metadataEventSourceProvider;

    private pr.a_2<DataSourceProvider> dataSourceProviderProvider;

    private pr.a_2<MediaSourceBuilder> mediaSourceBuilderProvider;

    private pr.a_2<LoadErrorHandler> loadErrorHandlerProvider;

    private pr.a_2<MediaEventTracker> mediaEventTrackerProvider;

    private pr.a_2<MediaSourceLoader> mediaSourceLoaderProvider;

    private pr.a_2<AvailableVideoQualityProcessor> availableVideoQualityProcessorProvider;

    private pr.a_2<DashEventStreamMetadataTranslator> dashEventStreamMetadataTranslatorProvider;

    private pr.a_2<SourceMetadataTranslator> sourceMetadataTranslatorProvider;

    private pr.a_2<ManifestTagReader> manifestTagReaderProvider;

    private pr.a_2<ManifestTagFilter> manifestTagFilterProvider;

    private pr.a_2<ManifestTagParser> manifestTagParserProvider;

    private pr.a_2<ManifestMetadataTranslator> manifestMetadataTranslatorProvider;

    private pr.a_2<DurationProcessor> durationProcessorProvider;

    private pr.a_2<DrmEventTracker> drmEventTrackerProvider;

    private pr.a_2<SourceDrmService> sourceDrmServiceProvider;

    private pr.a_2<SourceBufferSettings> sourceBufferSettingsProvider;

    private pr.a_2<BufferSettingsApplier> bufferSettingsApplierProvider;

    private pr.a_2<MediaTrackStateTracker> mediaTrackStateTrackerProvider;

    private pr.a_2<SelectedTrackTracker> selectedTrackTrackerProvider;

    private pr.a_2<VideoQualitySelectionProcessor> videoQualitySelectionProcessorProvider;

    private pr.a_2<AvailableSubtitleTracksProcessor> availableSubtitleTracksProcessorProvider;

    private pr.a_2<SubtitleTrackSelectionProcessor> subtitleTrackSelectionProcessorProvider;

    private pr.a_2<SubtitleSourceTracker> subtitleSourceTrackerProvider;

    private pr.a_2<AvailableAudioTracksProcessor> availableAudioTracksProcessorProvider;

    private pr.a_2<AudioTrackChangeProcessor> audioTrackChangeProcessorProvider;

    private pr.a_2<AudioTrackSelectionProcessor> audioTrackSelectionProcessorProvider;

    private pr.a_2<AudioQualityProcessor> audioQualityProcessorProvider;

    private pr.a_2<PlayerSource> playerSourceProvider;

    private final PlaybackSourceImpl self = this;

    private final PlayerComponentImpl component;

    private final LivePlaylistImpl componentLivePlaylist;

    /**
     * Both parent references are set before initialize, which reads their provider fields
     * immediately.
     */
    private PlaybackSourceImpl(PlayerComponentImpl componentParam,
        LivePlaylistImpl componentLivePlaylistParam, String sourceIdParam,
        SourceEventBus sourceEventBusParam) {
      this.component = componentParam;
      this.componentLivePlaylist = componentLivePlaylistParam;
      initialize(sourceIdParam, sourceEventBusParam);
    }

    /**
     * Same ordering rule as the other scopes. This scope reads the player and playlist fields
     * through component and componentLivePlaylist, and it is built last in the chain.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String sourceIdParam,
        final SourceEventBus sourceEventBusParam) {
      // The id is wrapped as a given instance. Most per-source bindings below take it, together
      // with the playlist's source provider.
      this.sourceIdProvider = eq.c_2.a(sourceIdParam);
      this.sourceStateProvider = eq.a_2.a(SourceStateFactory.create(sourceIdProvider));
      // Completes the state chain: this source's store is layered on the playlist's
      // PlaybackStateStore.
      this.sourceStateStoreProvider = eq.a_2.a(SourceStateStoreFactory.create(componentLivePlaylist.playbackStateStoreProvider, sourceStateProvider));
      this.sourceEventBusProvider = eq.c_2.a(sourceEventBusParam);
      // The dispatcher combines the bus passed in by the caller with the player-scope event bus.
      // The source bindings that emit events take this dispatcher rather than either bus.
      this.sourceEventDispatcherProvider = eq.a_2.a(SourceEventDispatcherProvider.create(sourceEventBusProvider, component.playerEventBusProvider));
      this.sourceTimelineServiceProvider = eq.a_2.a(SourceTimelineServiceFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      // SourceController takes the playlist's source provider, not its registry, like the other
      // per-source bindings.
      this.sourceControllerProvider = eq.a_2.a(SourceControllerFactory.create(sourceIdProvider, sourceEventDispatcherProvider, sourceStateStoreProvider, componentLivePlaylist.playlistSourceProviderProvider));
      this.sourceErrorReporterProvider = eq.a_2.a(SourceErrorReporterFactory.create(component.contextProvider, sourceEventDispatcherProvider));
      this.mediaDataSourceProviderProvider = eq.a_2.a(MediaDataSourceProviderFactory.create(component.bandwidthMeterProvider));
      this.videoQualityTranslatorProvider = eq.a_2.a(VideoQualityTranslatorFactory.create(sourceIdProvider, sourceErrorReporterProvider, mediaDataSourceProviderProvider, componentLivePlaylist.playlistSourceProviderProvider));
      this.trackIdRegistryProvider = eq.a_2.a(TrackIdRegistryFactory.create());
      this.subtitleTrackTranslatorProvider = eq.a_2.a(SubtitleTrackTranslatorFactory.create(component.playerConfigProvider, sourceIdProvider, componentLivePlaylist.playlistSourceProviderProvider, trackIdRegistryProvider));
      // Assigned straight from its factory, without eq.a_2.a, unlike its neighbours. The audio
      // track translator below receives the provider as returned here.
      this.audioQualityTranslatorProvider = AudioQualityTranslatorFactory.create(sourceIdProvider, componentLivePlaylist.playlistSourceProviderProvider, mediaDataSourceProviderProvider, sourceErrorReporterProvider);
      this.audioTrackNameProviderProvider = eq.a_2.a(AudioTrackNameProviderFactory.create());
      this.audioTrackTranslatorProvider = eq.a_2.a(AudioTrackTranslatorFactory.create(sourceIdProvider, componentLivePlaylist.playlistSourceProviderProvider, audioQualityTranslatorProvider, sourceErrorReporterProvider, audioTrackNameProviderProvider));
      // The track selector needs the video, subtitle and audio translators above, plus the
      // player's codec selector and ExoPlayer.
      this.sourceTrackSelectorProvider = eq.a_2.a(SourceTrackSelectorFactory.create(sourceIdProvider, sourceStateStoreProvider, videoQualityTranslatorProvider, subtitleTrackTranslatorProvider, audioTrackTranslatorProvider, component.codecTrackSelectorProvider, component.defaultBitmovinExoPlayerProvider));
      this.dataSourceConfiguratorProvider = eq.a_2.a(DataSourceConfiguratorFactory.create(component.bandwidthMeterProvider));
      this.bufferConfigTranslatorProvider = eq.a_2.a(BufferConfigTranslatorFactory.create(sourceIdProvider, sourceStateStoreProvider, dataSourceConfiguratorProvider));
      // The buffer controller depends on the buffer config translator, which depends on the data
      // source configurator. These three lines must keep their order.
      this.sourceBufferControllerProvider = eq.a_2.a(SourceBufferControllerFactory.create(sourceIdProvider, sourceStateStoreProvider, component.scopeProviderImplProvider, bufferConfigTranslatorProvider, component.defaultBitmovinExoPlayerProvider, sourceEventDispatcherProvider, component.componentFactoryProvider));
      this.mediaTrackRegistryProvider = eq.a_2.a(MediaTrackRegistryFactory.create(sourceIdProvider, sourceStateStoreProvider, audioTrackNameProviderProvider));
      // The media source controller needs the source controller, track selector, buffer controller
      // and track registry above. The media source loader further down needs this controller.
      this.mediaSourceControllerProvider = eq.a_2.a(MediaSourceControllerFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, component.defaultBitmovinExoPlayerProvider, sourceControllerProvider, sourceTrackSelectorProvider, sourceBufferControllerProvider, mediaTrackRegistryProvider));
      this.thumbnailTranslatorProvider = eq.a_2.a(ThumbnailTranslatorFactory.create());
      // Reads the player-scope asset manager. The downloader and preloader below both take this
      // loader.
      this.thumbnailAssetLoaderProvider = eq.a_2.a(ThumbnailAssetLoaderFactory.create(component.assetManagerProvider, component.scopeProviderImplProvider));
      this.requestClientProvider = eq.a_2.a(RequestClientProvider.create());
      this.requestBuilderProvider = eq.a_2.a(RequestBuilderFactory.create(requestClientProvider));
      this.thumbnailDownloaderProvider = eq.a_2.a(ThumbnailDownloaderFactory.create(thumbnailAssetLoaderProvider, requestBuilderProvider, sourceErrorReporterProvider));
      // The preloader runs on the playlist's background executor, so it is shared by every source
      // of the playlist.
      this.thumbnailPreloaderProvider = eq.a_2.a(ThumbnailPreloaderFactory.create(component.scopeProviderImplProvider, thumbnailAssetLoaderProvider, sourceErrorReporterProvider, componentLivePlaylist.backgroundExecutorProvider));
      // The same dash component provider feeds both DashClockSource and MediaSourceBuilder in this
      // source scope.
      this.dashComponentProvider = eq.a_2.a(DashComponentProvider.create());
      this.dashClockSourceProvider = eq.a_2.a(DashClockSourceFactory.create(dashComponentProvider));
      this.defaultThumbnailServiceProvider = eq.a_2.a(DefaultThumbnailServiceFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, componentLivePlaylist.playlistSourceProviderProvider, component.playerConfigProvider, component.defaultBitmovinExoPlayerProvider, component.contextDisplaySizeProvider, sourceErrorReporterProvider, thumbnailTranslatorProvider, thumbnailDownloaderProvider, thumbnailPreloaderProvider, componentLivePlaylist.imageLoaderProvider, componentLivePlaylist.backgroundExecutorProvider, dashClockSourceProvider));
      // Three sinks of the same EventSink type follow. MetadataEventSourceProvider takes them in
      // the order source, manifest, DASH. Each translator must get its own sink: the DASH event
      // stream translator takes the DASH sink, the source translator the source sink, and the
      // manifest translator the manifest sink. A swap compiles without error.
      this.sourceMetadataSinkProvider = eq.a_2.a(SourceMetadataSinkProvider.create());
      this.manifestMetadataSinkProvider = eq.a_2.a(ManifestMetadataSinkProvider.create());
      this.dashEventSinkProvider = eq.a_2.a(DashEventSinkProvider.create());
      this.metadataEventSourceProvider = eq.a_2.a(MetadataEventSourceProvider.create(sourceMetadataSinkProvider, manifestMetadataSinkProvider, dashEventSinkProvider));
      // Data sources take both the standard and the custom bandwidth meter from the player scope.
      this.dataSourceProviderProvider = eq.a_2.a(DataSourceProviderFactory.create(component.contextProvider, component.bandwidthMeterProvider, component.customBandwidthMeterProvider));
      // The media source builder takes the player clock source and the dash component, so both
      // must be assigned before it.
      this.mediaSourceBuilderProvider = eq.a_2.a(MediaSourceBuilderFactory.create(component.bandwidthMeterProvider, component.playerClockSourceProvider, dataSourceConfiguratorProvider, dashComponentProvider));
      this.loadErrorHandlerProvider = eq.a_2.a(LoadErrorHandlerFactory.create(sourceErrorReporterProvider, component.defaultBitmovinExoPlayerProvider));
      this.mediaEventTrackerProvider = eq.a_2.a(MediaEventTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      // The loader needs the media source controller, data source provider, builder, load error
      // handler and media event tracker, all assigned above. It also posts through the
      // player-scope handler.
      this.mediaSourceLoaderProvider = eq.a_2.a(MediaSourceLoaderFactory.create(sourceIdProvider, component.playerConfigProvider, component.handlerProvider, componentLivePlaylist.playlistSourceProviderProvider, mediaSourceControllerProvider, dataSourceProviderProvider, mediaSourceBuilderProvider, loadErrorHandlerProvider, mediaEventTrackerProvider));
      this.availableVideoQualityProcessorProvider = eq.a_2.a(AvailableVideoQualityProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.dashEventStreamMetadataTranslatorProvider = eq.a_2.a(DashEventStreamMetadataTranslatorFactory.create(component.scopeProviderImplProvider, sourceIdProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider, dashEventSinkProvider));
      this.sourceMetadataTranslatorProvider = eq.a_2.a(SourceMetadataTranslatorFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider, sourceMetadataSinkProvider));
      this.manifestTagReaderProvider = eq.a_2.a(ManifestTagReaderFactory.create(componentLivePlaylist.backgroundExecutorProvider));
      this.manifestTagFilterProvider = eq.a_2.a(ManifestTagFilterFactory.create());
      // The tag parser needs the reader, which runs on the playlist's background executor, and the
      // filter. The manifest metadata translator below needs the parser.
      this.manifestTagParserProvider = eq.a_2.a(ManifestTagParserFactory.create(manifestTagReaderProvider, manifestTagFilterProvider));
      this.manifestMetadataTranslatorProvider = eq.a_2.a(ManifestMetadataTranslatorFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider, manifestMetadataSinkProvider, manifestTagParserProvider, sourceErrorReporterProvider));
      this.durationProcessorProvider = eq.a_2.a(DurationProcessorFactory.create(sourceIdProvider, sourceStateStoreProvider, component.defaultBitmovinExoPlayerProvider));
      this.drmEventTrackerProvider = eq.a_2.a(DrmEventTrackerFactory.create(sourceIdProvider, component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider, component.defaultBitmovinExoPlayerProvider));
      // The DRM service reads the playlist's PlaybackStateStore rather than this source's
      // SourceStateStore. It also uses the playlist's DRM builder, which is built on the
      // player-wide session cache.
      this.sourceDrmServiceProvider = eq.a_2.a(SourceDrmServiceFactory.create(sourceIdProvider, component.playerConfigProvider, componentLivePlaylist.playbackStateStoreProvider, componentLivePlaylist.playlistSourceProviderProvider, componentLivePlaylist.drmSessionManagerBuilderProvider));
      // Uses the player-scope ConfigurableLoadControl. The same provider backs the ExoPlayer and
      // the playlist's buffer settings service.
      this.sourceBufferSettingsProvider = eq.a_2.a(SourceBufferSettingsFactory.create(sourceIdProvider, sourceStateStoreProvider, component.configurableLoadControlProvider));
      // The applier needs the per-source settings from the line above.
      this.bufferSettingsApplierProvider = eq.a_2.a(BufferSettingsApplierFactory.create(sourceStateStoreProvider, sourceBufferSettingsProvider));
      this.mediaTrackStateTrackerProvider = eq.a_2.a(MediaTrackStateTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider));
      // Selected-track tracking depends on the source track selector assigned earlier.
      this.selectedTrackTrackerProvider = eq.a_2.a(SelectedTrackTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider, sourceTrackSelectorProvider, component.defaultBitmovinExoPlayerProvider));
      this.videoQualitySelectionProcessorProvider = eq.a_2.a(VideoQualitySelectionProcessorFactory.create(sourceStateStoreProvider, sourceEventDispatcherProvider, component.codecTrackSelectorProvider, component.scopeProviderImplProvider));
      this.availableSubtitleTracksProcessorProvider = eq.a_2.a(AvailableSubtitleTracksProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.subtitleTrackSelectionProcessorProvider = eq.a_2.a(SubtitleTrackSelectionProcessorFactory.create(sourceStateStoreProvider, sourceEventDispatcherProvider, component.codecTrackSelectorProvider, component.scopeProviderImplProvider));
      this.subtitleSourceTrackerProvider = eq.a_2.a(SubtitleSourceTrackerFactory.create(sourceIdProvider, sourceStateStoreProvider, component.scopeProviderImplProvider));
      this.availableAudioTracksProcessorProvider = eq.a_2.a(AvailableAudioTracksProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.audioTrackChangeProcessorProvider = eq.a_2.a(AudioTrackChangeProcessorFactory.create(component.scopeProviderImplProvider, sourceStateStoreProvider, sourceEventDispatcherProvider));
      this.audioTrackSelectionProcessorProvider = eq.a_2.a(AudioTrackSelectionProcessorFactory.create(sourceStateStoreProvider, component.codecTrackSelectorProvider, component.scopeProviderImplProvider));
      this.audioQualityProcessorProvider = eq.a_2.a(AudioQualityProcessorFactory.create(sourceIdProvider, sourceStateStoreProvider, component.scopeProviderImplProvider));
      // PlayerSource is assembled last from thirty providers, including the playlist's cast source
      // tracker. getSource returns this binding.
      this.playerSourceProvider = eq.a_2.a(PlayerSourceFactory.create(component.defaultBitmovinExoPlayerProvider, sourceStateStoreProvider, componentLivePlaylist.castSourceTrackerProvider, sourceTimelineServiceProvider, mediaSourceControllerProvider, defaultThumbnailServiceProvider, metadataEventSourceProvider, mediaSourceLoaderProvider, availableVideoQualityProcessorProvider, dashEventStreamMetadataTranslatorProvider, sourceMetadataTranslatorProvider, manifestMetadataTranslatorProvider, durationProcessorProvider, drmEventTrackerProvider, sourceDrmServiceProvider, dataSourceConfiguratorProvider, bufferSettingsApplierProvider, mediaEventTrackerProvider, mediaTrackStateTrackerProvider, selectedTrackTrackerProvider, videoQualitySelectionProcessorProvider, availableSubtitleTracksProcessorProvider, subtitleTrackSelectionProcessorProvider, subtitleSourceTrackerProvider, audioTrackNameProviderProvider, availableAudioTracksProcessorProvider, audioTrackChangeProcessorProvider, audioTrackSelectionProcessorProvider, audioQualityProcessorProvider, sourceErrorReporterProvider));
    }

    @Override
    public PlayerSource getSource() {
      return playerSourceProvider.get();
    }
  }
}

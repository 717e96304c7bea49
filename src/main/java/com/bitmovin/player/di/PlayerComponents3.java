/*
 * Builds a three-level object graph for a media player from Dagger provider classes: a player
 * scope shared by the whole player, a playlist scope made per PlaylistConfig, and a source scope
 * made per URL and event forwarder. Each level keeps one javax.inject.Provider per dependency and
 * wires them in an initialize method, assigning each provider before any later provider that takes
 * it. Most providers are wrapped in DoubleCheck, so an object is built on its first get() and
 * reused for the life of its scope. Lower scopes hold the scope above and read its provider fields
 * directly, so objects made above are shared below.
 */
package com.bitmovin.player.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.buffer.SettingsModule;
import com.bitmovin.player.buffer.SettingsModule_Factory;
import com.bitmovin.player.cast.CastControl;
import com.bitmovin.player.cast.RemoteVolumeProcessingService;
import com.bitmovin.player.time.DefaultPlaybackTimeTranslator;
import com.bitmovin.player.core.DefaultPlaybackTimeTranslator_Factory;
import com.bitmovin.player.core.LicenseKey;
import com.bitmovin.player.core.MultiSourceManager;
import com.bitmovin.player.core.MultiSourceManager_Factory;
import com.bitmovin.player.core.MutableSourceList;
import com.bitmovin.player.engine.PlaybackComponentProvider;
import com.bitmovin.player.core.PlaybackComponentProvider_Factory;
import com.bitmovin.player.core.PlaybackConstraints_Factory;
import com.bitmovin.player.core.PlaybackSource;
import com.bitmovin.player.core.PlaybackSource_Factory;
import com.bitmovin.player.core.PlayerApi;
import com.bitmovin.player.core.PlaylistController;
import com.bitmovin.player.core.SingleSourceTimelineProvider;
import com.bitmovin.player.core.SingleSourceTimelineProvider_Factory;
import com.bitmovin.player.core.SourceTimelineProvider;
import com.bitmovin.player.core.VideoTrackProvider;
import com.bitmovin.player.core.VideoTrackProvider_Factory;
import com.bitmovin.player.di2.AndroidModule;
import com.bitmovin.player.di2.AssetManagerProvider;
import com.bitmovin.player.di2.ClientHolderProvider;
import com.bitmovin.player.di2.ConfigFactory;
import com.bitmovin.player.di2.ConfigHolder;
import com.bitmovin.player.di2.ControllerProvider;
import com.bitmovin.player.di2.DashSourceProvider;
import com.bitmovin.player.di2.EventBusProvider_Factory;
import com.bitmovin.player.di2.HandlerProvider;
import com.bitmovin.player.di2.LooperProvider;
import com.bitmovin.player.di2.MediaSourceProvider;
import com.bitmovin.player.di2.MergedSourceFactory;
import com.bitmovin.player.di2.PlayerModule;
import com.bitmovin.player.di2.PlayerModule_ProvideDefaultLiveEdgeProviderFactory;
import com.bitmovin.player.di2.PlayerModule_ProvideLowLatencyControlImplFactory;
import com.bitmovin.player.di2.PlaylistFactory;
import com.bitmovin.player.di2.PreferencesProvider;
import com.bitmovin.player.di2.ReplayProvider;
import com.bitmovin.player.di2.SeekProvider_Factory;
import com.bitmovin.player.di2.ServiceModule;
import com.bitmovin.player.di2.ServiceModule_ProvideCastPlaybackServiceFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideCastSourceApiFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideCastSourceSelectorFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideDefaultSubtitleParserFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideLoadControlServiceFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideMetricMergerFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideSourceTimelineProviderFactory;
import com.bitmovin.player.di2.ServiceModule_ProvideTrackServiceFactory;
import com.bitmovin.player.di2.SessionModule;
import com.bitmovin.player.di2.SessionProvider2;
import com.bitmovin.player.di2.SourceTimelineProviderFactory;
import com.bitmovin.player.di2.TrackSourceProvider;
import com.bitmovin.player.di2.VrRendererProvider;
import com.bitmovin.player.events.PlayerEventForwarder;
import com.bitmovin.player.time.LowLatencyState;
import com.bitmovin.player.time.LowLatencyState_Factory;
import com.bitmovin.player.time.SegmentSelector;

/**
 * Wires the player, playlist and source dependency scopes together.
 */
public final class PlayerComponents3 {

  /**
   * Player-level scope. It owns the providers whose objects are shared by every playlist and
   * source built from it. Nothing is constructed in the constructor beyond provider wrappers; real
   * objects appear only when getPlayer() or a lower scope calls get() on a provider.
   */
  private static final class PlayerComponentImpl implements ExoPlayerApi {
    /**
     * Handed to PlaylistComponentBuilder so that each playlist component is wired to this exact
     * player scope rather than a copy.
     */
    private final PlayerComponentImpl self = this;
    /**
     * Fields are package-visible to the nested scope classes, which pass them straight into their
     * own factories; renaming or retyping one means updating every PlaylistComponentImpl and
     * SourceComponentImpl use as well.
     */
    private javax.inject.Provider<PlayerConfig> playerConfig;
    private javax.inject.Provider<Context> context;
    private javax.inject.Provider<Looper> looper;
    private javax.inject.Provider<Handler> handler;
    private javax.inject.Provider<com.bitmovin.player.events.PlayerEventBus> eventBus;
    /**
     * Despite the name, this holds a StateStore; it and bandwidthMeter are the two inputs combined
     * into sourceManager, the PlayerStateStore.
     */
    private javax.inject.Provider<com.bitmovin.player.state.StateStore> clock;
    private javax.inject.Provider<com.bitmovin.player.state.NetworkCapabilities2> bandwidthMeter;
    private javax.inject.Provider<com.bitmovin.player.state.PlayerStateStore> sourceManager;
    private javax.inject.Provider<com.bitmovin.player.core.BandwidthMeter> dataSourceFactory;
    private javax.inject.Provider<com.bitmovin.player.factory2.PlayerErrorReporter> cacheHelper;
    private javax.inject.Provider<com.bitmovin.player.util.ScopeProviderImpl> logger;
    /**
     * Holds the LicenseKey passed to createPlayerComponent. It reaches DefaultLicensingService
     * here and DefaultTimelineProvider in the playlist scope.
     */
    private javax.inject.Provider<LicenseKey> integration;
    private javax.inject.Provider<com.bitmovin.player.core.LicenseRegistry> playbackScheduler;
    private javax.inject.Provider<com.bitmovin.player.license.DefaultLicensingService> adsLoader;
    private javax.inject.Provider<SettingsModule> sourceSelector;
    private javax.inject.Provider<com.bitmovin.player.trackselection.CustomAdaptiveTrackSelection.Factory> cdnSelector;
    private javax.inject.Provider<com.bitmovin.player.trackselection.TrackSelectorFactory> trackSelector;
    private javax.inject.Provider<com.bitmovin.player.engine.ConfigurableLoadControl> timeProvider;
    private javax.inject.Provider<com.bitmovin.player.analytics.AnalyticsWrapperFactory> pipeline;
    private javax.inject.Provider<com.bitmovin.player.network2.BandwidthMeterProvider> subtitleProvider;
    private javax.inject.Provider<com.bitmovin.player.engine.EngineFactory> playbackStore;
    private javax.inject.Provider<com.bitmovin.player.timer.TimerProviderFactory> renderer;
    private javax.inject.Provider<com.bitmovin.player.timer.TimerThumbnailFactory> surfaceRenderer;
    private javax.inject.Provider<PlaybackComponentProvider> mediaSourceProvider;
    private javax.inject.Provider<com.bitmovin.player.drm.DrmSessionManagerCache> eventEmitter;
    private javax.inject.Provider<com.bitmovin.player.input.AdProvider> analyticsSource;
    private javax.inject.Provider<com.bitmovin.player.vr.VrRendererHolder> castManager;
    private javax.inject.Provider<VrRenderer> vrRenderer;
    private javax.inject.Provider<com.bitmovin.player.vr.StereoTrackingVrApi> castSession;
    private javax.inject.Provider<com.bitmovin.player.ads2.ObservableViewGroup> adapterFactory;
    private javax.inject.Provider<RemoteVolumeProcessingService> mediaSourceFactory;
    private javax.inject.Provider<CastControl> httpDataSourceFactory;
    /**
     * The DefaultPlayer returned by getPlayer(); the widest consumer in this scope, taking sixteen
     * of the providers above.
     */
    private javax.inject.Provider<com.bitmovin.player.internal.DefaultPlayer> player;
    private javax.inject.Provider<com.bitmovin.player.analytics.RendererPeriodIdTrackerFactory> pipelineFactory;
    private javax.inject.Provider<com.bitmovin.player.util.DeviceClock> storage;
    private javax.inject.Provider<com.bitmovin.player.util.ContextDisplaySizeProvider> storageFactory;
    private javax.inject.Provider<SharedPreferences> sharedPreferences;
    private javax.inject.Provider<com.bitmovin.player.utils.ComponentFactory> settingsStore;
    private javax.inject.Provider<AssetManager> assetManager;
    /**
     * Holds a PlayerClockSource built from surfaceRenderer. No player-scope object uses it;
     * ChunkSourceFactoryProvider in the source scope is its consumer.
     */
    private javax.inject.Provider<com.bitmovin.player.dash.PlayerClockSource> networkMonitor;

    /**
     * Private so the only way in is PlayerComponentBuilder, which has already rejected null
     * context, config and key before they reach the InstanceFactory calls.
     */
    private PlayerComponentImpl(AndroidModule androidModuleParam, ConfigHolder configHolderParam, SessionModule sessionModuleParam,
        Context contextParam, PlayerConfig configParam, LicenseKey keyParam) {
      initialize(androidModuleParam, configHolderParam, sessionModuleParam, contextParam, configParam, keyParam);
    }

    /**
     * Assignment order is a hard rule here: each Factory.create captures the provider objects
     * passed to it at that moment. If a field were used before being assigned, the factory would
     * capture null and fail only later, on the first get(). For example pipelineFactory is
     * assigned before pipeline even though the fields are declared the other way round.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam, final ConfigHolder configHolderParam,
        final SessionModule sessionModuleParam, final Context contextParam, final PlayerConfig configParam,
        final LicenseKey keyParam) {
      // InstanceFactory returns the given object on every get(), so all consumers see the exact
      // PlayerConfig and Context the caller supplied.
      this.playerConfig = dagger.internal.InstanceFactory.create(configParam);
      this.context = dagger.internal.InstanceFactory.create(contextParam);
      // DoubleCheck memoizes the first result under a lock, so looper, and handler built from it,
      // are each created once; every component holding handler or eventBus therefore talks to the
      // same Looper.
      this.looper = dagger.internal.DoubleCheck.provider(LooperProvider.create(androidModuleParam, context));
      this.handler = dagger.internal.DoubleCheck.provider(HandlerProvider.create(androidModuleParam, looper));
      // The event bus receives handler, so it is built on the first get() after the Looper and
      // Handler exist; it is the most widely shared provider across all three scopes.
      this.eventBus = dagger.internal.DoubleCheck.provider(com.bitmovin.player.event.PlayerEventBus_Factory.create(handler));
      this.clock = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.StateStore_Factory.create());
      // bandwidthMeter is derived only from playerConfig and is needed by sourceManager on the
      // next line, which is why both it and clock come first.
      this.bandwidthMeter = dagger.internal.DoubleCheck.provider(ConfigFactory.create(playerConfig));
      this.sourceManager = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.PlayerStateStore_Factory.create(clock, bandwidthMeter));
      // dataSourceFactory holds a BandwidthMeter built from Context and PlayerConfig; it is passed
      // into licensing, the engine factory, timer thumbnails and many playlist and source objects.
      this.dataSourceFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.BandwidthMeter_Factory.create(context, playerConfig));
      this.cacheHelper = dagger.internal.DoubleCheck.provider(com.bitmovin.player.error.PlayerErrorReporter_Factory.create(context, eventBus));
      this.logger = dagger.internal.DoubleCheck.provider(com.bitmovin.player.utils.ScopeProviderImpl_Factory.create());
      this.integration = dagger.internal.InstanceFactory.create(keyParam);
      // playbackScheduler (a LicenseRegistry over logger) must exist before adsLoader below, which
      // is the last of its six inputs.
      this.playbackScheduler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.LicenseRegistry_Factory.create(logger));
      // The licensing service combines the license key, event bus, bandwidth meter, error reporter
      // and registry; since it is memoized, one licensing service serves the whole player.
      this.adsLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.licensing.DefaultLicensingService_Factory.create(logger, eventBus, integration, dataSourceFactory, cacheHelper, playbackScheduler));
      // sourceSelector holds a SettingsModule built over sourceManager; the playlist-level
      // SegmentHandler reuses this same instance.
      this.sourceSelector = dagger.internal.DoubleCheck.provider(SettingsModule_Factory.create(sourceManager));
      this.cdnSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.trackselection.AdaptiveTrackSelectionFactoryProvider.create());
      // trackSelector wraps cdnSelector, the adaptive track selection factory; both are later
      // handed separately to PlaybackStateStore and MediaStateStore in the playlist scope.
      this.trackSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.trackselection.TrackSelectorFactory_Factory.create(cdnSelector));
      this.timeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.engine.ConfigurableLoadControl_Factory.create());
      this.pipelineFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.analytics.RendererPeriodIdTrackerFactory_Factory.create());
      this.pipeline = dagger.internal.DoubleCheck.provider(com.bitmovin.player.analytics.AnalyticsWrapperFactory_Factory.create(pipelineFactory));
      this.subtitleProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.bandwidth.BandwidthMeterProvider_Factory.create());
      // playbackStore holds the EngineFactory, built from context, state store, track selector,
      // load control, analytics wrapper, bandwidth provider and bandwidth meter. Nearly every
      // playlist and source object receives it, so all of them share one engine factory per
      // player.
      this.playbackStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.engine.EngineFactory_Factory.create(context, sourceManager, trackSelector, timeProvider, pipeline, subtitleProvider, dataSourceFactory));
      this.renderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timer.TimerProviderFactory_Factory.create());
      // surfaceRenderer depends on renderer (timer provider), so renderer is assigned on the line
      // before; networkMonitor at the end of this method depends on surfaceRenderer in turn.
      this.surfaceRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timer.TimerThumbnailFactory_Factory.create(eventBus, dataSourceFactory, renderer));
      // mediaSourceProvider needs playbackStore, hence it comes after the engine factory line.
      this.mediaSourceProvider = dagger.internal.DoubleCheck.provider(PlaybackComponentProvider_Factory.create(logger, sourceManager, eventBus, playbackStore));
      this.eventEmitter = dagger.internal.DoubleCheck.provider(com.bitmovin.player.drm.DrmSessionManagerCache_Factory.create());
      this.analyticsSource = dagger.internal.DoubleCheck.provider(com.bitmovin.player.input.AdProvider_Factory.create(context, eventBus));
      // The VR chain runs vrRenderer into castManager (a VrRendererHolder) into castSession
      // (StereoTrackingVrApi), which also takes analyticsSource; the order of these three lines
      // follows that chain.
      this.vrRenderer = dagger.internal.DoubleCheck.provider(VrRendererProvider.create());
      this.castManager = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.VrRendererHolder_Factory.create(vrRenderer));
      this.castSession = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.StereoTrackingVrApi_Factory.create(eventBus, analyticsSource, castManager));
      // These three come from the module objects passed in; ControllerProvider and
      // SessionProvider2 both read from the same SessionModule instance.
      this.adapterFactory = dagger.internal.DoubleCheck.provider(ClientHolderProvider.create(configHolderParam));
      this.mediaSourceFactory = dagger.internal.DoubleCheck.provider(ControllerProvider.create(sessionModuleParam));
      this.httpDataSourceFactory = dagger.internal.DoubleCheck.provider(SessionProvider2.create(sessionModuleParam));
      // Built only when getPlayer() first calls get(); every earlier provider it lists must
      // already be assigned, which is why this line comes after all sixteen of them.
      this.player = dagger.internal.DoubleCheck.provider(com.bitmovin.player.internal.DefaultPlayer_Factory.create(playerConfig, handler, eventBus, sourceManager, dataSourceFactory, cacheHelper, adsLoader, sourceSelector, playbackStore, surfaceRenderer, mediaSourceProvider, eventEmitter, castSession, adapterFactory, mediaSourceFactory, httpDataSourceFactory));
      // The providers from here to the end are not inputs to DefaultPlayer. They live in the
      // player scope so that every playlist and source reads one shared instance through
      // playerComponent.
      this.storage = dagger.internal.DoubleCheck.provider(com.bitmovin.player.utils.DeviceClock_Factory.create());
      this.storageFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.utils.ContextDisplaySizeProvider_Factory.create(context));
      this.sharedPreferences = dagger.internal.DoubleCheck.provider(PreferencesProvider.create(androidModuleParam, context));
      this.settingsStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.utils.ComponentFactory_Factory.create());
      this.assetManager = dagger.internal.DoubleCheck.provider(AssetManagerProvider.create(androidModuleParam, context));
      this.networkMonitor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.dash.PlayerClockSource_Factory.create(surfaceRenderer));
    }

    /**
     * Returns the same DefaultPlayer on every call; the first call constructs it together with
     * whatever of its dependency graph is still unbuilt.
     */
    @Override
    public Player getPlayer() {
      return player.get();
    }

    /**
     * Each call returns a new builder, but all builders point at this scope, so playlists made
     * through any of them share the player-level objects.
     */
    @Override
    public AdPlaylist.AdPlaylistFactory getPlaylistFactory() {
      return new PlaylistComponentBuilder(self);
    }

    /**
     * Stateless apart from the parent reference; it can be kept and reused to create any number of
     * independent playlist scopes.
     */
    private static final class PlaylistComponentBuilder implements AdPlaylist.AdPlaylistFactory {
      private final PlayerComponentImpl playerComponent;

      private PlaylistComponentBuilder(PlayerComponentImpl playerComponentParam) {
        this.playerComponent = playerComponentParam;
      }

      /**
       * Each call yields a separate PlaylistComponentImpl with fresh memoized providers; calling
       * create twice with the same config gives two playlists whose sourceList() objects differ.
       */
      @Override
      public AdPlaylist create(PlaylistConfig config) {
        // Rejects a null config up front with a NullPointerException instead of failing later
        // inside a provider.
        dagger.internal.Preconditions.checkNotNull(config);
        // New PlayerModule and ServiceModule objects per playlist mean module-provided values are
        // not shared between playlists.
        return new PlaylistComponentImpl(playerComponent, new PlayerModule(), new ServiceModule(), config);
      }
    }
  }

  /**
   * Playlist-level scope. Its memoized providers live as long as this object, and it exposes the
   * playlist implementation, the player control API and a factory for source scopes.
   */
  private static final class PlaylistComponentImpl implements AdPlaylist {
    /**
     * Player-scope providers are read from this reference, so every playlist made from one player
     * shares, for example, the same eventBus and playbackStore instances.
     */
    private final PlayerComponentImpl playerComponent;
    private final PlaylistComponentImpl self = this;
    private javax.inject.Provider<PlaylistConfig> playlistConfig;
    /**
     * Holds a StateHolderImplementation combining the player's sourceManager with manifestLoader;
     * most playlist objects and each source's sourceHolder are built on it.
     */
    private javax.inject.Provider<com.bitmovin.player.store.StateHolderImplementation> bandwidthProvider;
    private javax.inject.Provider<com.bitmovin.player.store.CacheAwareManifestSource> manifestLoader;
    private javax.inject.Provider<com.bitmovin.player.core.PlaylistImplementation> playlistResolver;
    private javax.inject.Provider<com.bitmovin.player.core.PlaylistSourceProvider> playlistLoader2;
    private javax.inject.Provider<com.bitmovin.player.trackselection.TrackSelectionOverridingService> segmentScheduler;
    private javax.inject.Provider<PlaylistController> segmentDownloader;
    private javax.inject.Provider<com.bitmovin.player.buffer.HlsDecoder> thumbnailSource;
    private javax.inject.Provider<com.bitmovin.player.time.PlaybackTimeSupplier> subtitleRenderer;
    private javax.inject.Provider<com.bitmovin.player.time.LowLatencyController> liveStreamHandler;
    private javax.inject.Provider<com.bitmovin.player.time.PlaybackTimeRange> sourceClock;
    private javax.inject.Provider<LowLatencyState> cueProcessor;
    private javax.inject.Provider<DefaultPlaybackTimeTranslator> playlistPreloader;
    private javax.inject.Provider<com.bitmovin.player.time.UponTimelineService> segmentFetcher;
    private javax.inject.Provider<SingleSourceTimelineProvider> positionTracker;
    /**
     * stateMachine and dashLoader share the type SourceTimelineProvider but are different
     * providers: this one is memoized and built from positionTracker and liveStreamHandler,
     * dashLoader comes unmemoized from ServiceModule.
     */
    private javax.inject.Provider<SourceTimelineProvider> stateMachine;
    private javax.inject.Provider<com.bitmovin.player.loadcontrol.AbstractSourceLoadControl> eventDispatcher;
    private javax.inject.Provider<com.bitmovin.player.state.PlaybackStateStore> textTrackProvider;
    private javax.inject.Provider<com.bitmovin.player.media.MediaStateStore> analyticsCollector;
    private javax.inject.Provider<com.bitmovin.player.view.LowLatencyControlImpl> playerListenerHub;
    private javax.inject.Provider<com.bitmovin.player.time.DefaultLiveEdgeProvider> bitrateEstimator;
    private javax.inject.Provider<com.bitmovin.player.quality.ManifestFactory> drmSessionFactory;
    private javax.inject.Provider<com.bitmovin.player.processing.LatencyProcessor> mediaCodecSelector;
    private javax.inject.Provider<com.bitmovin.player.vr.MultiSourceProcessor> overlayRenderer;
    private javax.inject.Provider<MultiSourceManager> adScheduler;
    private javax.inject.Provider<com.bitmovin.player.timeline.DefaultTimelineProvider> hlsParser;
    private javax.inject.Provider<com.bitmovin.player.vod.TimelineController> dashManifest;
    private javax.inject.Provider<com.bitmovin.player.core.TimelineBuilder> hlsProcessor;
    private javax.inject.Provider<SourceTimelineProvider> dashLoader;
    private javax.inject.Provider<com.bitmovin.player.time.DefaultSubtitleParser> cueProvider;
    private javax.inject.Provider<com.bitmovin.player.time.DefaultFragmentHandler> segmentQueue;
    private javax.inject.Provider<VideoTrackProvider> thumbnailLoader2;
    private javax.inject.Provider<SegmentSelector> sourceSubtitleParser;
    private javax.inject.Provider<com.bitmovin.player.cast.CastSourceSelector> cueEmitter;
    private javax.inject.Provider<com.bitmovin.player.vod.VodController> vodHandler;
    private javax.inject.Provider<com.bitmovin.player.buffer.SegmentHandler> sessionManager;
    private javax.inject.Provider<com.bitmovin.player.buffer.AudioQualityHandler> cacheHandler;
    private javax.inject.Provider<com.bitmovin.player.metrics.MetricsReportImpl> thumbnailRenderer;
    private javax.inject.Provider<com.bitmovin.player.control.PlaybackController> sessionController2;
    private javax.inject.Provider<com.bitmovin.player.cue.CueInterpolator> thumbnailRenderer2;
    private javax.inject.Provider<com.bitmovin.player.network2.CustomBandwidthMeter> adBreakHandler;
    private javax.inject.Provider<com.bitmovin.player.core.PlaybackConstraints> adScheduler2;
    private javax.inject.Provider<com.bitmovin.player.core.MetricMerger> playlistLoader;
    private javax.inject.Provider<com.bitmovin.player.cast.CastPlaybackService> castPlaybackService;
    private javax.inject.Provider<com.bitmovin.player.loadcontrol.LoadControlService> loadControlService;
    private javax.inject.Provider<com.bitmovin.player.track.TrackService> trackService;
    private javax.inject.Provider<com.bitmovin.player.core.DefaultPlayerApi> playerApi;
    private javax.inject.Provider<com.bitmovin.player.cast.CastSourceApi> castSourceApi;
    private javax.inject.Provider<com.bitmovin.player.utils.PlaylistResources> playlistResources;
    private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailResources> thumbnailResources;
    private javax.inject.Provider<com.bitmovin.player.image.ImageCache> imageCache;
    private javax.inject.Provider<com.bitmovin.player.drm.DrmSessionHelper> drmSessionHelper;

    /**
     * Stores the parent before initialize runs, because initialize dereferences playerComponent on
     * its second line.
     */
    private PlaylistComponentImpl(PlayerComponentImpl playerComponentParam, PlayerModule playerModuleParam,
        ServiceModule serviceModuleParam, PlaylistConfig configParam) {
      this.playerComponent = playerComponentParam;
      initialize(playerModuleParam, serviceModuleParam, configParam);
    }

    /**
     * Same ordering rule as the player scope: providers are created dependency-first, and any
     * provider taken by a later factory must already be assigned here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerModule playerModuleParam, final ServiceModule serviceModuleParam,
        final PlaylistConfig configParam) {
      this.playlistConfig = dagger.internal.InstanceFactory.create(configParam);
      // manifestLoader is assigned before bandwidthProvider, although declared after it, because
      // the state holder on the next line consumes it.
      this.manifestLoader = dagger.internal.DoubleCheck.provider(PlaylistFactory.create(playerComponent.playerConfig, playlistConfig));
      this.bandwidthProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.StateHolderImplementation_Factory.create(playerComponent.sourceManager, manifestLoader));
      // playlistResolver is the PlaylistImplementation; sourceList() returns it and playerApi,
      // vodHandler and the source scopes receive the same memoized instance.
      this.playlistResolver = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlaylistImplementation_Factory.create(playerComponent.eventBus, bandwidthProvider, playlistConfig));
      // playlistLoader2 (PlaylistSourceProvider) is built from the state holder and the resolver,
      // and is the playlist provider most often passed down into source components.
      this.playlistLoader2 = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlaylistSourceProvider_Factory.create(bandwidthProvider, playlistResolver));
      this.segmentScheduler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.trackselection.TrackSelectionOverridingService_Factory.create(playerComponent.sourceManager, playlistLoader2));
      // segmentDownloader (PlaylistController) mixes player-level Context, config, track selector
      // and engine factory with playlist-level playlistLoader2 and segmentScheduler.
      this.segmentDownloader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlaylistController_Factory.create(playerComponent.context, playerComponent.playerConfig, playlistLoader2, playerComponent.trackSelector, segmentScheduler, playerComponent.playbackStore));
      this.thumbnailSource = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.HlsDecoder_Factory.create(playlistLoader2));
      this.subtitleRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.PlaybackTimeSupplier_Factory.create(bandwidthProvider, playerComponent.playbackStore, playerComponent.storage, playerComponent.logger, playerComponent.playerConfig));
      // liveStreamHandler depends on thumbnailSource and subtitleRenderer, both assigned just
      // above; it feeds playlistPreloader, stateMachine, mediaCodecSelector and adScheduler
      // further down.
      this.liveStreamHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.LowLatencyController_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.eventBus, playerComponent.dataSourceFactory, thumbnailSource, playerComponent.playbackStore, playerComponent.storage, subtitleRenderer));
      this.sourceClock = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.PlaybackTimeRange_Factory.create(bandwidthProvider, playlistLoader2, playerComponent.playbackStore));
      this.cueProcessor = dagger.internal.DoubleCheck.provider(LowLatencyState_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.playerConfig, playerComponent.eventBus));
      this.playlistPreloader = dagger.internal.DoubleCheck.provider(DefaultPlaybackTimeTranslator_Factory.create(bandwidthProvider, playlistLoader2, liveStreamHandler));
      this.segmentFetcher = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.UponTimelineService_Factory.create(bandwidthProvider));
      // positionTracker needs playlistPreloader and segmentFetcher, which is why those two are
      // created on the lines before it.
      this.positionTracker = dagger.internal.DoubleCheck.provider(SingleSourceTimelineProvider_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.eventBus, playerComponent.dataSourceFactory, playerComponent.cacheHelper, playerComponent.playbackStore, playlistLoader2, playlistPreloader, segmentFetcher));
      // stateMachine combines the single-source timeline provider and the low-latency controller
      // into the SourceTimelineProvider used by VideoTrackProvider, VodController and
      // MultiSourceManager.
      this.stateMachine = dagger.internal.DoubleCheck.provider(SourceTimelineProviderFactory.create(positionTracker, liveStreamHandler));
      this.eventDispatcher = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.AbstractSourceLoadControl_Factory.create(bandwidthProvider, playerComponent.eventBus, playerComponent.playbackStore));
      // PlaybackStateStore and MediaStateStore on the next line take nearly the same inputs,
      // including the player's handler, but each is memoized separately.
      this.textTrackProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.PlaybackStateStore_Factory.create(playerComponent.eventBus, playerComponent.storageFactory, playlistLoader2, playerComponent.dataSourceFactory, playerComponent.playbackStore, playerComponent.trackSelector, playerComponent.cdnSelector, playerComponent.handler));
      this.analyticsCollector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.MediaStateStore_Factory.create(playerComponent.eventBus, playlistLoader2, playerComponent.dataSourceFactory, playerComponent.playbackStore, playerComponent.trackSelector, playerComponent.cdnSelector, playerComponent.handler));
      // Wrapped in DoubleCheck, unlike bitrateEstimator on the following line, so all consumers in
      // this playlist see one LowLatencyControlImpl.
      this.playerListenerHub = dagger.internal.DoubleCheck.provider(PlayerModule_ProvideLowLatencyControlImplFactory.create(playerModuleParam));
      // Provided unscoped: a fresh instance on each get().
      this.bitrateEstimator = PlayerModule_ProvideDefaultLiveEdgeProviderFactory.create(playerModuleParam);
      this.drmSessionFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.ManifestFactory_Factory.create(playerComponent.playbackStore, playerComponent.storage));
      this.mediaCodecSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.processing.LatencyProcessor_Factory.create(liveStreamHandler));
      this.overlayRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.MultiSourceProcessor_Factory.create(playerComponent.eventBus, playlistLoader2, playerComponent.analyticsSource, playerComponent.castSession, playerComponent.castManager));
      // MultiSourceManager gathers most of the playlist's time, state and VR providers; every
      // input listed must be assigned above this line, which is why it comes only after
      // overlayRenderer.
      this.adScheduler = dagger.internal.DoubleCheck.provider(MultiSourceManager_Factory.create(bandwidthProvider, playerComponent.eventBus, playerComponent.dataSourceFactory, liveStreamHandler, sourceClock, cueProcessor, stateMachine, eventDispatcher, textTrackProvider, analyticsCollector, playerListenerHub, bitrateEstimator, drmSessionFactory, mediaCodecSelector, overlayRenderer, playerComponent.castSession, playerComponent.trackSelector, playerComponent.playbackStore));
      // DefaultTimelineProvider is the one playlist object wired with the license key,
      // sharedPreferences and playbackScheduler from the player scope.
      this.hlsParser = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timeline.DefaultTimelineProvider_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.eventBus, playerComponent.integration, playerComponent.dataSourceFactory, playerComponent.sharedPreferences, playerComponent.playbackScheduler, playerComponent.storage));
      this.dashManifest = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vod.TimelineController_Factory.create(bandwidthProvider, playerComponent.playbackStore, playerComponent.eventBus, playlistLoader2));
      this.hlsProcessor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.TimelineBuilder_Factory.create(bandwidthProvider, playerComponent.eventBus, playerComponent.playbackStore));
      // dashLoader and cueProvider are taken directly from ServiceModule without memoization;
      // cueProvider must precede segmentQueue and dashLoader must precede thumbnailLoader2 and
      // vodHandler.
      this.dashLoader = ServiceModule_ProvideSourceTimelineProviderFactory.create(serviceModuleParam);
      this.cueProvider = ServiceModule_ProvideDefaultSubtitleParserFactory.create(serviceModuleParam);
      // segmentQueue (DefaultFragmentHandler) is shared by thumbnailLoader2, sourceSubtitleParser
      // and playerApi, so it has to be assigned before all three.
      this.segmentQueue = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.DefaultFragmentHandler_Factory.create(playerComponent.logger, bandwidthProvider, sourceClock, cueProvider));
      this.thumbnailLoader2 = dagger.internal.DoubleCheck.provider(VideoTrackProvider_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.eventBus, stateMachine, dashLoader, segmentQueue));
      this.sourceSubtitleParser = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.SegmentSelector_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.eventBus, playlistLoader2, playerComponent.playbackStore, segmentQueue));
      this.cueEmitter = ServiceModule_ProvideCastSourceSelectorFactory.create(serviceModuleParam);
      // VodController receives both SourceTimelineProvider providers, stateMachine and dashLoader,
      // alongside the playlist resolver and controller.
      this.vodHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vod.VodController_Factory.create(bandwidthProvider, playlistResolver, playlistLoader2, segmentDownloader, cueEmitter, stateMachine, dashLoader));
      this.sessionManager = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.SegmentHandler_Factory.create(playlistLoader2, playerComponent.sourceSelector));
      this.cacheHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.AudioQualityHandler_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.timeProvider));
      this.thumbnailRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.metrics.MetricsReportImpl_Factory.create(playerComponent.logger, bandwidthProvider, playerComponent.eventBus, playlistLoader2, playerComponent.playbackStore));
      this.sessionController2 = dagger.internal.DoubleCheck.provider(com.bitmovin.player.control.PlaybackController_Factory.create(bandwidthProvider, playlistLoader2, playerComponent.playbackStore));
      this.thumbnailRenderer2 = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.CueInterpolator_Factory.create(playerComponent.logger, bandwidthProvider, playlistLoader2, playerComponent.eventBus, playerComponent.playbackStore));
      // adBreakHandler depends on eventDispatcher, the AbstractSourceLoadControl created earlier,
      // so the same load-control instance reaches both MultiSourceManager and this meter.
      this.adBreakHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.CustomBandwidthMeter_Factory.create(bandwidthProvider, playerComponent.logger, eventDispatcher));
      // adScheduler2 (PlaybackConstraints) reuses playlistPreloader, segmentFetcher and
      // subtitleRenderer, the same time objects shared with positionTracker and liveStreamHandler.
      this.adScheduler2 = dagger.internal.DoubleCheck.provider(PlaybackConstraints_Factory.create(bandwidthProvider, playlistLoader2, playerComponent.logger, playlistPreloader, segmentFetcher, subtitleRenderer));
      // These four ServiceModule providers, like cueEmitter, dashLoader and cueProvider, are not
      // passed through dagger.internal.DoubleCheck.a. They go straight into DefaultPlayerApi_Factory.
      this.playlistLoader = ServiceModule_ProvideMetricMergerFactory.create(serviceModuleParam);
      this.castPlaybackService = ServiceModule_ProvideCastPlaybackServiceFactory.create(serviceModuleParam);
      this.loadControlService = ServiceModule_ProvideLoadControlServiceFactory.create(serviceModuleParam);
      this.trackService = ServiceModule_ProvideTrackServiceFactory.create(serviceModuleParam);
      // DefaultPlayerApi is the playlist's widest consumer and the object returned by
      // playerControl(); it also takes the player-level CastControl held in httpDataSourceFactory.
      // It is built lazily on the first playerControl() call.
      this.playerApi = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.DefaultPlayerApi_Factory.create(playlistConfig, bandwidthProvider, playerComponent.eventBus, playlistResolver, playlistLoader2, segmentDownloader, adScheduler, hlsParser, dashManifest, hlsProcessor, thumbnailLoader2, sourceSubtitleParser, vodHandler, sessionManager, cacheHandler, thumbnailRenderer, sessionController2, thumbnailRenderer2, adBreakHandler, segmentQueue, adScheduler2, playerComponent.httpDataSourceFactory, cueEmitter, playlistLoader, castPlaybackService, loadControlService, trackService));
      // Not consumed inside this class; SourceComponentImpl reads it for PlaybackSource. Each
      // get() calls through to the ServiceModule method.
      this.castSourceApi = ServiceModule_ProvideCastSourceApiFactory.create(serviceModuleParam);
      // The remaining providers are built here for the source scopes: playlistResources,
      // imageCache and drmSessionHelper are read by each SourceComponentImpl, so all sources in
      // one playlist share them.
      this.playlistResources = dagger.internal.DoubleCheck.provider(com.bitmovin.player.utils.PlaylistResources_Factory.create());
      this.thumbnailResources = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailResources_Factory.create());
      // imageCache needs thumbnailResources, assigned on the line above.
      this.imageCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.image.ImageCache_Factory.create(thumbnailResources));
      this.drmSessionHelper = dagger.internal.DoubleCheck.provider(com.bitmovin.player.drm.DrmSessionHelper_Factory.create(playerComponent.eventEmitter, playerComponent.context, playerComponent.dataSourceFactory));
    }

    /**
     * Returns the memoized PlaylistImplementation, the same object DefaultPlayerApi and
     * VodController were given, so changes made through it are seen by them.
     */
    @Override
    public MutableSourceList sourceList() {
      return playlistResolver.get();
    }

    /**
     * The first call builds DefaultPlayerApi and the providers it needs; later calls return the
     * same instance.
     */
    @Override
    public PlayerApi playerControl() {
      return playerApi.get();
    }

    /**
     * A new builder each call, always tied to this playlist and its parent player.
     */
    @Override
    public SourceHolder.SourceFactory getSourceFactory() {
      return new SourceComponentBuilder(playerComponent, self);
    }

    /**
     * Holds both parent scopes so each source component can read player-level and playlist-level
     * providers.
     */
    private static final class SourceComponentBuilder implements SourceHolder.SourceFactory {
      private final PlayerComponentImpl playerComponent;
      private final PlaylistComponentImpl playlistComponent;

      private SourceComponentBuilder(PlayerComponentImpl playerComponentParam,
          PlaylistComponentImpl playlistComponentParam) {
        this.playerComponent = playerComponentParam;
        this.playlistComponent = playlistComponentParam;
      }

      /**
       * Each call yields an independent SourceComponentImpl; two sources made with the same URL
       * still get separate memoized objects.
       */
      @Override
      public SourceHolder create(String url, PlayerEventForwarder forwarder) {
        // Both arguments are checked here because they are stored in InstanceFactory providers
        // that many source objects depend on.
        dagger.internal.Preconditions.checkNotNull(url);
        dagger.internal.Preconditions.checkNotNull(forwarder);
        return new SourceComponentImpl(playerComponent, playlistComponent, url, forwarder);
      }
    }
  }

  /**
   * Source-level scope, one per URL and forwarder. Its providers mix its own objects with those of
   * the playlist and player above, and playbackControl() exposes the resulting PlaybackSource.
   */
  private static final class SourceComponentImpl implements SourceHolder {
    /**
     * Source objects reach player-scope providers through this reference and playlist-scope
     * providers through playlistComponent below.
     */
    private final PlayerComponentImpl playerComponent;
    private final PlaylistComponentImpl playlistComponent;
    private final SourceComponentImpl self = this;
    /**
     * The source URL as passed to create; many source objects take it as their first input.
     */
    private javax.inject.Provider<String> sourceUrl;
    private javax.inject.Provider<com.bitmovin.player.state.SourceStore> sourceConfigStore;
    private javax.inject.Provider<com.bitmovin.player.state.SourceStateStore> sourceHolder;
    private javax.inject.Provider<PlayerEventForwarder> requestConfig;
    private javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> sourceFactory;
    private javax.inject.Provider<com.bitmovin.player.time.StreamFactory> sourceRequestFactory;
    private javax.inject.Provider<com.bitmovin.player.core.SourceLoadTracker> sourceLoaderFactory;
    private javax.inject.Provider<com.bitmovin.player.factory2.SourceReporter> sourceCache;
    private javax.inject.Provider<com.bitmovin.player.quality.PlaybackConfigTrackFilter> sourceTimeline;
    private javax.inject.Provider<com.bitmovin.player.manifest.SourceTrackIdentifierFactory> sourceStateFactory;
    private javax.inject.Provider<com.bitmovin.player.quality.CaptionLabelProvider> sourceEventFactory;
    private javax.inject.Provider<com.bitmovin.player.subtitle2.CaptionLoader> sourceSeekHandler;
    private javax.inject.Provider<com.bitmovin.player.trackselection.SourceTrackFactory> sourceLoader;
    private javax.inject.Provider<com.bitmovin.player.audio.TrackIdRegistry> sourceErrorHandler;
    private javax.inject.Provider<com.bitmovin.player.track.AudioSourceManager> sourceErrorPolicy;
    private javax.inject.Provider<com.bitmovin.player.quality.SourceTrackListener> sourceEventListener;
    private javax.inject.Provider<com.bitmovin.player.source.DataSourceProvider> sourceMetrics;
    private javax.inject.Provider<com.bitmovin.player.buffer.SegmentUrlAwareSourceBufferPositionTranslator> sourceCodecSelector;
    private javax.inject.Provider<com.bitmovin.player.buffer.BufferRangeUpdateService> sourceTrackSelector;
    private javax.inject.Provider<com.bitmovin.player.quality.AudioQualityTracker> sourceBufferFactory;
    private javax.inject.Provider<com.bitmovin.player.source.PlayerEngineProvider> sourcePlaybackController;
    private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailDataCache> sourceDrmProvider;
    private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailDataRequestQueue> sourceDrmSession;
    private javax.inject.Provider<rb.h_2> sourceHttpClient;
    private javax.inject.Provider<com.bitmovin.player.request.RequestProcessor> sourceRenderer;
    private javax.inject.Provider<com.bitmovin.player.request.SubtitleFactory> sourceSubtitleRenderer;
    private javax.inject.Provider<com.bitmovin.player.factory.ImageMediaPlaylistParser> sourceAudioRenderer;
    private javax.inject.Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> sourceDashFactory;
    private javax.inject.Provider<com.bitmovin.player.dash.DashSourceFactoryProvider> sourceRetryPolicy;
    private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailEngine> sourceLoadController;
    /**
     * sourceDecoderFactory, sourceSinkFactory and sourceRendererFactory share one type but are
     * three separately memoized channels; sourceSegmentFactory merges exactly these three
     * instances.
     */
    private javax.inject.Provider<com.bitmovin.player.utils.EventChannel<com.bitmovin.player.metrics.MetricSample>> sourceDecoderFactory;
    private javax.inject.Provider<com.bitmovin.player.utils.EventChannel<com.bitmovin.player.metrics.MetricSample>> sourceSinkFactory;
    private javax.inject.Provider<com.bitmovin.player.utils.EventChannel<com.bitmovin.player.metrics.MetricSample>> sourceRendererFactory;
    private javax.inject.Provider<com.bitmovin.player.utils.MergedEventChannel<com.bitmovin.player.metrics.MetricSample>> sourceSegmentFactory;
    private javax.inject.Provider<com.bitmovin.player.mediasource.DataSourceFactoryProvider> sourceManifestCache;
    private javax.inject.Provider<com.bitmovin.player.mediasource.ChunkSourceFactoryProvider> sourceTrackFactory;
    private javax.inject.Provider<com.bitmovin.player.mediasource.LoadOperation> sourceMediaCodec;
    private javax.inject.Provider<com.bitmovin.player.cue.BufferedDataSource> sourceSampleQueue;
    private javax.inject.Provider<com.bitmovin.player.mediasource.ExtractorProvider> sourceChunkLoader;
    private javax.inject.Provider<com.bitmovin.player.manifest.TrackFactory> sourceBitrateMonitor;
    private javax.inject.Provider<com.bitmovin.player.metrics.QualityProcessor> sourceMetadataTranslator;
    private javax.inject.Provider<com.bitmovin.player.metrics.SpeedMonitor> sourceBufferMonitor;
    private javax.inject.Provider<com.bitmovin.player.latency.LiveLatencyProcessor> sourceTimelineMonitor;
    private javax.inject.Provider<com.bitmovin.player.latency.SegmentAvailability> sourceLiveEdge;
    private javax.inject.Provider<com.bitmovin.player.latency.PresetProvider> sourceLiveController;
    private javax.inject.Provider<com.bitmovin.player.latency.PhraseProcessor> sourceLatencyController;
    private javax.inject.Provider<com.bitmovin.player.time.SourceTimeObserver> sourceAdaptiveController;
    private javax.inject.Provider<com.bitmovin.player.drm.ProviderList> sourceSegmentScheduler;
    private javax.inject.Provider<com.bitmovin.player.control.ExceptionProvider> sourceFragmentCache;
    private javax.inject.Provider<com.bitmovin.player.buffer.ThroughputMonitor> sourceSubtitleParser;
    private javax.inject.Provider<com.bitmovin.player.buffer.TargetLatencyProcessor> sourceCueProvider;
    private javax.inject.Provider<com.bitmovin.player.cue.ContentLengthBehaviour> sourceEncryptionProvider;
    private javax.inject.Provider<com.bitmovin.player.cue.AvailabilityReporter> sourceRequestListener;
    private javax.inject.Provider<com.bitmovin.player.manifest.ListenerRegistry> sourceTimelineProvider;
    private javax.inject.Provider<com.bitmovin.player.loadcontrol.MediaPlaylistParser> sourceMetadataProvider;
    private javax.inject.Provider<com.bitmovin.player.quality.LoaderFactory> sourceEventDispatcher;
    private javax.inject.Provider<com.bitmovin.player.loadcontrol.CaptionTrackRegistry> sourceTransferListener;
    private javax.inject.Provider<com.bitmovin.player.track.AvailableAudioManager> sourceAllocator;
    private javax.inject.Provider<com.bitmovin.player.track.AudioSourceLoader> sourceSchedulerFactory;
    private javax.inject.Provider<com.bitmovin.player.track.StreamSupport> sourcePreloadController;
    private javax.inject.Provider<com.bitmovin.player.media.QualityExtractor> sourceCdnSelector;
    private javax.inject.Provider<PlaybackSource> sourceController;

    /**
     * Parents are stored before initialize, which reads playlistComponent on its second
     * assignment.
     */
    private SourceComponentImpl(PlayerComponentImpl playerComponentParam,
        PlaylistComponentImpl playlistComponentParam, String urlParam, PlayerEventForwarder forwarderParam) {
      this.playerComponent = playerComponentParam;
      this.playlistComponent = playlistComponentParam;
      initialize(urlParam, forwarderParam);
    }

    /**
     * As in the other scopes, each provider is created before any provider that takes it;
     * reordering a line can leave a factory holding null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final String urlParam, final PlayerEventForwarder forwarderParam) {
      this.sourceUrl = dagger.internal.InstanceFactory.create(urlParam);
      // sourceConfigStore must exist before sourceHolder, which combines it with the playlist's
      // bandwidthProvider into the per-source state store used by most objects below.
      this.sourceConfigStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.SourceStore_Factory.create(sourceUrl));
      this.sourceHolder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.SourceStateStore_Factory.create(playlistComponent.bandwidthProvider, sourceConfigStore));
      this.requestConfig = dagger.internal.InstanceFactory.create(forwarderParam);
      // sourceFactory (a SourceEventListener) joins the caller's forwarder with the player's event
      // bus; it is assigned early because many source objects take it.
      this.sourceFactory = dagger.internal.DoubleCheck.provider(TrackSourceProvider.create(requestConfig, playerComponent.eventBus));
      this.sourceRequestFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.StreamFactory_Factory.create(playerComponent.logger, sourceHolder, sourceFactory));
      // SourceLoadTracker links this source to the playlist through playlistLoader2.
      this.sourceLoaderFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.SourceLoadTracker_Factory.create(sourceUrl, sourceFactory, sourceHolder, playlistComponent.playlistLoader2));
      this.sourceCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.error.SourceReporter_Factory.create(playerComponent.context, sourceFactory));
      this.sourceTimeline = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.PlaybackConfigTrackFilter_Factory.create(playerComponent.dataSourceFactory));
      this.sourceStateFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.SourceTrackIdentifierFactory_Factory.create(sourceUrl, sourceCache, sourceTimeline, playlistComponent.playlistLoader2));
      this.sourceEventFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.CaptionLabelProvider_Factory.create());
      this.sourceSeekHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.CaptionLoader_Factory.create(playerComponent.playerConfig, sourceUrl, playlistComponent.playlistLoader2, sourceEventFactory));
      // Provided unscoped: a fresh instance on each get().
      this.sourceLoader = com.bitmovin.player.media.SourceTrackFactory_Factory.create(sourceUrl, playlistComponent.playlistLoader2, sourceTimeline, sourceCache);
      this.sourceErrorHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.track.TrackIdRegistry_Factory.create());
      // AudioSourceManager receives sourceLoader, which is unmemoized, and sourceErrorHandler, the
      // same TrackIdRegistry later given to AudioQualityTracker and PlaybackSource.
      this.sourceErrorPolicy = dagger.internal.DoubleCheck.provider(com.bitmovin.player.track.AudioSourceManager_Factory.create(sourceUrl, playlistComponent.playlistLoader2, sourceLoader, sourceCache, sourceErrorHandler));
      // SourceTrackListener needs sourceStateFactory, sourceSeekHandler and sourceErrorPolicy, so
      // those three are created on the lines before it.
      this.sourceEventListener = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.SourceTrackListener_Factory.create(sourceUrl, sourceHolder, sourceStateFactory, sourceSeekHandler, sourceErrorPolicy, playerComponent.trackSelector, playerComponent.playbackStore));
      this.sourceMetrics = dagger.internal.DoubleCheck.provider(com.bitmovin.player.control.DataSourceProvider_Factory.create(playerComponent.dataSourceFactory));
      // The buffer-position translator depends on sourceMetrics, the DataSourceProvider assigned
      // on the previous line; sourceTrackSelector then takes this translator.
      this.sourceCodecSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.SegmentUrlAwareSourceBufferPositionTranslator_Factory.create(sourceUrl, sourceHolder, sourceMetrics));
      this.sourceTrackSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.BufferRangeUpdateService_Factory.create(sourceUrl, sourceHolder, playerComponent.logger, sourceCodecSelector, playerComponent.playbackStore, sourceFactory, playerComponent.settingsStore));
      this.sourceBufferFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.AudioQualityTracker_Factory.create(sourceUrl, sourceHolder, sourceErrorHandler));
      // PlayerEngineProvider gathers the load tracker, track listener, buffer range service and
      // audio quality tracker; it is later given to ExtractorProvider and PlaybackSource.
      this.sourcePlaybackController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.control.PlayerEngineProvider_Factory.create(sourceUrl, playerComponent.logger, sourceHolder, playerComponent.playbackStore, sourceLoaderFactory, sourceEventListener, sourceTrackSelector, sourceBufferFactory));
      this.sourceDrmProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailDataCache_Factory.create());
      // sourceDrmSession (ThumbnailDataRequestQueue) uses the player's AssetManager and feeds both
      // the subtitle factory and the image playlist parser below.
      this.sourceDrmSession = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailDataRequestQueue_Factory.create(playerComponent.assetManager, playerComponent.logger));
      this.sourceHttpClient = dagger.internal.DoubleCheck.provider(MediaSourceProvider.create());
      this.sourceRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.request.RequestProcessor_Factory.create(sourceHttpClient));
      this.sourceSubtitleRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.request.SubtitleFactory_Factory.create(sourceDrmSession, sourceRenderer, sourceCache));
      this.sourceAudioRenderer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.parser.ImageMediaPlaylistParser_Factory.create(playerComponent.logger, sourceDrmSession, sourceCache, playlistComponent.playlistResources));
      // One BaseUrlExclusionList per source, shared by DashSourceFactoryProvider on the next line
      // and ChunkSourceFactoryProvider further down.
      this.sourceDashFactory = dagger.internal.DoubleCheck.provider(DashSourceProvider.create());
      this.sourceRetryPolicy = dagger.internal.DoubleCheck.provider(com.bitmovin.player.dash.DashSourceFactoryProvider_Factory.create(sourceDashFactory));
      // ThumbnailEngine is assigned only after all its source inputs plus the playlist's
      // imageCache and playlistResources; it reaches PlaybackSource as sourceLoadController.
      this.sourceLoadController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailEngine_Factory.create(sourceUrl, playerComponent.logger, sourceHolder, playlistComponent.playlistLoader2, playerComponent.playerConfig, playerComponent.playbackStore, playerComponent.storageFactory, sourceCache, sourceDrmProvider, sourceSubtitleRenderer, sourceAudioRenderer, playlistComponent.imageCache, playlistComponent.playlistResources, sourceRetryPolicy));
      this.sourceDecoderFactory = dagger.internal.DoubleCheck.provider(SeekProvider_Factory.create());
      this.sourceSinkFactory = dagger.internal.DoubleCheck.provider(EventBusProvider_Factory.create());
      this.sourceRendererFactory = dagger.internal.DoubleCheck.provider(ReplayProvider.create());
      // The merged channel wraps the same three channel instances that QualityProcessor,
      // SpeedMonitor and PhraseProcessor receive individually, so samples those objects handle
      // pass through channels the merged view also holds.
      this.sourceSegmentFactory = dagger.internal.DoubleCheck.provider(MergedSourceFactory.create(sourceDecoderFactory, sourceSinkFactory, sourceRendererFactory));
      this.sourceManifestCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.DataSourceFactoryProvider_Factory.create(playerComponent.context, playerComponent.dataSourceFactory, playerComponent.subtitleProvider));
      this.sourceTrackFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.ChunkSourceFactoryProvider_Factory.create(playerComponent.dataSourceFactory, playerComponent.networkMonitor, sourceMetrics, sourceDashFactory));
      this.sourceMediaCodec = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.LoadOperation_Factory.create(sourceCache, playerComponent.playbackStore));
      this.sourceSampleQueue = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.BufferedDataSource_Factory.create(sourceUrl, sourceHolder, sourceFactory));
      // ExtractorProvider needs sourcePlaybackController, sourceManifestCache, sourceTrackFactory,
      // sourceMediaCodec and sourceSampleQueue, all assigned on the lines before.
      this.sourceChunkLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.ExtractorProvider_Factory.create(sourceUrl, playerComponent.playerConfig, playerComponent.handler, playlistComponent.playlistLoader2, sourcePlaybackController, sourceManifestCache, sourceTrackFactory, sourceMediaCodec, sourceSampleQueue));
      this.sourceBitrateMonitor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.TrackFactory_Factory.create(playerComponent.logger, sourceHolder, sourceFactory));
      this.sourceMetadataTranslator = dagger.internal.DoubleCheck.provider(com.bitmovin.player.metrics.QualityProcessor_Factory.create(playerComponent.logger, sourceUrl, sourceHolder, sourceFactory, playerComponent.playbackStore, sourceRendererFactory));
      this.sourceBufferMonitor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.metrics.SpeedMonitor_Factory.create(sourceUrl, playerComponent.logger, sourceHolder, sourceFactory, playerComponent.playbackStore, sourceDecoderFactory));
      this.sourceTimelineMonitor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.latency.LiveLatencyProcessor_Factory.create(playlistComponent.playlistResources));
      this.sourceLiveEdge = dagger.internal.DoubleCheck.provider(com.bitmovin.player.latency.SegmentAvailability_Factory.create());
      // PresetProvider combines the LiveLatencyProcessor and SegmentAvailability created on the
      // two lines above; PhraseProcessor then takes it.
      this.sourceLiveController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.latency.PresetProvider_Factory.create(sourceTimelineMonitor, sourceLiveEdge));
      this.sourceLatencyController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.latency.PhraseProcessor_Factory.create(sourceUrl, playerComponent.logger, sourceHolder, sourceFactory, playerComponent.playbackStore, sourceSinkFactory, sourceLiveController, sourceCache));
      this.sourceAdaptiveController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.time.SourceTimeObserver_Factory.create(sourceUrl, sourceHolder, playerComponent.playbackStore));
      this.sourceSegmentScheduler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.drm.ProviderList_Factory.create(sourceUrl, playerComponent.logger, sourceHolder, sourceFactory, playerComponent.playbackStore));
      // ExceptionProvider is the one source object wired with the playlist's drmSessionHelper.
      this.sourceFragmentCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.control.ExceptionProvider_Factory.create(sourceUrl, playerComponent.playerConfig, playlistComponent.bandwidthProvider, playlistComponent.playlistLoader2, playlistComponent.drmSessionHelper));
      this.sourceSubtitleParser = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.ThroughputMonitor_Factory.create(sourceUrl, sourceHolder, playerComponent.timeProvider));
      // TargetLatencyProcessor depends on sourceSubtitleParser, the ThroughputMonitor assigned on
      // the previous line.
      this.sourceCueProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.buffer.TargetLatencyProcessor_Factory.create(sourceHolder, sourceSubtitleParser));
      this.sourceEncryptionProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.ContentLengthBehaviour_Factory.create(sourceUrl, sourceHolder));
      // AvailabilityReporter reuses sourceEventListener, the same SourceTrackListener that
      // PlayerEngineProvider holds.
      this.sourceRequestListener = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cue.AvailabilityReporter_Factory.create(sourceUrl, sourceHolder, sourceEventListener, playerComponent.playbackStore));
      this.sourceTimelineProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.ListenerRegistry_Factory.create(sourceHolder, sourceFactory, playerComponent.trackSelector, playerComponent.logger));
      this.sourceMetadataProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.MediaPlaylistParser_Factory.create(playerComponent.logger, sourceHolder, sourceFactory));
      this.sourceEventDispatcher = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.LoaderFactory_Factory.create(sourceHolder, sourceFactory, playerComponent.trackSelector, playerComponent.logger));
      this.sourceTransferListener = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.CaptionTrackRegistry_Factory.create(sourceUrl, sourceHolder, playerComponent.logger));
      this.sourceAllocator = dagger.internal.DoubleCheck.provider(com.bitmovin.player.track.AvailableAudioManager_Factory.create(playerComponent.logger, sourceHolder, sourceFactory));
      this.sourceSchedulerFactory = dagger.internal.DoubleCheck.provider(com.bitmovin.player.track.AudioSourceLoader_Factory.create(playerComponent.logger, sourceHolder, sourceFactory));
      this.sourcePreloadController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.track.StreamSupport_Factory.create(sourceHolder, playerComponent.trackSelector, playerComponent.logger));
      this.sourceCdnSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.QualityExtractor_Factory.create(sourceUrl, sourceHolder, playerComponent.logger));
      // PlaybackSource is the root of this scope and comes last because it takes most source
      // providers plus the playlist's castSourceApi and the player's engine factory. Nothing here
      // is built until playbackControl() first calls get().
      this.sourceController = dagger.internal.DoubleCheck.provider(PlaybackSource_Factory.create(playerComponent.playbackStore, sourceHolder, playlistComponent.castSourceApi, sourceRequestFactory, sourcePlaybackController, sourceLoadController, sourceSegmentFactory, sourceChunkLoader, sourceBitrateMonitor, sourceMetadataTranslator, sourceBufferMonitor, sourceLatencyController, sourceAdaptiveController, sourceSegmentScheduler, sourceFragmentCache, sourceMetrics, sourceCueProvider, sourceSampleQueue, sourceEncryptionProvider, sourceRequestListener, sourceTimelineProvider, sourceMetadataProvider, sourceEventDispatcher, sourceTransferListener, sourceErrorHandler, sourceAllocator, sourceSchedulerFactory, sourcePreloadController, sourceCdnSelector, sourceCache));
    }

    /**
     * Returns the same PlaybackSource on every call for this source component.
     */
    @Override
    public PlaybackSource playbackControl() {
      return sourceController.get();
    }
  }

  /**
   * Entry point to the graph; each builder, and each createPlayerComponent call on it, yields an
   * independent player scope with no shared objects.
   */
  public static ExoPlayerApi.ExoPlayerFactory newPlayerComponentBuilder() {
    return new PlayerComponentBuilder();
  }

  /**
   * Holds no state, so one builder can create several unrelated player components.
   */
  private static final class PlayerComponentBuilder implements ExoPlayerApi.ExoPlayerFactory {
    @Override
    public ExoPlayerApi createPlayerComponent(Context sourceParam, PlayerConfig configParam,
        LicenseKey keyParam) {
      // The three checks throw NullPointerException on null input, before any provider captures
      // the values.
      dagger.internal.Preconditions.checkNotNull(sourceParam);
      dagger.internal.Preconditions.checkNotNull(configParam);
      dagger.internal.Preconditions.checkNotNull(keyParam);
      // Fresh AndroidModule, ConfigHolder and SessionModule per player, so module-provided objects
      // such as the Looper, SharedPreferences and cast session pieces are not shared between
      // players.
      return new PlayerComponentImpl(new AndroidModule(), new ConfigHolder(), new SessionModule(), sourceParam, configParam, keyParam);
    }
  }
}

/*
 * Builds three nested Dagger object graphs: one per player, one per playlist inside a player, and
 * one per source inside a playlist. PlayerComponentBuilder.create checks its inputs and constructs
 * the player graph. That graph's getPlaylistFactory hands out builders for playlist graphs, and
 * each playlist graph's getSourceFactory hands out builders for source graphs. Each initialize
 * assigns lazy, memoizing providers in dependency order, and nothing is constructed until an
 * accessor such as getPlayer, getPlaylistController or getSourceProvider calls get(). Child graphs
 * read their parents' provider fields directly, so all children of one parent share that parent's
 * scoped instances, such as the event bus and the player store.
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
import com.bitmovin.player.cast.CastEventDispatcher;
import com.bitmovin.player.cast.CastEventDispatcherFactory;
import com.bitmovin.player.cast.CastMediaTracker;
import com.bitmovin.player.cast.CastPlaybackCoordinator;
import com.bitmovin.player.core.CastPlayer;
import com.bitmovin.player.cast.CastPlayerFactory;
import com.bitmovin.player.cast.CastSessionManager;
import com.bitmovin.player.cast.CastSessionTracker;
import com.bitmovin.player.cast.CastStateService;
import com.bitmovin.player.cast.CastStateServiceFactory;
import com.bitmovin.player.core.LicenseKey;
import com.bitmovin.player.core.LocalPlaybackControlFactory;
import com.bitmovin.player.core.LocalPlayer;
import com.bitmovin.player.core.LocalPlayerFactory;
import com.bitmovin.player.core.MutableSourceList;
import com.bitmovin.player.core.PlaybackSource;
import com.bitmovin.player.core.PlayerStateUpdater;
import com.bitmovin.player.core.PlayerStateUpdaterFactory;
import com.bitmovin.player.core.PlaylistTransitionHandler;
import com.bitmovin.player.core.PlaylistTransitionHandlerFactory;
import com.bitmovin.player.core.RemotePlaybackControl;
import com.bitmovin.player.core.SourceSwitcher;
import com.bitmovin.player.core.SourceSwitcherFactory;
import com.bitmovin.player.core.TimeService;
import com.bitmovin.player.core.TimeServiceFactory;
import com.bitmovin.player.media.MediaStore;
import com.bitmovin.player.media.MediaStoreFactory;
import com.bitmovin.player.module.ProvideCastContextFactory;
import com.bitmovin.player.module.ProvideParserFactory;
import com.bitmovin.player.module.ProvidePlayerStateFactory;
import com.bitmovin.player.module.ProvidePlaylistStateFactory;
import com.bitmovin.player.module.ProvideRemotePlaybackControlFactory;
import com.bitmovin.player.module.ProvideSourceEventEmitterFactory;
import com.bitmovin.player.module.ProvideTranslatorChannelFactory;
import com.bitmovin.player.module.ProvideVrRendererFactory;
import com.bitmovin.player.playback.PlaybackConfigService;
import com.bitmovin.player.playback.PlaybackConfigServiceFactory;
import com.bitmovin.player.playback.PlaybackController;
import com.bitmovin.player.tracks.PlaylistTrackService;

/**
 * Wires the player, playlist and source scoped object graphs.
 */
public final class PlayerComponents2 {
    /**
     * Every call returns a new PlayerComponentBuilder, which holds no state. Two players created
     * through it get fully separate graphs, because each create call constructs a new
     * PlayerComponentImpl with its own set of providers and therefore its own event bus, store and
     * player.
     */
    public static PlayerApi.Factory newBuilder() {
        return new PlayerComponentBuilder();
    }

    /**
     * Holds the player-scoped graph. Its providers are fields rather than locals because
     * PlaylistComponentImpl and SourceComponentImpl read them directly through their parent
     * reference. All fields are assigned once in initialize, during construction, and never
     * reassigned. A caller can therefore only reach the child builders after every field here is
     * set.
     */
    private static final class PlayerComponentImpl implements PlayerApi {
        /**
         * This self reference is what getPlaylistFactory passes to each PlaylistComponentBuilder.
         * Every playlist graph created from this player then links back to this exact instance and
         * shares its providers.
         */
        private final PlayerComponentImpl playerComponentImpl = this;
        /**
         * Wraps the caller's PlayerConfig as a plain instance provider. Besides the player-level
         * factories, it is read by the playlist graph (playlistState, mediaSourceBuilder,
         * playbackStateTracker, playbackConfigService, castPlayer) and by the source graph
         * (subtitleTrackStore, thumbnailService, mediaSourceService, sourceConfigLoader).
         */
        private javax.inject.Provider<PlayerConfig> playerConfig;
        private javax.inject.Provider<Context> context;
        private javax.inject.Provider<Looper> looper;
        /**
         * There is one memoized Handler per player, built on the memoized looper. It is passed to
         * eventBus, castEventDispatcher and player here. In child graphs it also goes to the
         * quality services, the cast context handler, remoteMediaClientProvider,
         * remotePlaybackControl and mediaSourceService, so all of them post through the same
         * Handler.
         */
        private javax.inject.Provider<Handler> handler;
        /**
         * There is one event bus per player. Nearly every service in all three graphs receives
         * this provider, so events raised at source or playlist level and events raised at player
         * level all go through the same bus instance.
         */
        private javax.inject.Provider<com.bitmovin.player.event.EventBus> eventBus;
        private javax.inject.Provider<com.bitmovin.player.store.StoreCoordinator> storeCoordinator;
        private javax.inject.Provider<com.bitmovin.player.store.PlayerState> playerState;
        /**
         * This is the root of the store chain. Each playlist graph builds its PlaylistStore from
         * this provider, and each source graph builds its SourceStore from its playlist's store.
         * Every playlist and source under one player therefore sits on the same PlayerStore.
         */
        private javax.inject.Provider<com.bitmovin.player.store.PlayerStore> playerStore;
        private javax.inject.Provider<com.bitmovin.player.core.PlayerEnvironment> playerEnvironment;
        private javax.inject.Provider<com.bitmovin.player.platform.PlatformService> platformService;
        private javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider;
        private javax.inject.Provider<LicenseKey> licenseKey;
        private javax.inject.Provider<com.bitmovin.player.core.ScopeService> scopeService;
        private javax.inject.Provider<com.bitmovin.player.licensing.LicensingService> licensingService;
        private javax.inject.Provider<MediaStore> mediaStore;
        private javax.inject.Provider<com.bitmovin.player.core.BandwidthMeter.Builder> bandwidthMeterBuilder;
        private javax.inject.Provider<com.bitmovin.player.network2.BandwidthMeterProvider> bandwidthMeterProvider;
        /**
         * This single ExoPlayerComponents instance is also handed to mediaSelectionHandler in each
         * playlist graph and to sourceMediaStore in each source graph.
         */
        private javax.inject.Provider<com.bitmovin.player.exoplayer.ExoPlayerComponents> exoPlayerComponents;
        private javax.inject.Provider<com.bitmovin.player.loadcontrol.LoadControlConfig> loadControlConfig;
        private javax.inject.Provider<com.bitmovin.player.loadcontrol.LoadControlProvider> loadControlProvider;
        private javax.inject.Provider<com.bitmovin.player.timing.ClockProvider> clockProvider;
        /**
         * There is one wrapper per player. It is passed to most playlist-level and source-level
         * services, so all of them talk to the same wrapper instance regardless of which playlist
         * or source they belong to.
         */
        private javax.inject.Provider<com.bitmovin.player.exoplayer.ExoPlayerWrapper> exoPlayerWrapper;
        private javax.inject.Provider<com.bitmovin.player.network.HttpClientConfig> httpClientConfig;
        private javax.inject.Provider<com.bitmovin.player.network.HttpRequestService> httpRequestService;
        private javax.inject.Provider<PlayerStateUpdater> playerStateUpdater;
        private javax.inject.Provider<com.bitmovin.player.cache.CacheRegistry> cacheRegistry;
        private javax.inject.Provider<com.bitmovin.player.display.DisplayService> displayService;
        private javax.inject.Provider<VrRenderer> vrRenderer;
        private javax.inject.Provider<com.bitmovin.player.vr.VrRendererHolder> vrRendererHolder;
        private javax.inject.Provider<com.bitmovin.player.vr.VrService> vrService;
        private javax.inject.Provider<com.bitmovin.player.ads.AdLoaderProvider> adLoaderProvider;
        private javax.inject.Provider<com.bitmovin.player.util.UserAgentProvider> userAgentProvider;
        /**
         * The CastContext is memoized once per player. castStateService uses it here, and every
         * playlist graph passes the same provider to its cast session tracker, context handler,
         * media client provider, cast player, remote control and remote player.
         */
        private javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext;
        private javax.inject.Provider<CastStateService> castStateService;
        private javax.inject.Provider<CastEventDispatcher> castEventDispatcher;
        /**
         * This is the object getPlayer returns, and it has the widest set of dependencies in this
         * graph. It is declared as DefaultPlayer, but getPlayer returns it through the Player
         * interface.
         */
        private javax.inject.Provider<com.bitmovin.player.impl.DefaultPlayer> player;
        /**
         * This field and the five after it are not dependencies of the player provider. They are
         * read only by child graphs: timeProvider and sharedPreferences by playlist services,
         * assetManager and manifestRequestHandler by source services, and deviceInfoProvider and
         * handlerEventEmitter by playlist services as well.
         */
        private javax.inject.Provider<com.bitmovin.player.util.TimeProvider> timeProvider;
        private javax.inject.Provider<com.bitmovin.player.util.DeviceInfoProvider> deviceInfoProvider;
        private javax.inject.Provider<SharedPreferences> sharedPreferences;
        private javax.inject.Provider<com.bitmovin.player.event.HandlerEventEmitter> handlerEventEmitter;
        private javax.inject.Provider<AssetManager> assetManager;
        private javax.inject.Provider<com.bitmovin.player.manifest.ManifestRequestHandler> manifestRequestHandler;

        /**
         * The two modules are not kept as fields. They reach initialize only, and the factories
         * built there hold on to them. androidModule feeds the looper, handler, shared preferences
         * and asset manager factories, and networkModule feeds only adLoaderProvider.
         */
        private PlayerComponentImpl(com.bitmovin.player.di2.AndroidModule androidModule,
                com.bitmovin.player.di2.NetworkModule networkModule, Context appContext, PlayerConfig config,
                LicenseKey key) {
            initialize(androidModule, networkModule, appContext, config, key);
        }

        /**
         * Runs once, from the constructor. Each provider field must be assigned before any later
         * statement passes it to a factory, because create captures the field's value at that
         * moment. Passing a field that is still null would hand that factory null instead of a
         * provider, and the failure would show only when get() first reaches it. No player object
         * is built here; DoubleCheck defers each factory until its first get().
         */
        private void initialize(com.bitmovin.player.di2.AndroidModule androidModule,
                com.bitmovin.player.di2.NetworkModule networkModule, Context appContext, PlayerConfig config,
                LicenseKey key) {
            // Values passed in from outside (config, context, key, source id, forwarder) go
            // through dagger.internal.InstanceFactory. Everything the graph builds goes through dagger.internal.DoubleCheck.
            playerConfig = dagger.internal.InstanceFactory.create(config);
            context = dagger.internal.InstanceFactory.create(appContext);
            // The looper comes from androidModule and the app context. It must be assigned before
            // the handler line below, which captures it. Because both are memoized, every consumer
            // of handler shares one Handler bound to one Looper.
            looper = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideLooperFactory.create(androidModule, context));
            handler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideHandlerFactory.create(androidModule, looper));
            // The event bus depends only on the handler, so it is wired as soon as the handler
            // provider exists. Everything below that takes eventBus relies on this assignment
            // coming first.
            eventBus = dagger.internal.DoubleCheck.provider(com.bitmovin.player.event.EventBusFactory.create(handler));
            // storeCoordinator needs no inputs, but it has to exist before playerStore captures
            // it.
            storeCoordinator = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.StoreCoordinatorFactory.create());
            // Player state is derived from playerConfig alone, so it is available before any other
            // service.
            playerState = dagger.internal.DoubleCheck.provider(ProvidePlayerStateFactory.create(playerConfig));
            // The (javax.inject.Provider) casts are raw, so the compiler does not check the provided type against
            // the factory's parameter type. A mismatched field here would not be caught at compile
            // time. playerStore needs storeCoordinator and playerState assigned first. Playlist
            // and source stores are layered on this one.
            playerStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.PlayerStoreFactory.create((javax.inject.Provider) storeCoordinator,
                    (javax.inject.Provider) playerState));
            // The environment is built from the context and the config. It is one of the most
            // widely shared providers: licensing, ExoPlayer wrapping, HTTP, the player and many
            // child services receive it.
            playerEnvironment = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlayerEnvironmentFactory.create(context,
                    playerConfig));
            platformService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.platform.PlatformServiceFactory.create(context,
                    (javax.inject.Provider) eventBus));
            // scopeProvider has no inputs. It is passed to scopeService, licensingService,
            // playerStateUpdater and castStateService here, and to most playlist-level and
            // source-level services. They all obtain their scope from this one memoized instance.
            scopeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.util.ScopeProviderFactory.create());
            // The license key is wrapped late, right before its first consumer. The only ordering
            // rule is that it must precede licensingService. impressionService in each playlist
            // graph reads it too.
            licenseKey = dagger.internal.InstanceFactory.create(key);
            scopeService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.ScopeServiceFactory.create((javax.inject.Provider) scopeProvider));
            // Six providers are captured here. scopeService, playerEnvironment and platformService
            // all have to be assigned above this line, which is why scopeService comes directly
            // before it.
            licensingService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.licensing.LicensingServiceFactory.create(
                    (javax.inject.Provider) scopeProvider, (javax.inject.Provider) eventBus, licenseKey, (javax.inject.Provider) playerEnvironment,
                    (javax.inject.Provider) platformService, (javax.inject.Provider) scopeService));
            // The player-level media store sits on playerStore. Each playlist graph builds its
            // playlistMediaStore from this same provider.
            mediaStore = dagger.internal.DoubleCheck.provider(MediaStoreFactory.create((javax.inject.Provider) playerStore));
            bandwidthMeterBuilder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.bandwidth.BandwidthMeterBuilderFactory.create());
            // The builder and the provider are kept as separate fields because the video and audio
            // quality services in each playlist graph receive both of them, not just the provider.
            bandwidthMeterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.bandwidth.BandwidthMeterProviderFactory.create(
                    bandwidthMeterBuilder));
            exoPlayerComponents = dagger.internal.DoubleCheck.provider(com.bitmovin.player.exoplayer.ExoPlayerComponentsFactory.create());
            loadControlConfig = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.LoadControlConfigFactory.create());
            // loadControlConfig is memoized, so the load control provider and anything it builds
            // share one configuration object.
            loadControlProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loadcontrol.LoadControlProviderFactory.create(
                    loadControlConfig));
            clockProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timing.ClockProviderFactory.create());
            // The wrapper needs seven providers, and all of them are assigned above this line. Its
            // first get() will cascade into bandwidthMeterProvider, exoPlayerComponents,
            // loadControlProvider and clockProvider.
            exoPlayerWrapper = dagger.internal.DoubleCheck.provider(com.bitmovin.player.exoplayer.ExoPlayerWrapperFactory.create(context,
                    (javax.inject.Provider) playerStore, bandwidthMeterProvider, exoPlayerComponents, loadControlProvider,
                    (javax.inject.Provider) clockProvider, (javax.inject.Provider) playerEnvironment));
            httpClientConfig = dagger.internal.DoubleCheck.provider(com.bitmovin.player.network.HttpClientConfigFactory.create());
            // The HTTP service depends on eventBus, playerEnvironment and httpClientConfig.
            // manifestRequestHandler at the end of this method is layered on it, so this line must
            // come first.
            httpRequestService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.network.HttpRequestServiceFactory.create(
                    (javax.inject.Provider) eventBus, (javax.inject.Provider) playerEnvironment, (javax.inject.Provider) httpClientConfig));
            // The state updater captures exoPlayerWrapper and playerStore, so it has to follow
            // both of them.
            playerStateUpdater = dagger.internal.DoubleCheck.provider(PlayerStateUpdaterFactory.create((javax.inject.Provider) scopeProvider,
                    (javax.inject.Provider) playerStore, (javax.inject.Provider) eventBus, (javax.inject.Provider) exoPlayerWrapper));
            cacheRegistry = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cache.CacheRegistryFactory.create());
            // displayService must precede vrService, which captures it. The playlist VR service in
            // each child graph also receives it.
            displayService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.display.DisplayServiceFactory.create(context,
                    (javax.inject.Provider) eventBus));
            vrRenderer = dagger.internal.DoubleCheck.provider(ProvideVrRendererFactory.create());
            // The VR chain runs renderer, then holder, then service. The holder is memoized, so
            // vrService here and playlistVrService in every playlist graph see the same holder
            // and, through it, the same renderer instance.
            vrRendererHolder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.VrRendererHolderFactory.create(vrRenderer));
            vrService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.VrServiceFactory.create((javax.inject.Provider) eventBus,
                    (javax.inject.Provider) displayService, (javax.inject.Provider) vrRendererHolder));
            // This is the only use of networkModule. Each playlist graph's adsManager receives the
            // resulting provider.
            adLoaderProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideAdLoaderProviderFactory.create(
                    networkModule));
            userAgentProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.util.UserAgentProviderFactory.create());
            // The CastContext is built from the user agent provider and the app context, so
            // userAgentProvider must be assigned first. castStateService on the next line captures
            // this provider.
            castContext = dagger.internal.DoubleCheck.provider(ProvideCastContextFactory.create(userAgentProvider, context));
            castStateService = dagger.internal.DoubleCheck.provider(CastStateServiceFactory.create((javax.inject.Provider) scopeProvider, (javax.inject.Provider) playerStore,
                    (javax.inject.Provider) eventBus, (javax.inject.Provider) castContext));
            // The dispatcher posts through the shared handler and eventBus. The same provider is
            // also passed to every playlistPlayer.
            castEventDispatcher = dagger.internal.DoubleCheck.provider(CastEventDispatcherFactory.create(handler, (javax.inject.Provider) eventBus));
            // The player takes sixteen providers, all assigned above. Its first get() builds
            // whatever of that chain has not been built yet, and each dependency is built at most
            // once because each one is memoized.
            player = dagger.internal.DoubleCheck.provider(com.bitmovin.player.impl.DefaultPlayerFactory.create(playerConfig, handler,
                    (javax.inject.Provider) eventBus, (javax.inject.Provider) playerStore, (javax.inject.Provider) playerEnvironment, (javax.inject.Provider) platformService,
                    (javax.inject.Provider) licensingService, (javax.inject.Provider) mediaStore, (javax.inject.Provider) exoPlayerWrapper,
                    (javax.inject.Provider) httpRequestService, playerStateUpdater, cacheRegistry, (javax.inject.Provider) vrService,
                    adLoaderProvider, castStateService, (javax.inject.Provider) castEventDispatcher));
            // timeProvider is not a dependency of the player. It is used by playbackStateTracker,
            // playbackEventService, videoFrameRateCounter and impressionService in each playlist
            // graph.
            timeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.util.TimeProviderFactory.create());
            deviceInfoProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.util.DeviceInfoProviderFactory.create(context));
            // SharedPreferences comes from androidModule and the context. Its only consumer is
            // impressionService in each playlist graph.
            sharedPreferences = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideSharedPreferencesFactory.create(
                    androidModule, context));
            // This emitter wraps the same shared handler. castContextHandler in each playlist
            // graph receives it.
            handlerEventEmitter = dagger.internal.DoubleCheck.provider(com.bitmovin.player.events.HandlerEventEmitterFactory.create(handler));
            assetManager = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideAssetManagerFactory.create(androidModule,
                    context));
            // The manifest handler reuses the player's single httpRequestService.
            // dashSourceBuilder in every source graph receives it, so manifest requests from all
            // sources go through the same HTTP service.
            manifestRequestHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.ManifestRequestHandlerFactory.create(
                    (javax.inject.Provider) httpRequestService));
        }

        @Override
        public PlaylistComponent.Factory getPlaylistFactory() {
            // Each call creates a new builder, and every builder is bound to this same graph. For
            // example, creating two playlists gives two separate PlaylistStore instances, but both
            // are built on the one PlayerStore of this player.
            return new PlaylistComponentBuilder(playerComponentImpl);
        }

        @Override
        public Player getPlayer() {
            // The first call builds DefaultPlayer together with every dependency it still needs.
            // Later calls return the same cached instance, so all callers share one player per
            // graph.
            return player.get();
        }
    }

    /**
     * Holds the playlist-scoped graph. Its providers are memoized per PlaylistComponentImpl, so
     * each playlist gets its own store, source list and players, while player-level services are
     * taken from playerComponentImpl. Source graphs read these fields directly, so every source of
     * one playlist shares them.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        /**
         * This self reference is passed by getSourceFactory to each SourceComponentBuilder, so
         * source graphs can read this playlist's providers.
         */
        private final PlaylistComponentImpl playlistComponentImpl = this;
        private final PlayerComponentImpl playerComponentImpl;
        private javax.inject.Provider<PlaylistConfig> playlistConfig;
        private javax.inject.Provider<com.bitmovin.player.store.PlaylistState> playlistState;
        private javax.inject.Provider<com.bitmovin.player.store.PlaylistStore> playlistStore;
        /**
         * This one DefaultSourceList instance is returned by getPlaylistBuilder and injected into
         * playlistSourceProvider, transitionService and playlistPlayer. Changes made through the
         * returned MutableSourceList are therefore seen by those services.
         */
        private javax.inject.Provider<com.bitmovin.player.core.DefaultSourceList> sourceList;
        /**
         * This is the most shared playlist-level dependency. Most playlist services and many
         * source-level factories (sourceContext, videoQualityStore, subtitleTrackStore,
         * thumbnailService and others) receive it.
         */
        private javax.inject.Provider<com.bitmovin.player.core.PlaylistSourceProvider> playlistSourceProvider;
        private javax.inject.Provider<com.bitmovin.player.bandwidth.BandwidthService> bandwidthService;
        private javax.inject.Provider<com.bitmovin.player.core.MediaSourceBuilder> mediaSourceBuilder;
        private javax.inject.Provider<com.bitmovin.player.media.MediaSelectionService> mediaSelectionService;
        private javax.inject.Provider<com.bitmovin.player.playback.PlaybackStateTracker> playbackStateTracker;
        private javax.inject.Provider<com.bitmovin.player.playback.PlaybackEventService> playbackEventService;
        private javax.inject.Provider<com.bitmovin.player.playback.PlaybackPositionTracker> playbackPositionTracker;
        private javax.inject.Provider<PlaybackConfigService> playbackConfigService;
        private javax.inject.Provider<PlaylistTransitionHandler> playlistTransitionHandler;
        private javax.inject.Provider<com.bitmovin.player.playback.PlaybackStatusProvider> playbackStatusProvider;
        private javax.inject.Provider<com.bitmovin.player.core.LocalPlaybackControl> localPlaybackControl;
        /**
         * localControl wraps localPlaybackControl together with playbackEventService and exposes
         * the result as a PlaybackControl. adsManager, localPlayer, timeService, transitionService
         * and castPlaybackCoordinator take this wrapped provider rather than localPlaybackControl.
         */
        private javax.inject.Provider<com.bitmovin.player.core.PlaybackControl> localControl;
        private javax.inject.Provider<com.bitmovin.player.subtitle.SubtitleTrackService> subtitleTrackService;
        private javax.inject.Provider<com.bitmovin.player.video.VideoQualityService> videoQualityService;
        private javax.inject.Provider<com.bitmovin.player.audio.AudioQualityService> audioQualityService;
        private javax.inject.Provider<com.bitmovin.player.ads.AdEventForwarder> adEventForwarder;
        private javax.inject.Provider<com.bitmovin.player.ads.AdsManager> adsManager;
        private javax.inject.Provider<com.bitmovin.player.ads.AdScheduleHandler> adScheduleHandler;
        private javax.inject.Provider<com.bitmovin.player.videoquality.VideoFrameRateCounter> videoFrameRateCounter;
        private javax.inject.Provider<com.bitmovin.player.live.LiveEdgeProvider> liveEdgeProvider;
        private javax.inject.Provider<com.bitmovin.player.vr.PlaylistVrService> playlistVrService;
        private javax.inject.Provider<LocalPlayer> localPlayer;
        private javax.inject.Provider<com.bitmovin.player.impression.ImpressionService> impressionService;
        private javax.inject.Provider<com.bitmovin.player.transition.TransitionTracker> transitionTracker;
        private javax.inject.Provider<com.bitmovin.player.core.PlaybackErrorHandler> playbackErrorHandler;
        private javax.inject.Provider<CastSessionTracker> castSessionTracker;
        private javax.inject.Provider<CastMediaTracker> castMediaTracker;
        private javax.inject.Provider<CastSessionManager> castSessionManager;
        private javax.inject.Provider<com.bitmovin.player.cast.CastContextHandler> castContextHandler;
        private javax.inject.Provider<com.bitmovin.player.cast.RemoteMediaClientProvider> remoteMediaClientProvider;
        private javax.inject.Provider<com.bitmovin.player.cast.CastMessageSender> castMessageSender;
        private javax.inject.Provider<CastPlayer> castPlayer;
        private javax.inject.Provider<RemotePlaybackControl> remotePlaybackControl;
        private javax.inject.Provider<com.bitmovin.player.playback.RemotePlaybackService> remotePlaybackService;
        /**
         * remoteControl is the remote counterpart of localControl and has the same PlaybackControl
         * type. timeService and transitionService each receive both controls.
         */
        private javax.inject.Provider<com.bitmovin.player.core.PlaybackControl> remoteControl;
        private javax.inject.Provider<com.bitmovin.player.playback.RemotePlaybackStatusProvider> remotePlaybackStatusProvider;
        private javax.inject.Provider<com.bitmovin.player.playback.PlaybackTimeline> playbackTimeline;
        private javax.inject.Provider<TimeService> timeService;
        private javax.inject.Provider<PlaybackController> playbackController;
        private javax.inject.Provider<com.bitmovin.player.transition.TransitionService> transitionService;
        private javax.inject.Provider<com.bitmovin.player.media.PlaylistMediaStore> playlistMediaStore;
        private javax.inject.Provider<com.bitmovin.player.media.MediaSelectionHandler> mediaSelectionHandler;
        private javax.inject.Provider<com.bitmovin.player.metadata.MetadataService> metadataService;
        private javax.inject.Provider<com.bitmovin.player.loading.LoadingService> loadingService;
        private javax.inject.Provider<PlaylistTrackService> playlistTrackService;
        private javax.inject.Provider<com.bitmovin.player.subtitle.SubtitleTrackSelector> subtitleTrackSelector;
        private javax.inject.Provider<SourceSwitcher> sourceSwitcher;
        private javax.inject.Provider<com.bitmovin.player.video.RemoteVideoQualityTracker> remoteVideoQualityTracker;
        private javax.inject.Provider<com.bitmovin.player.audio.RemoteAudioQualityTracker> remoteAudioQualityTracker;
        private javax.inject.Provider<com.bitmovin.player.time.CastTimeSource> castTimeSource;
        private javax.inject.Provider<com.bitmovin.player.cast.CastVolumeHandler> castVolumeHandler;
        private javax.inject.Provider<com.bitmovin.player.vr.VrViewport> vrViewport;
        private javax.inject.Provider<com.bitmovin.player.cast.CastQualityTracker> castQualityTracker;
        private javax.inject.Provider<com.bitmovin.player.core.RemotePlayer> remotePlayer;
        private javax.inject.Provider<CastPlaybackCoordinator> castPlaybackCoordinator;
        private javax.inject.Provider<com.bitmovin.player.subtitle.RemoteSubtitleTrackProcessor> remoteSubtitleTrackProcessor;
        private javax.inject.Provider<com.bitmovin.player.audiotrack.RemoteAudioTrackProcessor> remoteAudioTrackProcessor;
        /**
         * playlistPlayer is returned by getPlaylistController and is the widest dependency root of
         * the playlist graph.
         */
        private javax.inject.Provider<com.bitmovin.player.core.DefaultPlaylistPlayer> playlistPlayer;
        /**
         * The four fields from here on are not dependencies of playlistPlayer. Source graphs
         * consume them: counterProvider by spriteLoader, thumbnailService and metadataSchedule,
         * imageLoader by thumbnailService, and playlistCache by sourceConfigLoader.
         */
        private javax.inject.Provider<com.bitmovin.player.util.CounterProvider> counterProvider;
        private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailCache> thumbnailCache;
        private javax.inject.Provider<com.bitmovin.player.imaging.ImageLoader> imageLoader;
        private javax.inject.Provider<com.bitmovin.player.cache.PlaylistCache> playlistCache;

        /**
         * The parent reference must be assigned before initialize runs, because initialize reads
         * playerComponentImpl fields. With the two lines swapped, the first such read would
         * dereference null and throw a NullPointerException.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent, PlaylistConfig config) {
            playerComponentImpl = playerComponent;
            initialize(config);
        }

        /**
         * The same ordering rule as the player graph applies: a provider field must be assigned
         * before any later statement captures it. Parent fields are always set, because the parent
         * finished initializing before it could create this graph.
         */
        private void initialize(PlaylistConfig config) {
            playlistConfig = dagger.internal.InstanceFactory.create(config);
            // Playlist state combines the parent's playerConfig with this playlist's config, so
            // both must exist. Here, playlistConfig is assigned on the line above.
            playlistState = dagger.internal.DoubleCheck.provider(ProvidePlaylistStateFactory.create(playerComponentImpl.playerConfig,
                    playlistConfig));
            // The playlist store is layered on the parent's playerStore. Every source graph of
            // this playlist in turn builds its SourceStore on this provider.
            playlistStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.PlaylistStoreFactory.create(
                    playerComponentImpl.playerStore, playlistState));
            // The source list gets the shared eventBus, this playlist's store and the raw
            // playlistConfig. playlistSourceProvider on the next line captures it.
            sourceList = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.DefaultSourceListFactory.create(
                    playerComponentImpl.eventBus, (javax.inject.Provider) playlistStore, playlistConfig));
            playlistSourceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlaylistSourceProviderFactory.create(
                    (javax.inject.Provider) playlistStore, (javax.inject.Provider) sourceList));
            bandwidthService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.bandwidth.BandwidthServiceFactory.create(
                    playerComponentImpl.playerStore, (javax.inject.Provider) playlistSourceProvider));
            // The media source builder mixes the parent's bandwidthMeterProvider and
            // exoPlayerWrapper with this playlist's bandwidthService and source provider. Those
            // two playlist-level providers are assigned just above it.
            mediaSourceBuilder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.MediaSourceBuilderFactory.create(
                    playerComponentImpl.context, playerComponentImpl.playerConfig, (javax.inject.Provider) playlistSourceProvider,
                    playerComponentImpl.bandwidthMeterProvider, (javax.inject.Provider) bandwidthService,
                    playerComponentImpl.exoPlayerWrapper));
            mediaSelectionService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.MediaSelectionServiceFactory.create(
                    (javax.inject.Provider) playlistSourceProvider));
            // The state tracker must come before playbackEventService and sourceSwitcher, both of
            // which capture it.
            playbackStateTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.PlaybackStateTrackerFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.exoPlayerWrapper, playerComponentImpl.timeProvider,
                    playerComponentImpl.scopeProvider, playerComponentImpl.playerConfig));
            // This takes eight providers. mediaSelectionService and playbackStateTracker, both
            // assigned just above, are the playlist-level ones it needs.
            playbackEventService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.PlaybackEventServiceFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, mediaSelectionService, playerComponentImpl.exoPlayerWrapper,
                    playerComponentImpl.timeProvider, (javax.inject.Provider) playbackStateTracker));
            playbackPositionTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.PlaybackPositionTrackerFactory.create(
                    (javax.inject.Provider) playlistStore, (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper));
            playbackConfigService = dagger.internal.DoubleCheck.provider(PlaybackConfigServiceFactory.create(playerComponentImpl.scopeProvider,
                    (javax.inject.Provider) playlistStore, playerComponentImpl.playerConfig, playerComponentImpl.eventBus));
            // The transition handler needs playbackEventService. It is then shared by
            // localPlaybackControl and sourceSwitcher.
            playlistTransitionHandler = dagger.internal.DoubleCheck.provider(PlaylistTransitionHandlerFactory.create((javax.inject.Provider) playlistStore,
                    (javax.inject.Provider) playlistSourceProvider, (javax.inject.Provider) playbackEventService));
            playbackStatusProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.PlaybackStatusProviderFactory.create(
                    (javax.inject.Provider) playlistStore));
            // This captures both playlistTransitionHandler and playbackStatusProvider, which is
            // why those two are assigned directly before it.
            localPlaybackControl = dagger.internal.DoubleCheck.provider(LocalPlaybackControlFactory.create(playerComponentImpl.scopeProvider,
                    (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.platformService, playerComponentImpl.exoPlayerWrapper,
                    (javax.inject.Provider) playlistSourceProvider, (javax.inject.Provider) playlistTransitionHandler,
                    (javax.inject.Provider) playbackStatusProvider));
            // localControl wraps localPlaybackControl and playbackEventService into a
            // PlaybackControl, so it must follow both.
            localControl = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideLocalPlaybackControlFactory.create(
                    localPlaybackControl, (javax.inject.Provider) playbackEventService));
            subtitleTrackService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.subtitle.SubtitleTrackServiceFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus, playerComponentImpl.exoPlayerWrapper));
            // Both quality services receive the parent's bandwidth meter provider, its builder and
            // the shared handler in addition to the source provider. audioQualityService below
            // follows the same pattern without deviceInfoProvider.
            videoQualityService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.video.VideoQualityServiceFactory.create(
                    playerComponentImpl.eventBus, playerComponentImpl.deviceInfoProvider,
                    (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.exoPlayerWrapper, playerComponentImpl.bandwidthMeterProvider,
                    playerComponentImpl.bandwidthMeterBuilder, playerComponentImpl.handler));
            audioQualityService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.audio.AudioQualityServiceFactory.create(
                    playerComponentImpl.eventBus, (javax.inject.Provider) playlistSourceProvider,
                    playerComponentImpl.playerEnvironment, playerComponentImpl.exoPlayerWrapper,
                    playerComponentImpl.bandwidthMeterProvider, playerComponentImpl.bandwidthMeterBuilder,
                    playerComponentImpl.handler));
            adEventForwarder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.ads.AdEventForwarderFactory.create(
                    playerComponentImpl.eventBus));
            // adsManager receives localControl, the wrapped PlaybackControl, plus
            // playbackEventService, adEventForwarder and the parent's adLoaderProvider.
            // adScheduleHandler below captures this provider, so the order between them matters.
            adsManager = dagger.internal.DoubleCheck.provider(com.bitmovin.player.ads2.AdsManagerFactory.create(playerComponentImpl.scopeProvider,
                    playerComponentImpl.context, (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, (javax.inject.Provider) playbackEventService, localControl,
                    (javax.inject.Provider) adEventForwarder, playerComponentImpl.adLoaderProvider));
            adScheduleHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.ads.AdScheduleHandlerFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, (javax.inject.Provider) adsManager));
            videoFrameRateCounter = dagger.internal.DoubleCheck.provider(com.bitmovin.player.video.VideoFrameRateCounterFactory.create(
                    playerComponentImpl.exoPlayerWrapper, playerComponentImpl.timeProvider));
            liveEdgeProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.live.LiveEdgeProviderFactory.create(
                    (javax.inject.Provider) playbackEventService));
            playlistVrService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.PlaylistVrServiceFactory.create(
                    playerComponentImpl.eventBus, (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.displayService,
                    playerComponentImpl.vrService, playerComponentImpl.vrRendererHolder));
            // localPlayer brings together the local playback path: eighteen providers, including
            // localControl, the three track or quality services, adsManager, adScheduleHandler and
            // the VR services. liveEdgeProvider is the same memoized instance that remotePlayer
            // receives later.
            localPlayer = dagger.internal.DoubleCheck.provider(LocalPlayerFactory.create((javax.inject.Provider) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, (javax.inject.Provider) playbackEventService,
                    (javax.inject.Provider) playbackPositionTracker, playbackConfigService, localControl,
                    (javax.inject.Provider) subtitleTrackService, (javax.inject.Provider) videoQualityService, (javax.inject.Provider) audioQualityService,
                    (javax.inject.Provider) adsManager, adScheduleHandler, (javax.inject.Provider) videoFrameRateCounter, (javax.inject.Provider) liveEdgeProvider,
                    (javax.inject.Provider) playlistVrService, playerComponentImpl.vrService,
                    playerComponentImpl.bandwidthMeterProvider, playerComponentImpl.exoPlayerWrapper));
            // Impressions draw on several player-level providers: licenseKey, sharedPreferences,
            // scopeService and timeProvider. This is the only playlist service that receives the
            // license key.
            impressionService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.impression.ImpressionServiceFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.licenseKey, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.sharedPreferences, playerComponentImpl.scopeService,
                    playerComponentImpl.timeProvider));
            // transitionTracker must be assigned before castMediaTracker, which captures it.
            // playlistPlayer also receives it.
            transitionTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.transition.TransitionTrackerFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.exoPlayerWrapper, playerComponentImpl.eventBus,
                    (javax.inject.Provider) playlistSourceProvider));
            playbackErrorHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlaybackErrorHandlerFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus, playerComponentImpl.exoPlayerWrapper));
            // The cast chain has a fixed order: session tracker, media tracker, session manager,
            // context handler, media client provider, message sender, cast player, remote playback
            // control. Each line captures providers from the lines before it.
            castSessionTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastSessionTrackerFactory.create(
                    playerComponentImpl.castContext, playerComponentImpl.eventBus, (javax.inject.Provider) playlistSourceProvider));
            castMediaTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastMediaTrackerFactory.create(
                    playerComponentImpl.eventBus, (javax.inject.Provider) transitionTracker));
            castSessionManager = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastSessionManagerFactory.create(
                    (javax.inject.Provider) castSessionTracker, (javax.inject.Provider) castMediaTracker));
            castContextHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastContextHandlerFactory.create(
                    playerComponentImpl.castContext, (javax.inject.Provider) castSessionManager,
                    playerComponentImpl.handlerEventEmitter, playerComponentImpl.eventBus,
                    playerComponentImpl.handler));
            // remoteMediaClientProvider is shared by every remote-side service below: the remote
            // control and playback service, the status provider, the quality trackers, the time
            // source, the volume handler and the track processors.
            remoteMediaClientProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.RemoteMediaClientProviderFactory.create(
                    playerComponentImpl.castContext, playerComponentImpl.handler, (javax.inject.Provider) playlistSourceProvider,
                    castContextHandler, (javax.inject.Provider) castSessionTracker));
            castMessageSender = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastMessageSenderFactory.create(
                    remoteMediaClientProvider, playerComponentImpl.userAgentProvider,
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistSourceProvider));
            // castPlayer is reused by remotePlaybackControl, transitionService,
            // castPlaybackCoordinator and playlistPlayer, and all of them get the same instance
            // within this playlist.
            castPlayer = dagger.internal.DoubleCheck.provider(CastPlayerFactory.create(playerComponentImpl.playerConfig,
                    playerComponentImpl.userAgentProvider, (javax.inject.Provider) playlistSourceProvider,
                    playerComponentImpl.castContext, castMessageSender, (javax.inject.Provider) castSessionTracker));
            remotePlaybackControl = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.RemotePlaybackControlFactory.create(
                    (javax.inject.Provider) playlistStore, (javax.inject.Provider) playlistSourceProvider, (javax.inject.Provider) castPlayer,
                    playerComponentImpl.castContext, (javax.inject.Provider) remoteMediaClientProvider, playerComponentImpl.handler,
                    playerComponentImpl.eventBus, playerComponentImpl.playerEnvironment));
            remotePlaybackService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.RemotePlaybackServiceFactory.create(
                    (javax.inject.Provider) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment));
            // remoteControl combines remotePlaybackControl and remotePlaybackService, so both must
            // be assigned first.
            remoteControl = dagger.internal.DoubleCheck.provider(ProvideRemotePlaybackControlFactory.create(remotePlaybackControl,
                    (javax.inject.Provider) remotePlaybackService));
            remotePlaybackStatusProvider = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.playback.RemotePlaybackStatusProviderFactory.create(
                            (javax.inject.Provider) remoteMediaClientProvider));
            // The timeline is built from both the local position tracker and the remote status
            // provider. timeService, playbackController and playlistPlayer then share this one
            // instance.
            playbackTimeline = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.PlaybackTimelineFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, (javax.inject.Provider) playbackPositionTracker,
                    (javax.inject.Provider) remotePlaybackStatusProvider));
            // timeService receives localControl, remoteControl and the timeline, so all three have
            // to be assigned above it.
            timeService = dagger.internal.DoubleCheck.provider(TimeServiceFactory.create(playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore,
                    playerComponentImpl.eventBus, localControl, remoteControl, (javax.inject.Provider) playbackTimeline));
            playbackController = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.PlaybackControllerFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus,
                    (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper,
                    (javax.inject.Provider) playbackTimeline));
            // The transition service gets the source list, mediaSourceBuilder, castPlayer and both
            // controls. castPlaybackCoordinator below captures it.
            transitionService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.transition.TransitionServiceFactory.create(
                    (javax.inject.Provider) playlistStore, (javax.inject.Provider) sourceList, (javax.inject.Provider) playlistSourceProvider, mediaSourceBuilder,
                    castPlayer, localControl, remoteControl));
            // The playlist media store is built on the parent's single mediaStore, so every
            // playlist of one player shares that store underneath.
            playlistMediaStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.PlaylistMediaStoreFactory.create(
                    (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.mediaStore));
            mediaSelectionHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.MediaSelectionHandlerFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore,
                    playerComponentImpl.exoPlayerComponents));
            metadataService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.metadata.MetadataServiceFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus,
                    (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper));
            loadingService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loading.LoadingServiceFactory.create((javax.inject.Provider) playlistStore,
                    (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper));
            playlistTrackService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.PlaylistTrackServiceFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore, (javax.inject.Provider) playlistSourceProvider,
                    playerComponentImpl.eventBus, playerComponentImpl.exoPlayerWrapper));
            subtitleTrackSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.subtitle.SubtitleTrackSelectorFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.scopeProvider, (javax.inject.Provider) subtitleTrackService));
            // sourceSwitcher reuses the transition handler, status provider and state tracker that
            // the local control path also uses, so both observe the same instances.
            sourceSwitcher = dagger.internal.DoubleCheck.provider(SourceSwitcherFactory.create((javax.inject.Provider) playlistStore,
                    (javax.inject.Provider) playlistSourceProvider, playerComponentImpl.scopeProvider,
                    (javax.inject.Provider) playlistTransitionHandler, (javax.inject.Provider) playbackStatusProvider,
                    (javax.inject.Provider) playbackStateTracker));
            remoteVideoQualityTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.video.RemoteVideoQualityTrackerFactory.create(
                    (javax.inject.Provider) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    (javax.inject.Provider) playlistSourceProvider));
            remoteAudioQualityTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.audio.RemoteAudioQualityTrackerFactory.create(
                    (javax.inject.Provider) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    (javax.inject.Provider) playlistSourceProvider));
            castTimeSource = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastTimeSourceFactory.create((javax.inject.Provider) playlistStore,
                    (javax.inject.Provider) remoteMediaClientProvider));
            castVolumeHandler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastVolumeHandlerFactory.create(
                    (javax.inject.Provider) playlistStore, (javax.inject.Provider) remoteMediaClientProvider));
            vrViewport = dagger.internal.DoubleCheck.provider(com.bitmovin.player.vr.VrViewportFactory.create());
            castQualityTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastQualityTrackerFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus, (javax.inject.Provider) remoteMediaClientProvider));
            // remotePlayer is the remote counterpart of localPlayer and takes eighteen providers.
            // It shares castMediaTracker, castSessionTracker and castContextHandler with the cast
            // chain above, and liveEdgeProvider with localPlayer.
            remotePlayer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.RemotePlayerFactory.create((javax.inject.Provider) playlistStore,
                    playerComponentImpl.castContext, (javax.inject.Provider) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, (javax.inject.Provider) remotePlaybackService,
                    (javax.inject.Provider) remotePlaybackStatusProvider, remoteControl, (javax.inject.Provider) remoteVideoQualityTracker,
                    (javax.inject.Provider) remoteAudioQualityTracker, castTimeSource, castVolumeHandler, (javax.inject.Provider) liveEdgeProvider,
                    (javax.inject.Provider) vrViewport, castQualityTracker, (javax.inject.Provider) castMediaTracker, (javax.inject.Provider) castSessionTracker,
                    castContextHandler));
            // The coordinator receives localPlayer, castPlayer and remotePlayer along with
            // transitionService and localControl, so every one of these has to be assigned before
            // this line.
            castPlaybackCoordinator = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cast.CastPlaybackCoordinatorFactory.create(
                    (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus, (javax.inject.Provider) playlistSourceProvider,
                    (javax.inject.Provider) transitionService, localControl, localPlayer, castPlayer, remotePlayer));
            remoteSubtitleTrackProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.subtitle.RemoteSubtitleTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore,
                            (javax.inject.Provider) remoteMediaClientProvider));
            remoteAudioTrackProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.audiotrack.RemoteAudioTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (javax.inject.Provider) playlistStore,
                            (javax.inject.Provider) remoteMediaClientProvider));
            // playlistPlayer captures most of the providers above: the source list, both players,
            // the coordinator, the timeline and the parent's castEventDispatcher. It must
            // therefore stay near the end of this method.
            playlistPlayer = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.DefaultPlaylistPlayerFactory.create(playlistConfig,
                    (javax.inject.Provider) playlistStore, playerComponentImpl.eventBus, (javax.inject.Provider) sourceList,
                    (javax.inject.Provider) playlistSourceProvider, mediaSourceBuilder, localPlayer, (javax.inject.Provider) impressionService,
                    (javax.inject.Provider) transitionTracker, playbackErrorHandler, timeService, playbackController,
                    (javax.inject.Provider) transitionService, (javax.inject.Provider) playlistMediaStore, mediaSelectionHandler,
                    (javax.inject.Provider) metadataService, loadingService, playlistTrackService, subtitleTrackSelector,
                    (javax.inject.Provider) playbackTimeline, sourceSwitcher, playerComponentImpl.castEventDispatcher, castPlayer,
                    remotePlayer, castPlaybackCoordinator, remoteSubtitleTrackProcessor, remoteAudioTrackProcessor));
            // counterProvider is memoized per playlist. The spriteLoader, thumbnailService and
            // metadataSchedule of every source in this playlist share it.
            counterProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.util.CounterProviderFactory.create());
            thumbnailCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailCacheFactory.create());
            // imageLoader wraps the playlist's thumbnailCache, so thumbnails loaded by any source
            // of this playlist go through one cache instance.
            imageLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.imaging.ImageLoaderFactory.create(thumbnailCache));
            // playlistCache is built from the parent's cacheRegistry, context and environment.
            // Each source's sourceConfigLoader receives it.
            playlistCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cache.PlaylistCacheFactory.create(
                    playerComponentImpl.cacheRegistry, playerComponentImpl.context,
                    playerComponentImpl.playerEnvironment));
        }

        @Override
        public MutableSourceList getPlaylistBuilder() {
            // Returns the same DefaultSourceList instance that playlistSourceProvider,
            // transitionService and playlistPlayer hold, typed as MutableSourceList.
            return sourceList.get();
        }

        @Override
        public com.bitmovin.player.core.PlaylistPlayer getPlaylistController() {
            // The first call builds playlistPlayer and its whole dependency tree. Later calls
            // return that same instance.
            return playlistPlayer.get();
        }

        @Override
        public SourceHolder.Factory getSourceFactory() {
            // A new builder is created per call, bound to both this playlist and its parent
            // player. For example, two sources created with ids "a" and "b" get separate
            // SourceState and SourceStore instances, and both stores sit on this playlist's single
            // PlaylistStore.
            return new SourceComponentBuilder(playerComponentImpl, playlistComponentImpl);
        }
    }

    /**
     * Holds the source-scoped graph for one id. Providers are memoized per SourceComponentImpl,
     * while playlist-level and player-level dependencies are read from its two parent references.
     */
    private static final class SourceComponentImpl implements SourceHolder {
        private final SourceComponentImpl sourceComponentImpl = this;
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;
        /**
         * This wraps the id given to SourceComponentBuilder.create. Many source factories receive
         * it, including sourceState, sourceContext, the track stores and the metadata services.
         */
        private javax.inject.Provider<String> sourceId;
        private javax.inject.Provider<com.bitmovin.player.store.SourceState> sourceState;
        private javax.inject.Provider<com.bitmovin.player.state.SourceStore> sourceStore;
        private javax.inject.Provider<com.bitmovin.player.events.PlayerEventForwarder> eventForwarder;
        /**
         * The emitter combines this source's forwarder with the player's shared eventBus. It is
         * passed to most source services, which therefore emit through one emitter per source.
         */
        private javax.inject.Provider<com.bitmovin.player.event.SourceEventEmitter> sourceEventEmitter;
        private javax.inject.Provider<com.bitmovin.player.playback.SourcePlaybackService> sourcePlaybackService;
        private javax.inject.Provider<com.bitmovin.player.core.SourceContext> sourceContext;
        private javax.inject.Provider<com.bitmovin.player.platform.SourcePlatformService> sourcePlatformService;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackNameProvider> trackNameProvider;
        private javax.inject.Provider<com.bitmovin.player.video.VideoQualityStore> videoQualityStore;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackIdGenerator> trackIdGenerator;
        private javax.inject.Provider<com.bitmovin.player.subtitle.SubtitleTrackStore> subtitleTrackStore;
        private javax.inject.Provider<com.bitmovin.player.audio2.AudioQualityExtractor> audioQualityExtractor;
        private javax.inject.Provider<com.bitmovin.player.audiotrack.AudioTrackFilter> audioTrackFilter;
        private javax.inject.Provider<com.bitmovin.player.audiotrack.AudioTrackExtractor> audioTrackExtractor;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackSelectionService> trackSelectionService;
        private javax.inject.Provider<com.bitmovin.player.source.DataSourceProvider> dataSourceProvider;
        private javax.inject.Provider<com.bitmovin.player.media.SourceMediaProvider> sourceMediaProvider;
        private javax.inject.Provider<com.bitmovin.player.media.SourceMediaLoader> sourceMediaLoader;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackFilterService> trackFilterService;
        private javax.inject.Provider<com.bitmovin.player.mediasource.MediaSourceLoader> mediaSourceLoader;
        private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailParser> thumbnailParser;
        private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailAssetLoader> thumbnailAssetLoader;
        private javax.inject.Provider<rb.h_2> parser;
        private javax.inject.Provider<com.bitmovin.player.parsing.ParserProvider> parserProvider;
        private javax.inject.Provider<com.bitmovin.player.parsing.ParserService> parserService;
        private javax.inject.Provider<com.bitmovin.player.sprite.SpriteLoader> spriteLoader;
        /**
         * One memoized BaseUrlExclusionList per source is handed to both manifestUrlSelector and
         * dashSourceBuilder, so the two work with the same list.
         */
        private javax.inject.Provider<com.google.android.exoplayer2.source.dash.BaseUrlExclusionList> dashComponent;
        private javax.inject.Provider<com.bitmovin.player.manifest.ManifestUrlSelector> manifestUrlSelector;
        private javax.inject.Provider<com.bitmovin.player.thumbnail.ThumbnailService> thumbnailService;
        private javax.inject.Provider<com.bitmovin.player.util.EventChannel<com.bitmovin.player.metadata.MetadataEvent>> parserChannel;
        private javax.inject.Provider<com.bitmovin.player.util.EventChannel<com.bitmovin.player.metadata.MetadataEvent>> timedChannel;
        private javax.inject.Provider<com.bitmovin.player.util.EventChannel<com.bitmovin.player.metadata.MetadataEvent>> translatorChannel;
        /**
         * The group is built from the three channels above. Because all four are memoized in this
         * graph, the group holds exactly the channel instances that metadataParser,
         * timedMetadataService and metadataTranslator each receive.
         */
        private javax.inject.Provider<com.bitmovin.player.util.EventChannelGroup<com.bitmovin.player.metadata.MetadataEvent>> channelGroup;
        private javax.inject.Provider<com.bitmovin.player.mediasource.ExtractorsProvider> extractorsProvider;
        private javax.inject.Provider<com.bitmovin.player.mediasource.DashSourceBuilder> dashSourceBuilder;
        private javax.inject.Provider<com.bitmovin.player.mediasource.SessionProvider> sessionProvider;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackEventForwarder> trackEventForwarder;
        private javax.inject.Provider<com.bitmovin.player.mediasource.MediaSourceService> mediaSourceService;
        private javax.inject.Provider<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> availableVideoQualityProcessor;
        private javax.inject.Provider<com.bitmovin.player.metadata.MetadataTranslator> metadataTranslator;
        private javax.inject.Provider<com.bitmovin.player.metadata.MetadataParser> metadataParser;
        private javax.inject.Provider<com.bitmovin.player.timedmetadata.MetadataSchedule> metadataSchedule;
        private javax.inject.Provider<com.bitmovin.player.timedmetadata.MetadataClock> metadataClock;
        private javax.inject.Provider<com.bitmovin.player.timedmetadata.MetadataScheduler> metadataScheduler;
        private javax.inject.Provider<com.bitmovin.player.timedmetadata.TimedMetadataService> timedMetadataService;
        private javax.inject.Provider<com.bitmovin.player.playback.SourcePlaybackTracker> sourcePlaybackTracker;
        private javax.inject.Provider<com.bitmovin.player.cache.SourceCache> sourceCache;
        private javax.inject.Provider<com.bitmovin.player.loading.SourceConfigLoader> sourceConfigLoader;
        private javax.inject.Provider<com.bitmovin.player.media.SourceMediaStore> sourceMediaStore;
        private javax.inject.Provider<com.bitmovin.player.media.SourceMediaService> sourceMediaService;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackStateProvider> trackStateProvider;
        private javax.inject.Provider<com.bitmovin.player.tracks.TrackSelectionApplier> trackSelectionApplier;
        private javax.inject.Provider<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> selectedVideoQualityProcessor;
        private javax.inject.Provider<com.bitmovin.player.subtitle.AvailableSubtitleProcessor> availableSubtitleProcessor;
        private javax.inject.Provider<com.bitmovin.player.subtitle.SelectedSubtitleProcessor> selectedSubtitleProcessor;
        private javax.inject.Provider<com.bitmovin.player.subtitle.ForcedSubtitleProcessor> forcedSubtitleProcessor;
        private javax.inject.Provider<com.bitmovin.player.audiotrack.AvailableAudioTrackProcessor> availableAudioTrackProcessor;
        private javax.inject.Provider<com.bitmovin.player.audiotrack.PreferredAudioTrackProcessor> preferredAudioTrackProcessor;
        private javax.inject.Provider<com.bitmovin.player.audiotrack.SelectedAudioTrackProcessor> selectedAudioTrackProcessor;
        private javax.inject.Provider<com.bitmovin.player.audio.PreferredAudioQualityProcessor> preferredAudioQualityProcessor;
        /**
         * This is the root of the source graph and the object getSourceProvider returns.
         */
        private javax.inject.Provider<PlaybackSource> playbackSource;

        /**
         * Runs from the constructor after both parent references are set. The id is wrapped first
         * because sourceState needs it. The forwarder only has to be wrapped before
         * sourceEventEmitter captures it.
         */
        private void initialize(String id, com.bitmovin.player.events.PlayerEventForwarder forwarder) {
            sourceId = dagger.internal.InstanceFactory.create(id);
            // Source state is derived from the id alone, so each source graph starts from its own
            // id.
            sourceState = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.SourceStateFactory.create(sourceId));
            // The source store is layered on the parent playlist's playlistStore. This completes
            // the chain from player store to playlist store to source store.
            sourceStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.store.SourceStoreFactory.create(
                    playlistComponentImpl.playlistStore, sourceState));
            eventForwarder = dagger.internal.InstanceFactory.create(forwarder);
            sourceEventEmitter = dagger.internal.DoubleCheck.provider(ProvideSourceEventEmitterFactory.create(eventForwarder,
                    playerComponentImpl.eventBus));
            sourcePlaybackService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.SourcePlaybackServiceFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter));
            // sourceContext needs the id, the emitter, the store and the playlist's source
            // provider. mediaSourceLoader captures it later.
            sourceContext = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.SourceContextFactory.create(sourceId,
                    sourceEventEmitter, (javax.inject.Provider) sourceStore, playlistComponentImpl.playlistSourceProvider));
            sourcePlatformService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.platform.SourcePlatformServiceFactory.create(
                    playerComponentImpl.context, sourceEventEmitter));
            trackNameProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackNameProviderFactory.create(
                    playerComponentImpl.playerEnvironment));
            // videoQualityStore captures sourcePlatformService and trackNameProvider, both
            // assigned just above it.
            videoQualityStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.video.VideoQualityStoreFactory.create(sourceId,
                    (javax.inject.Provider) sourcePlatformService, (javax.inject.Provider) trackNameProvider,
                    playlistComponentImpl.playlistSourceProvider));
            trackIdGenerator = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackIdGeneratorFactory.create());
            // The subtitle store takes the player config, the id, the playlist's source provider
            // and trackIdGenerator, so trackIdGenerator must be assigned before it.
            subtitleTrackStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.subtitle.SubtitleTrackStoreFactory.create(
                    playerComponentImpl.playerConfig, sourceId, playlistComponentImpl.playlistSourceProvider,
                    (javax.inject.Provider) trackIdGenerator));
            // Not scoped: a new extractor is created on every request.
            audioQualityExtractor = com.bitmovin.player.audio.AudioQualityExtractorFactory.create(sourceId,
                    playlistComponentImpl.playlistSourceProvider, (javax.inject.Provider) trackNameProvider,
                    (javax.inject.Provider) sourcePlatformService);
            // audioTrackFilter is memoized and shared by audioTrackExtractor, trackFilterService
            // and playbackSource.
            audioTrackFilter = dagger.internal.DoubleCheck.provider(com.bitmovin.player.audiotrack.AudioTrackFilterFactory.create());
            // The extractor captures the unscoped audioQualityExtractor factory above together
            // with the memoized filter and platform service.
            audioTrackExtractor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.audiotrack.AudioTrackExtractorFactory.create(sourceId,
                    playlistComponentImpl.playlistSourceProvider, (javax.inject.Provider) audioQualityExtractor,
                    (javax.inject.Provider) sourcePlatformService, (javax.inject.Provider) audioTrackFilter));
            // trackSelectionService is shared with trackSelectionApplier later on, so both work
            // against one selection service per source.
            trackSelectionService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackSelectionServiceFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, (javax.inject.Provider) videoQualityStore, (javax.inject.Provider) subtitleTrackStore,
                    (javax.inject.Provider) audioTrackExtractor, playerComponentImpl.bandwidthMeterProvider,
                    playerComponentImpl.exoPlayerWrapper));
            // dataSourceProvider is shared by sourceMediaProvider, dashSourceBuilder and
            // playbackSource.
            dataSourceProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loading.DataSourceProviderFactory.create(
                    playerComponentImpl.playerEnvironment));
            sourceMediaProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.SourceMediaProviderFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, (javax.inject.Provider) dataSourceProvider));
            sourceMediaLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.SourceMediaLoaderFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceMediaProvider,
                    playerComponentImpl.exoPlayerWrapper, sourceEventEmitter, playerComponentImpl.userAgentProvider));
            trackFilterService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackFilterServiceFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, (javax.inject.Provider) audioTrackFilter));
            // mediaSourceLoader captures sourceContext, trackSelectionService, sourceMediaLoader
            // and trackFilterService. It must therefore follow all four, and mediaSourceService
            // and playbackSource both depend on it.
            mediaSourceLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loading.MediaSourceLoaderFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, playerComponentImpl.exoPlayerWrapper,
                    (javax.inject.Provider) sourceContext, (javax.inject.Provider) trackSelectionService, (javax.inject.Provider) sourceMediaLoader,
                    (javax.inject.Provider) trackFilterService));
            thumbnailParser = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailParserFactory.create());
            // The asset loader uses the parent's assetManager. It is shared by parserService and
            // spriteLoader, both of which come after it.
            thumbnailAssetLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailAssetLoaderFactory.create(
                    playerComponentImpl.assetManager, playerComponentImpl.scopeProvider));
            parser = dagger.internal.DoubleCheck.provider(ProvideParserFactory.create());
            parserProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.parsing.ParserProviderFactory.create(parser));
            parserService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.parsing.ParserServiceFactory.create(
                    (javax.inject.Provider) thumbnailAssetLoader, (javax.inject.Provider) parserProvider, (javax.inject.Provider) sourcePlatformService));
            // The sprite loader uses the playlist's counterProvider, not a per-source one, so the
            // counter is shared across all sources of one playlist.
            spriteLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.sprite.SpriteLoaderFactory.create(
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) thumbnailAssetLoader, (javax.inject.Provider) sourcePlatformService,
                    playlistComponentImpl.counterProvider));
            dashComponent = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideDashComponentFactory.create());
            manifestUrlSelector = dagger.internal.DoubleCheck.provider(com.bitmovin.player.manifest.ManifestUrlSelectorFactory.create(
                    dashComponent));
            // The thumbnail service draws on all three levels: the id, store and parsers from this
            // graph, the source provider, image loader and counter from the playlist, and config,
            // wrapper and device info from the player.
            thumbnailService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.thumbnail.ThumbnailServiceFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore,
                    playlistComponentImpl.playlistSourceProvider, playerComponentImpl.playerConfig,
                    playerComponentImpl.exoPlayerWrapper, playerComponentImpl.deviceInfoProvider,
                    (javax.inject.Provider) sourcePlatformService, (javax.inject.Provider) thumbnailParser, parserService, spriteLoader,
                    playlistComponentImpl.imageLoader, playlistComponentImpl.counterProvider,
                    (javax.inject.Provider) manifestUrlSelector));
            parserChannel = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideParserChannelFactory.create());
            timedChannel = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideTimedChannelFactory.create());
            translatorChannel = dagger.internal.DoubleCheck.provider(ProvideTranslatorChannelFactory.create());
            // The group needs all three channels, so it comes right after them.
            channelGroup = dagger.internal.DoubleCheck.provider(com.bitmovin.player.module.ProvideChannelGroupFactory.create(parserChannel,
                    timedChannel, (javax.inject.Provider) translatorChannel));
            // The extractors provider uses only player-level providers, yet it is memoized per
            // source, so each source gets its own instance.
            extractorsProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.ExtractorsProviderFactory.create(
                    playerComponentImpl.context, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.clockProvider));
            // The DASH builder combines the player's manifestRequestHandler with this source's
            // dataSourceProvider and dashComponent.
            dashSourceBuilder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.DashSourceBuilderFactory.create(
                    playerComponentImpl.playerEnvironment, playerComponentImpl.manifestRequestHandler,
                    dataSourceProvider, dashComponent));
            sessionProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.SessionProviderFactory.create(
                    (javax.inject.Provider) sourcePlatformService, playerComponentImpl.exoPlayerWrapper));
            trackEventForwarder = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackEventForwarderFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, sourceEventEmitter));
            // The media source service captures mediaSourceLoader, extractorsProvider,
            // dashSourceBuilder, sessionProvider and trackEventForwarder, so it has to come after
            // all of them.
            mediaSourceService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.mediasource.MediaSourceServiceFactory.create(sourceId,
                    playerComponentImpl.playerConfig, playerComponentImpl.handler,
                    playlistComponentImpl.playlistSourceProvider, (javax.inject.Provider) mediaSourceLoader,
                    (javax.inject.Provider) extractorsProvider, (javax.inject.Provider) dashSourceBuilder, (javax.inject.Provider) sessionProvider,
                    trackEventForwarder));
            availableVideoQualityProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.video.AvailableVideoQualityProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter));
            // The translator receives translatorChannel, and metadataParser below receives
            // parserChannel. Each writer gets its own channel, and playbackSource sees all three
            // through channelGroup.
            metadataTranslator = dagger.internal.DoubleCheck.provider(com.bitmovin.player.metadata.MetadataTranslatorFactory.create(
                    playerComponentImpl.scopeProvider, sourceId, (javax.inject.Provider) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper, translatorChannel));
            metadataParser = dagger.internal.DoubleCheck.provider(com.bitmovin.player.metadata.MetadataParserFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper, parserChannel));
            // The schedule takes the playlist-level counterProvider. metadataScheduler below
            // combines it with the source's metadataClock.
            metadataSchedule = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timedmetadata.MetadataScheduleFactory.create(
                    playlistComponentImpl.counterProvider));
            metadataClock = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timedmetadata.MetadataClockFactory.create());
            metadataScheduler = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timedmetadata.MetadataSchedulerFactory.create(
                    (javax.inject.Provider) metadataSchedule, (javax.inject.Provider) metadataClock));
            // The timed metadata service receives timedChannel and metadataScheduler, so the
            // schedule, clock and scheduler must all be assigned before it.
            timedMetadataService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.timedmetadata.TimedMetadataServiceFactory.create(
                    sourceId, playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper, timedChannel, (javax.inject.Provider) metadataScheduler,
                    (javax.inject.Provider) sourcePlatformService));
            sourcePlaybackTracker = dagger.internal.DoubleCheck.provider(com.bitmovin.player.playback.SourcePlaybackTrackerFactory.create(
                    sourceId, (javax.inject.Provider) sourceStore, playerComponentImpl.exoPlayerWrapper));
            sourceCache = dagger.internal.DoubleCheck.provider(com.bitmovin.player.cache.SourceCacheFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper));
            // The config loader reads the playlist's store, source provider and cache rather than
            // this source's store, together with the id and player config.
            sourceConfigLoader = dagger.internal.DoubleCheck.provider(com.bitmovin.player.loading.SourceConfigLoaderFactory.create(sourceId,
                    playerComponentImpl.playerConfig, playlistComponentImpl.playlistStore,
                    playlistComponentImpl.playlistSourceProvider, playlistComponentImpl.playlistCache));
            // sourceMediaStore uses the player-level exoPlayerComponents. sourceMediaService on
            // the next line wraps it.
            sourceMediaStore = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.SourceMediaStoreFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, playerComponentImpl.exoPlayerComponents));
            sourceMediaService = dagger.internal.DoubleCheck.provider(com.bitmovin.player.media.SourceMediaServiceFactory.create(
                    (javax.inject.Provider) sourceStore, (javax.inject.Provider) sourceMediaStore));
            trackStateProvider = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackStateProviderFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore));
            // The applier shares this source's trackSelectionService with trackSelectionService's
            // other consumers, and it adds the player's exoPlayerWrapper.
            trackSelectionApplier = dagger.internal.DoubleCheck.provider(com.bitmovin.player.tracks.TrackSelectionApplierFactory.create(sourceId,
                    (javax.inject.Provider) sourceStore, (javax.inject.Provider) trackSelectionService, playerComponentImpl.exoPlayerWrapper));
            // The processors from here to preferredAudioQualityProcessor all read this source's
            // store and the shared scopeProvider. Some also take the emitter, the bandwidth meter
            // provider or the id. playbackSource captures every one of them.
            selectedVideoQualityProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.video.SelectedVideoQualityProcessorFactory.create((javax.inject.Provider) sourceStore,
                            sourceEventEmitter, playerComponentImpl.bandwidthMeterProvider,
                            playerComponentImpl.scopeProvider));
            availableSubtitleProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.subtitle.AvailableSubtitleProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter));
            selectedSubtitleProcessor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.subtitle.SelectedSubtitleProcessorFactory.create(
                    (javax.inject.Provider) sourceStore, sourceEventEmitter, playerComponentImpl.bandwidthMeterProvider,
                    playerComponentImpl.scopeProvider));
            forcedSubtitleProcessor = dagger.internal.DoubleCheck.provider(com.bitmovin.player.subtitle.ForcedSubtitleProcessorFactory.create(
                    sourceId, (javax.inject.Provider) sourceStore, playerComponentImpl.scopeProvider));
            availableAudioTrackProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.audiotrack.AvailableAudioTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter));
            preferredAudioTrackProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.audiotrack.PreferredAudioTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (javax.inject.Provider) sourceStore, sourceEventEmitter));
            selectedAudioTrackProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.audiotrack.SelectedAudioTrackProcessorFactory.create((javax.inject.Provider) sourceStore,
                            playerComponentImpl.bandwidthMeterProvider, playerComponentImpl.scopeProvider));
            preferredAudioQualityProcessor = dagger.internal.DoubleCheck.provider(
                    com.bitmovin.player.audio.PreferredAudioQualityProcessorFactory.create(sourceId,
                            (javax.inject.Provider) sourceStore, playerComponentImpl.scopeProvider));
            // playbackSource brings together the source graph plus the playlist's castMediaTracker
            // and the player's exoPlayerWrapper. Every provider it captures is assigned above,
            // which is why it comes last.
            playbackSource = dagger.internal.DoubleCheck.provider(com.bitmovin.player.core.PlaybackSourceFactory.create(
                    playerComponentImpl.exoPlayerWrapper, (javax.inject.Provider) sourceStore, playlistComponentImpl.castMediaTracker,
                    sourcePlaybackService, (javax.inject.Provider) mediaSourceLoader, (javax.inject.Provider) thumbnailService, channelGroup,
                    (javax.inject.Provider) mediaSourceService, availableVideoQualityProcessor, metadataTranslator,
                    (javax.inject.Provider) metadataParser, (javax.inject.Provider) timedMetadataService, sourcePlaybackTracker,
                    (javax.inject.Provider) sourceCache, (javax.inject.Provider) sourceConfigLoader, dataSourceProvider,
                    (javax.inject.Provider) sourceMediaService, trackEventForwarder, (javax.inject.Provider) trackStateProvider,
                    trackSelectionApplier, selectedVideoQualityProcessor, availableSubtitleProcessor,
                    selectedSubtitleProcessor, forcedSubtitleProcessor, (javax.inject.Provider) audioTrackFilter,
                    availableAudioTrackProcessor, preferredAudioTrackProcessor, selectedAudioTrackProcessor,
                    preferredAudioQualityProcessor, (javax.inject.Provider) sourcePlatformService));
        }

        /**
         * Both parent references are assigned before initialize, which reads fields through them.
         * Swapping the order would make the first such read throw a NullPointerException.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String id, com.bitmovin.player.events.PlayerEventForwarder forwarder) {
            playerComponentImpl = playerComponent;
            playlistComponentImpl = playlistComponent;
            initialize(id, forwarder);
        }

        @Override
        public PlaybackSource getSourceProvider() {
            // The first call builds the PlaybackSource with its source-level dependencies. Later
            // calls on the same SourceHolder return that instance.
            return playbackSource.get();
        }
    }

    /**
     * This builder holds only the two parent references. Each create call makes an independent
     * source graph under the same playlist and player.
     */
    private static final class SourceComponentBuilder implements SourceHolder.Factory {
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;

        @Override
        public SourceHolder create(String id, com.bitmovin.player.events.PlayerEventForwarder forwarder) {
            // A null id or forwarder throws a NullPointerException here, before any source graph
            // is constructed.
            dagger.internal.Preconditions.checkNotNull(id);
            dagger.internal.Preconditions.checkNotNull(forwarder);
            return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, id, forwarder);
        }

        /**
         * The builder is only constructed by getSourceFactory, which passes its own playlist graph
         * and that graph's parent.
         */
        private SourceComponentBuilder(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            playerComponentImpl = playerComponent;
            playlistComponentImpl = playlistComponent;
        }
    }

    /**
     * This builder holds only the parent player graph. Each create call makes a new playlist graph
     * under it.
     */
    private static final class PlaylistComponentBuilder implements PlaylistComponent.Factory {
        private final PlayerComponentImpl playerComponentImpl;

        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            // A null config throws a NullPointerException before the playlist graph is built.
            dagger.internal.Preconditions.checkNotNull(config);
            return new PlaylistComponentImpl(playerComponentImpl, config);
        }

        private PlaylistComponentBuilder(PlayerComponentImpl playerComponent) {
            playerComponentImpl = playerComponent;
        }
    }

    /**
     * The entry point that newBuilder returns. It has no fields, so each create call is
     * independent of the others.
     */
    private static final class PlayerComponentBuilder implements PlayerApi.Factory {
        @Override
        public PlayerApi create(Context context, PlayerConfig config, LicenseKey key) {
            // All three inputs are checked before any construction, so a null context, config or
            // key throws a NullPointerException and nothing is built.
            dagger.internal.Preconditions.checkNotNull(context);
            dagger.internal.Preconditions.checkNotNull(config);
            dagger.internal.Preconditions.checkNotNull(key);
            // Fresh AndroidModule and NetworkModule instances are created for every player, so no
            // module object is shared between two players built by this factory.
            return new PlayerComponentImpl(new com.bitmovin.player.di2.AndroidModule(),
                    new com.bitmovin.player.di2.NetworkModule(), context, config, key);
        }
    }
}

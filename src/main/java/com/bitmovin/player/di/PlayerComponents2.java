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
     * Each call returns a new builder that holds no state. Every create on it builds an
     * independent player graph, so two players built this way share no fields.
     */
    public static PlayerApi.Factory newBuilder() {
        return new PlayerComponentBuilder();
    }

    /**
     * Player-scoped graph. Playlist and source components built from it read its provider fields
     * directly. All fields are therefore assigned during construction, before getPlaylistFactory
     * can be called.
     */
    private static final class PlayerComponentImpl implements PlayerApi {
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when initialize runs. getPlaylistFactory hands it to each playlist builder.
         */
        private final PlayerComponentImpl playerComponentImpl = this;
        private pr.a_2<PlayerConfig> playerConfig;
        private pr.a_2<Context> context;
        private pr.a_2<Looper> looper;
        private pr.a_2<Handler> handler;
        private pr.a_2<com.bitmovin.player.event.EventBus> eventBus;
        private pr.a_2<com.bitmovin.player.store.StoreCoordinator> storeCoordinator;
        private pr.a_2<com.bitmovin.player.store.PlayerState> playerState;
        private pr.a_2<com.bitmovin.player.store.PlayerStore> playerStore;
        private pr.a_2<com.bitmovin.player.core.PlayerEnvironment> playerEnvironment;
        private pr.a_2<com.bitmovin.player.platform.PlatformService> platformService;
        private pr.a_2<com.bitmovin.player.util.ScopeProvider> scopeProvider;
        private pr.a_2<LicenseKey> licenseKey;
        private pr.a_2<com.bitmovin.player.core.ScopeService> scopeService;
        private pr.a_2<com.bitmovin.player.licensing.LicensingService> licensingService;
        private pr.a_2<MediaStore> mediaStore;
        private pr.a_2<com.bitmovin.player.core.BandwidthMeter.Builder> bandwidthMeterBuilder;
        private pr.a_2<com.bitmovin.player.network2.BandwidthMeterProvider> bandwidthMeterProvider;
        private pr.a_2<com.bitmovin.player.exoplayer.ExoPlayerComponents> exoPlayerComponents;
        private pr.a_2<com.bitmovin.player.loadcontrol.LoadControlConfig> loadControlConfig;
        private pr.a_2<com.bitmovin.player.loadcontrol.LoadControlProvider> loadControlProvider;
        private pr.a_2<com.bitmovin.player.timing.ClockProvider> clockProvider;
        private pr.a_2<com.bitmovin.player.exoplayer.ExoPlayerWrapper> exoPlayerWrapper;
        private pr.a_2<com.bitmovin.player.network.HttpClientConfig> httpClientConfig;
        private pr.a_2<com.bitmovin.player.network.HttpRequestService> httpRequestService;
        private pr.a_2<PlayerStateUpdater> playerStateUpdater;
        private pr.a_2<com.bitmovin.player.cache.CacheRegistry> cacheRegistry;
        private pr.a_2<com.bitmovin.player.display.DisplayService> displayService;
        private pr.a_2<VrRenderer> vrRenderer;
        private pr.a_2<com.bitmovin.player.vr.VrRendererHolder> vrRendererHolder;
        private pr.a_2<com.bitmovin.player.vr.VrService> vrService;
        private pr.a_2<com.bitmovin.player.ads.AdLoaderProvider> adLoaderProvider;
        private pr.a_2<com.bitmovin.player.util.UserAgentProvider> userAgentProvider;
        private pr.a_2<ih.b_2> castContext;
        private pr.a_2<CastStateService> castStateService;
        private pr.a_2<CastEventDispatcher> castEventDispatcher;
        private pr.a_2<com.bitmovin.player.impl.DefaultPlayer> player;
        private pr.a_2<com.bitmovin.player.util.TimeProvider> timeProvider;
        private pr.a_2<com.bitmovin.player.util.DeviceInfoProvider> deviceInfoProvider;
        private pr.a_2<SharedPreferences> sharedPreferences;
        private pr.a_2<com.bitmovin.player.event.HandlerEventEmitter> handlerEventEmitter;
        private pr.a_2<AssetManager> assetManager;
        private pr.a_2<com.bitmovin.player.manifest.ManifestRequestHandler> manifestRequestHandler;

        /**
         * The modules are created fresh by PlayerComponentBuilder for each player. context, config
         * and key are stored as passed in.
         */
        private PlayerComponentImpl(com.bitmovin.player.di2.AndroidModule androidModule,
                com.bitmovin.player.di2.NetworkModule networkModule, Context appContext, PlayerConfig config,
                LicenseKey key) {
            initialize(androidModule, networkModule, appContext, config, key);
        }

        /**
         * Order rule for this method: a provider field handed to a create call is read at that
         * moment, so a field still unassigned would be passed as null. Every field must be
         * assigned on a line above its first use. Moving a line above one of its inputs compiles
         * fine and only fails at runtime.
         */
        private void initialize(com.bitmovin.player.di2.AndroidModule androidModule,
                com.bitmovin.player.di2.NetworkModule networkModule, Context appContext, PlayerConfig config,
                LicenseKey key) {
            // Values passed in from outside (config, context, key, source id, forwarder) go
            // through eq.c_2. Everything the graph builds goes through eq.a_2.
            playerConfig = eq.c_2.a(config);
            context = eq.c_2.a(appContext);
            // The chain is looper, then handler, then eventBus, because each is built from the one
            // before. androidModule is also used for sharedPreferences and assetManager, while
            // networkModule is used only for adLoaderProvider.
            looper = eq.a_2.a(com.bitmovin.player.module.ProvideLooperFactory.create(androidModule, context));
            handler = eq.a_2.a(com.bitmovin.player.module.ProvideHandlerFactory.create(androidModule, looper));
            eventBus = eq.a_2.a(com.bitmovin.player.event.EventBusFactory.create(handler));
            storeCoordinator = eq.a_2.a(com.bitmovin.player.store.StoreCoordinatorFactory.create());
            playerState = eq.a_2.a(ProvidePlayerStateFactory.create(playerConfig));
            // The (pr.a_2) casts are raw, so the compiler does not check the provided type against
            // the factory's parameter type. A mismatched field here would not be caught at compile
            // time. playerStore needs storeCoordinator and playerState assigned first. Playlist
            // and source stores are layered on this one.
            playerStore = eq.a_2.a(com.bitmovin.player.store.PlayerStoreFactory.create((pr.a_2) storeCoordinator,
                    (pr.a_2) playerState));
            playerEnvironment = eq.a_2.a(com.bitmovin.player.core.PlayerEnvironmentFactory.create(context,
                    playerConfig));
            platformService = eq.a_2.a(com.bitmovin.player.platform.PlatformServiceFactory.create(context,
                    (pr.a_2) eventBus));
            scopeProvider = eq.a_2.a(com.bitmovin.player.util.ScopeProviderFactory.create());
            // licenseKey must precede licensingService, which reads it. The playlist-scoped
            // impressionService reads it again.
            licenseKey = eq.c_2.a(key);
            scopeService = eq.a_2.a(com.bitmovin.player.core.ScopeServiceFactory.create((pr.a_2) scopeProvider));
            licensingService = eq.a_2.a(com.bitmovin.player.licensing.LicensingServiceFactory.create(
                    (pr.a_2) scopeProvider, (pr.a_2) eventBus, licenseKey, (pr.a_2) playerEnvironment,
                    (pr.a_2) platformService, (pr.a_2) scopeService));
            mediaStore = eq.a_2.a(MediaStoreFactory.create((pr.a_2) playerStore));
            bandwidthMeterBuilder = eq.a_2.a(com.bitmovin.player.bandwidth.BandwidthMeterBuilderFactory.create());
            // bandwidthMeterBuilder is also read on its own by the playlist video and audio
            // quality services, not only through this provider.
            bandwidthMeterProvider = eq.a_2.a(com.bitmovin.player.bandwidth.BandwidthMeterProviderFactory.create(
                    bandwidthMeterBuilder));
            exoPlayerComponents = eq.a_2.a(com.bitmovin.player.exoplayer.ExoPlayerComponentsFactory.create());
            loadControlConfig = eq.a_2.a(com.bitmovin.player.loadcontrol.LoadControlConfigFactory.create());
            loadControlProvider = eq.a_2.a(com.bitmovin.player.loadcontrol.LoadControlProviderFactory.create(
                    loadControlConfig));
            clockProvider = eq.a_2.a(com.bitmovin.player.timing.ClockProviderFactory.create());
            // exoPlayerWrapper needs playerStore, bandwidthMeterProvider, exoPlayerComponents,
            // loadControlProvider, clockProvider and playerEnvironment already assigned. Most
            // playlist and source services read this same field.
            exoPlayerWrapper = eq.a_2.a(com.bitmovin.player.exoplayer.ExoPlayerWrapperFactory.create(context,
                    (pr.a_2) playerStore, bandwidthMeterProvider, exoPlayerComponents, loadControlProvider,
                    (pr.a_2) clockProvider, (pr.a_2) playerEnvironment));
            httpClientConfig = eq.a_2.a(com.bitmovin.player.network.HttpClientConfigFactory.create());
            httpRequestService = eq.a_2.a(com.bitmovin.player.network.HttpRequestServiceFactory.create(
                    (pr.a_2) eventBus, (pr.a_2) playerEnvironment, (pr.a_2) httpClientConfig));
            // playerStateUpdater must follow exoPlayerWrapper, which it takes.
            playerStateUpdater = eq.a_2.a(PlayerStateUpdaterFactory.create((pr.a_2) scopeProvider,
                    (pr.a_2) playerStore, (pr.a_2) eventBus, (pr.a_2) exoPlayerWrapper));
            cacheRegistry = eq.a_2.a(com.bitmovin.player.cache.CacheRegistryFactory.create());
            displayService = eq.a_2.a(com.bitmovin.player.display.DisplayServiceFactory.create(context,
                    (pr.a_2) eventBus));
            vrRenderer = eq.a_2.a(ProvideVrRendererFactory.create());
            // vrService and the playlist's PlaylistVrService read the holder field, not vrRenderer
            // itself.
            vrRendererHolder = eq.a_2.a(com.bitmovin.player.vr.VrRendererHolderFactory.create(vrRenderer));
            vrService = eq.a_2.a(com.bitmovin.player.vr.VrServiceFactory.create((pr.a_2) eventBus,
                    (pr.a_2) displayService, (pr.a_2) vrRendererHolder));
            adLoaderProvider = eq.a_2.a(com.bitmovin.player.module.ProvideAdLoaderProviderFactory.create(
                    networkModule));
            userAgentProvider = eq.a_2.a(com.bitmovin.player.util.UserAgentProviderFactory.create());
            // castContext is built from userAgentProvider and context, so both must be set first.
            // It is read by castStateService here and by most playlist cast services.
            castContext = eq.a_2.a(ProvideCastContextFactory.create(userAgentProvider, context));
            castStateService = eq.a_2.a(CastStateServiceFactory.create((pr.a_2) scopeProvider, (pr.a_2) playerStore,
                    (pr.a_2) eventBus, (pr.a_2) castContext));
            castEventDispatcher = eq.a_2.a(CastEventDispatcherFactory.create(handler, (pr.a_2) eventBus));
            // player is the last object the player scope needs for itself. Every input listed must
            // already be assigned above.
            player = eq.a_2.a(com.bitmovin.player.impl.DefaultPlayerFactory.create(playerConfig, handler,
                    (pr.a_2) eventBus, (pr.a_2) playerStore, (pr.a_2) playerEnvironment, (pr.a_2) platformService,
                    (pr.a_2) licensingService, (pr.a_2) mediaStore, (pr.a_2) exoPlayerWrapper,
                    (pr.a_2) httpRequestService, playerStateUpdater, cacheRegistry, (pr.a_2) vrService,
                    adLoaderProvider, castStateService, (pr.a_2) castEventDispatcher));
            // From here on, no field is read by player. timeProvider, deviceInfoProvider,
            // sharedPreferences, assetManager and manifestRequestHandler are read only by playlist
            // or source components, and handlerEventEmitter only by castContextHandler. That is
            // why they may follow player. They must still be set before the constructor returns,
            // because the narrower scopes read these fields directly.
            timeProvider = eq.a_2.a(com.bitmovin.player.util.TimeProviderFactory.create());
            deviceInfoProvider = eq.a_2.a(com.bitmovin.player.util.DeviceInfoProviderFactory.create(context));
            sharedPreferences = eq.a_2.a(com.bitmovin.player.module.ProvideSharedPreferencesFactory.create(
                    androidModule, context));
            handlerEventEmitter = eq.a_2.a(com.bitmovin.player.events.HandlerEventEmitterFactory.create(handler));
            assetManager = eq.a_2.a(com.bitmovin.player.module.ProvideAssetManagerFactory.create(androidModule,
                    context));
            // manifestRequestHandler follows httpRequestService, its only input.
            manifestRequestHandler = eq.a_2.a(com.bitmovin.player.manifest.ManifestRequestHandlerFactory.create(
                    (pr.a_2) httpRequestService));
        }

        /**
         * Each call returns a new builder bound to this player. Every playlist created through it
         * reads this player's fields, including eventBus, playerStore and exoPlayerWrapper.
         */
        @Override
        public PlaylistComponent.Factory getPlaylistFactory() {
            return new PlaylistComponentBuilder(playerComponentImpl);
        }

        @Override
        public Player getPlayer() {
            // player is assigned by initialize, which the constructor runs, so the field is never
            // null here.
            return player.get();
        }
    }

    /**
     * Playlist-scoped graph, one per PlaylistComponentBuilder.create call. It reads player fields
     * through playerComponentImpl and exposes its own fields to the source components built from
     * it.
     */
    private static final class PlaylistComponentImpl implements PlaylistComponent {
        /**
         * Self-reference handed to each SourceComponentBuilder from getSourceFactory.
         */
        private final PlaylistComponentImpl playlistComponentImpl = this;
        private final PlayerComponentImpl playerComponentImpl;
        private pr.a_2<PlaylistConfig> playlistConfig;
        private pr.a_2<com.bitmovin.player.store.PlaylistState> playlistState;
        private pr.a_2<com.bitmovin.player.store.PlaylistStore> playlistStore;
        private pr.a_2<com.bitmovin.player.core.DefaultSourceList> sourceList;
        private pr.a_2<com.bitmovin.player.core.PlaylistSourceProvider> playlistSourceProvider;
        private pr.a_2<com.bitmovin.player.bandwidth.BandwidthService> bandwidthService;
        private pr.a_2<com.bitmovin.player.core.MediaSourceBuilder> mediaSourceBuilder;
        private pr.a_2<com.bitmovin.player.media.MediaSelectionService> mediaSelectionService;
        private pr.a_2<com.bitmovin.player.playback.PlaybackStateTracker> playbackStateTracker;
        private pr.a_2<com.bitmovin.player.playback.PlaybackEventService> playbackEventService;
        private pr.a_2<com.bitmovin.player.playback.PlaybackPositionTracker> playbackPositionTracker;
        private pr.a_2<PlaybackConfigService> playbackConfigService;
        private pr.a_2<PlaylistTransitionHandler> playlistTransitionHandler;
        private pr.a_2<com.bitmovin.player.playback.PlaybackStatusProvider> playbackStatusProvider;
        private pr.a_2<com.bitmovin.player.core.LocalPlaybackControl> localPlaybackControl;
        private pr.a_2<com.bitmovin.player.core.PlaybackControl> localControl;
        private pr.a_2<com.bitmovin.player.subtitle.SubtitleTrackService> subtitleTrackService;
        private pr.a_2<com.bitmovin.player.video.VideoQualityService> videoQualityService;
        private pr.a_2<com.bitmovin.player.audio.AudioQualityService> audioQualityService;
        private pr.a_2<com.bitmovin.player.ads.AdEventForwarder> adEventForwarder;
        private pr.a_2<com.bitmovin.player.ads.AdsManager> adsManager;
        private pr.a_2<com.bitmovin.player.ads.AdScheduleHandler> adScheduleHandler;
        private pr.a_2<com.bitmovin.player.videoquality.VideoFrameRateCounter> videoFrameRateCounter;
        private pr.a_2<com.bitmovin.player.live.LiveEdgeProvider> liveEdgeProvider;
        private pr.a_2<com.bitmovin.player.vr.PlaylistVrService> playlistVrService;
        private pr.a_2<LocalPlayer> localPlayer;
        private pr.a_2<com.bitmovin.player.impression.ImpressionService> impressionService;
        private pr.a_2<com.bitmovin.player.transition.TransitionTracker> transitionTracker;
        private pr.a_2<com.bitmovin.player.core.PlaybackErrorHandler> playbackErrorHandler;
        private pr.a_2<CastSessionTracker> castSessionTracker;
        private pr.a_2<CastMediaTracker> castMediaTracker;
        private pr.a_2<CastSessionManager> castSessionManager;
        private pr.a_2<com.bitmovin.player.cast.CastContextHandler> castContextHandler;
        private pr.a_2<com.bitmovin.player.cast.RemoteMediaClientProvider> remoteMediaClientProvider;
        private pr.a_2<com.bitmovin.player.cast.CastMessageSender> castMessageSender;
        private pr.a_2<CastPlayer> castPlayer;
        private pr.a_2<RemotePlaybackControl> remotePlaybackControl;
        private pr.a_2<com.bitmovin.player.playback.RemotePlaybackService> remotePlaybackService;
        private pr.a_2<com.bitmovin.player.core.PlaybackControl> remoteControl;
        private pr.a_2<com.bitmovin.player.playback.RemotePlaybackStatusProvider> remotePlaybackStatusProvider;
        private pr.a_2<com.bitmovin.player.playback.PlaybackTimeline> playbackTimeline;
        private pr.a_2<TimeService> timeService;
        private pr.a_2<PlaybackController> playbackController;
        private pr.a_2<com.bitmovin.player.transition.TransitionService> transitionService;
        private pr.a_2<com.bitmovin.player.media.PlaylistMediaStore> playlistMediaStore;
        private pr.a_2<com.bitmovin.player.media.MediaSelectionHandler> mediaSelectionHandler;
        private pr.a_2<com.bitmovin.player.metadata.MetadataService> metadataService;
        private pr.a_2<com.bitmovin.player.loading.LoadingService> loadingService;
        private pr.a_2<PlaylistTrackService> playlistTrackService;
        private pr.a_2<com.bitmovin.player.subtitle.SubtitleTrackSelector> subtitleTrackSelector;
        private pr.a_2<SourceSwitcher> sourceSwitcher;
        private pr.a_2<com.bitmovin.player.video.RemoteVideoQualityTracker> remoteVideoQualityTracker;
        private pr.a_2<com.bitmovin.player.audio.RemoteAudioQualityTracker> remoteAudioQualityTracker;
        private pr.a_2<com.bitmovin.player.time.CastTimeSource> castTimeSource;
        private pr.a_2<com.bitmovin.player.cast.CastVolumeHandler> castVolumeHandler;
        private pr.a_2<com.bitmovin.player.vr.VrViewport> vrViewport;
        private pr.a_2<com.bitmovin.player.cast.CastQualityTracker> castQualityTracker;
        private pr.a_2<com.bitmovin.player.core.RemotePlayer> remotePlayer;
        private pr.a_2<CastPlaybackCoordinator> castPlaybackCoordinator;
        private pr.a_2<com.bitmovin.player.subtitle.RemoteSubtitleTrackProcessor> remoteSubtitleTrackProcessor;
        private pr.a_2<com.bitmovin.player.audiotrack.RemoteAudioTrackProcessor> remoteAudioTrackProcessor;
        private pr.a_2<com.bitmovin.player.core.DefaultPlaylistPlayer> playlistPlayer;
        private pr.a_2<com.bitmovin.player.util.CounterProvider> counterProvider;
        private pr.a_2<com.bitmovin.player.thumbnail.ThumbnailCache> thumbnailCache;
        private pr.a_2<com.bitmovin.player.imaging.ImageLoader> imageLoader;
        private pr.a_2<com.bitmovin.player.cache.PlaylistCache> playlistCache;

        /**
         * playerComponentImpl must be set before initialize, because initialize dereferences it on
         * its first line. Swapping these two lines makes initialize throw NullPointerException,
         * since the final field is still null.
         */
        private PlaylistComponentImpl(PlayerComponentImpl playerComponent, PlaylistConfig config) {
            playerComponentImpl = playerComponent;
            initialize(config);
        }

        /**
         * The same order rule as the player's initialize applies. Player fields are all assigned
         * by the time this runs.
         */
        private void initialize(PlaylistConfig config) {
            playlistConfig = eq.c_2.a(config);
            // Playlist state is derived from both the player config and the playlist config.
            // playlistStore layers it on the player store, and each source store layers on this
            // playlistStore.
            playlistState = eq.a_2.a(ProvidePlaylistStateFactory.create(playerComponentImpl.playerConfig,
                    playlistConfig));
            playlistStore = eq.a_2.a(com.bitmovin.player.store.PlaylistStoreFactory.create(
                    playerComponentImpl.playerStore, playlistState));
            // The same sourceList field feeds getPlaylistBuilder, playlistSourceProvider,
            // transitionService and playlistPlayer.
            sourceList = eq.a_2.a(com.bitmovin.player.core.DefaultSourceListFactory.create(
                    playerComponentImpl.eventBus, (pr.a_2) playlistStore, playlistConfig));
            // playlistSourceProvider is read by most services below and by every source component.
            // It needs playlistStore and sourceList first.
            playlistSourceProvider = eq.a_2.a(com.bitmovin.player.core.PlaylistSourceProviderFactory.create(
                    (pr.a_2) playlistStore, (pr.a_2) sourceList));
            bandwidthService = eq.a_2.a(com.bitmovin.player.bandwidth.BandwidthServiceFactory.create(
                    playerComponentImpl.playerStore, (pr.a_2) playlistSourceProvider));
            // mediaSourceBuilder mixes player-scoped inputs with playlist ones, so
            // bandwidthService must already be assigned.
            mediaSourceBuilder = eq.a_2.a(com.bitmovin.player.core.MediaSourceBuilderFactory.create(
                    playerComponentImpl.context, playerComponentImpl.playerConfig, (pr.a_2) playlistSourceProvider,
                    playerComponentImpl.bandwidthMeterProvider, (pr.a_2) bandwidthService,
                    playerComponentImpl.exoPlayerWrapper));
            mediaSelectionService = eq.a_2.a(com.bitmovin.player.media.MediaSelectionServiceFactory.create(
                    (pr.a_2) playlistSourceProvider));
            playbackStateTracker = eq.a_2.a(com.bitmovin.player.playback.PlaybackStateTrackerFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.exoPlayerWrapper, playerComponentImpl.timeProvider,
                    playerComponentImpl.scopeProvider, playerComponentImpl.playerConfig));
            // playbackEventService takes mediaSelectionService and playbackStateTracker, so those
            // come first. The transition handler, localControl, adsManager, liveEdgeProvider and
            // localPlayer read it afterwards.
            playbackEventService = eq.a_2.a(com.bitmovin.player.playback.PlaybackEventServiceFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, mediaSelectionService, playerComponentImpl.exoPlayerWrapper,
                    playerComponentImpl.timeProvider, (pr.a_2) playbackStateTracker));
            playbackPositionTracker = eq.a_2.a(com.bitmovin.player.playback.PlaybackPositionTrackerFactory.create(
                    (pr.a_2) playlistStore, (pr.a_2) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper));
            playbackConfigService = eq.a_2.a(PlaybackConfigServiceFactory.create(playerComponentImpl.scopeProvider,
                    (pr.a_2) playlistStore, playerComponentImpl.playerConfig, playerComponentImpl.eventBus));
            // playlistTransitionHandler needs playbackEventService. localPlaybackControl and
            // sourceSwitcher both take it.
            playlistTransitionHandler = eq.a_2.a(PlaylistTransitionHandlerFactory.create((pr.a_2) playlistStore,
                    (pr.a_2) playlistSourceProvider, (pr.a_2) playbackEventService));
            playbackStatusProvider = eq.a_2.a(com.bitmovin.player.playback.PlaybackStatusProviderFactory.create(
                    (pr.a_2) playlistStore));
            localPlaybackControl = eq.a_2.a(LocalPlaybackControlFactory.create(playerComponentImpl.scopeProvider,
                    (pr.a_2) playlistStore, playerComponentImpl.eventBus, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.platformService, playerComponentImpl.exoPlayerWrapper,
                    (pr.a_2) playlistSourceProvider, (pr.a_2) playlistTransitionHandler,
                    (pr.a_2) playbackStatusProvider));
            // localControl combines localPlaybackControl with playbackEventService. remoteControl
            // below is a separate object of the same PlaybackControl type, and timeService and
            // transitionService each receive both.
            localControl = eq.a_2.a(com.bitmovin.player.module.ProvideLocalPlaybackControlFactory.create(
                    localPlaybackControl, (pr.a_2) playbackEventService));
            subtitleTrackService = eq.a_2.a(com.bitmovin.player.subtitle.SubtitleTrackServiceFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.eventBus, playerComponentImpl.exoPlayerWrapper));
            videoQualityService = eq.a_2.a(com.bitmovin.player.video.VideoQualityServiceFactory.create(
                    playerComponentImpl.eventBus, playerComponentImpl.deviceInfoProvider,
                    (pr.a_2) playlistSourceProvider, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.exoPlayerWrapper, playerComponentImpl.bandwidthMeterProvider,
                    playerComponentImpl.bandwidthMeterBuilder, playerComponentImpl.handler));
            audioQualityService = eq.a_2.a(com.bitmovin.player.audio.AudioQualityServiceFactory.create(
                    playerComponentImpl.eventBus, (pr.a_2) playlistSourceProvider,
                    playerComponentImpl.playerEnvironment, playerComponentImpl.exoPlayerWrapper,
                    playerComponentImpl.bandwidthMeterProvider, playerComponentImpl.bandwidthMeterBuilder,
                    playerComponentImpl.handler));
            adEventForwarder = eq.a_2.a(com.bitmovin.player.ads.AdEventForwarderFactory.create(
                    playerComponentImpl.eventBus));
            // adsManager reads localControl, so it must stay below the localControl assignment.
            adsManager = eq.a_2.a(com.bitmovin.player.ads2.AdsManagerFactory.create(playerComponentImpl.scopeProvider,
                    playerComponentImpl.context, (pr.a_2) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, (pr.a_2) playbackEventService, localControl,
                    (pr.a_2) adEventForwarder, playerComponentImpl.adLoaderProvider));
            adScheduleHandler = eq.a_2.a(com.bitmovin.player.ads.AdScheduleHandlerFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, (pr.a_2) adsManager));
            videoFrameRateCounter = eq.a_2.a(com.bitmovin.player.video.VideoFrameRateCounterFactory.create(
                    playerComponentImpl.exoPlayerWrapper, playerComponentImpl.timeProvider));
            // liveEdgeProvider is also passed to remotePlayer further down, so it must stay above
            // that line.
            liveEdgeProvider = eq.a_2.a(com.bitmovin.player.live.LiveEdgeProviderFactory.create(
                    (pr.a_2) playbackEventService));
            playlistVrService = eq.a_2.a(com.bitmovin.player.vr.PlaylistVrServiceFactory.create(
                    playerComponentImpl.eventBus, (pr.a_2) playlistSourceProvider, playerComponentImpl.displayService,
                    playerComponentImpl.vrService, playerComponentImpl.vrRendererHolder));
            // localPlayer collects the local-playback services built above, and all of them must
            // be assigned before this line.
            localPlayer = eq.a_2.a(LocalPlayerFactory.create((pr.a_2) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, (pr.a_2) playbackEventService,
                    (pr.a_2) playbackPositionTracker, playbackConfigService, localControl,
                    (pr.a_2) subtitleTrackService, (pr.a_2) videoQualityService, (pr.a_2) audioQualityService,
                    (pr.a_2) adsManager, adScheduleHandler, (pr.a_2) videoFrameRateCounter, (pr.a_2) liveEdgeProvider,
                    (pr.a_2) playlistVrService, playerComponentImpl.vrService,
                    playerComponentImpl.bandwidthMeterProvider, playerComponentImpl.exoPlayerWrapper));
            impressionService = eq.a_2.a(com.bitmovin.player.impression.ImpressionServiceFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, playerComponentImpl.eventBus,
                    playerComponentImpl.licenseKey, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.sharedPreferences, playerComponentImpl.scopeService,
                    playerComponentImpl.timeProvider));
            // transitionTracker must precede castMediaTracker, which takes it.
            transitionTracker = eq.a_2.a(com.bitmovin.player.transition.TransitionTrackerFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.exoPlayerWrapper, playerComponentImpl.eventBus,
                    (pr.a_2) playlistSourceProvider));
            playbackErrorHandler = eq.a_2.a(com.bitmovin.player.core.PlaybackErrorHandlerFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.eventBus, playerComponentImpl.exoPlayerWrapper));
            // The cast wiring runs in a fixed chain. First castSessionTracker and
            // castMediaTracker, then castSessionManager from both, then castContextHandler from
            // the manager, then remoteMediaClientProvider from the handler and the session
            // tracker.
            castSessionTracker = eq.a_2.a(com.bitmovin.player.cast.CastSessionTrackerFactory.create(
                    playerComponentImpl.castContext, playerComponentImpl.eventBus, (pr.a_2) playlistSourceProvider));
            castMediaTracker = eq.a_2.a(com.bitmovin.player.cast.CastMediaTrackerFactory.create(
                    playerComponentImpl.eventBus, (pr.a_2) transitionTracker));
            castSessionManager = eq.a_2.a(com.bitmovin.player.cast.CastSessionManagerFactory.create(
                    (pr.a_2) castSessionTracker, (pr.a_2) castMediaTracker));
            castContextHandler = eq.a_2.a(com.bitmovin.player.cast.CastContextHandlerFactory.create(
                    playerComponentImpl.castContext, (pr.a_2) castSessionManager,
                    playerComponentImpl.handlerEventEmitter, playerComponentImpl.eventBus,
                    playerComponentImpl.handler));
            remoteMediaClientProvider = eq.a_2.a(com.bitmovin.player.cast.RemoteMediaClientProviderFactory.create(
                    playerComponentImpl.castContext, playerComponentImpl.handler, (pr.a_2) playlistSourceProvider,
                    castContextHandler, (pr.a_2) castSessionTracker));
            // castMessageSender needs remoteMediaClientProvider. castPlayer then needs
            // castMessageSender and castSessionTracker.
            castMessageSender = eq.a_2.a(com.bitmovin.player.cast.CastMessageSenderFactory.create(
                    remoteMediaClientProvider, playerComponentImpl.userAgentProvider,
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistSourceProvider));
            castPlayer = eq.a_2.a(CastPlayerFactory.create(playerComponentImpl.playerConfig,
                    playerComponentImpl.userAgentProvider, (pr.a_2) playlistSourceProvider,
                    playerComponentImpl.castContext, castMessageSender, (pr.a_2) castSessionTracker));
            // remotePlaybackControl takes castPlayer and remoteMediaClientProvider, so it comes
            // after both.
            remotePlaybackControl = eq.a_2.a(com.bitmovin.player.core.RemotePlaybackControlFactory.create(
                    (pr.a_2) playlistStore, (pr.a_2) playlistSourceProvider, (pr.a_2) castPlayer,
                    playerComponentImpl.castContext, (pr.a_2) remoteMediaClientProvider, playerComponentImpl.handler,
                    playerComponentImpl.eventBus, playerComponentImpl.playerEnvironment));
            remotePlaybackService = eq.a_2.a(com.bitmovin.player.playback.RemotePlaybackServiceFactory.create(
                    (pr.a_2) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment));
            // remoteControl combines remotePlaybackControl with remotePlaybackService, in the same
            // way localControl combines the local pair.
            remoteControl = eq.a_2.a(ProvideRemotePlaybackControlFactory.create(remotePlaybackControl,
                    (pr.a_2) remotePlaybackService));
            remotePlaybackStatusProvider = eq.a_2.a(
                    com.bitmovin.player.playback.RemotePlaybackStatusProviderFactory.create(
                            (pr.a_2) remoteMediaClientProvider));
            // playbackTimeline reads both the local position tracker and the remote status
            // provider. timeService and playbackController take it next.
            playbackTimeline = eq.a_2.a(com.bitmovin.player.playback.PlaybackTimelineFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, (pr.a_2) playbackPositionTracker,
                    (pr.a_2) remotePlaybackStatusProvider));
            // timeService needs localControl, remoteControl and playbackTimeline already assigned.
            timeService = eq.a_2.a(TimeServiceFactory.create(playerComponentImpl.scopeProvider, (pr.a_2) playlistStore,
                    playerComponentImpl.eventBus, localControl, remoteControl, (pr.a_2) playbackTimeline));
            playbackController = eq.a_2.a(com.bitmovin.player.playback.PlaybackControllerFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, playerComponentImpl.eventBus,
                    (pr.a_2) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper,
                    (pr.a_2) playbackTimeline));
            // transitionService gets sourceList, mediaSourceBuilder, castPlayer and both controls.
            // castPlaybackCoordinator and playlistPlayer read it later.
            transitionService = eq.a_2.a(com.bitmovin.player.transition.TransitionServiceFactory.create(
                    (pr.a_2) playlistStore, (pr.a_2) sourceList, (pr.a_2) playlistSourceProvider, mediaSourceBuilder,
                    castPlayer, localControl, remoteControl));
            playlistMediaStore = eq.a_2.a(com.bitmovin.player.media.PlaylistMediaStoreFactory.create(
                    (pr.a_2) playlistSourceProvider, playerComponentImpl.mediaStore));
            mediaSelectionHandler = eq.a_2.a(com.bitmovin.player.media.MediaSelectionHandlerFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore,
                    playerComponentImpl.exoPlayerComponents));
            metadataService = eq.a_2.a(com.bitmovin.player.metadata.MetadataServiceFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, playerComponentImpl.eventBus,
                    (pr.a_2) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper));
            loadingService = eq.a_2.a(com.bitmovin.player.loading.LoadingServiceFactory.create((pr.a_2) playlistStore,
                    (pr.a_2) playlistSourceProvider, playerComponentImpl.exoPlayerWrapper));
            playlistTrackService = eq.a_2.a(com.bitmovin.player.tracks.PlaylistTrackServiceFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) playlistStore, (pr.a_2) playlistSourceProvider,
                    playerComponentImpl.eventBus, playerComponentImpl.exoPlayerWrapper));
            subtitleTrackSelector = eq.a_2.a(com.bitmovin.player.subtitle.SubtitleTrackSelectorFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.scopeProvider, (pr.a_2) subtitleTrackService));
            sourceSwitcher = eq.a_2.a(SourceSwitcherFactory.create((pr.a_2) playlistStore,
                    (pr.a_2) playlistSourceProvider, playerComponentImpl.scopeProvider,
                    (pr.a_2) playlistTransitionHandler, (pr.a_2) playbackStatusProvider,
                    (pr.a_2) playbackStateTracker));
            remoteVideoQualityTracker = eq.a_2.a(com.bitmovin.player.video.RemoteVideoQualityTrackerFactory.create(
                    (pr.a_2) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    (pr.a_2) playlistSourceProvider));
            remoteAudioQualityTracker = eq.a_2.a(com.bitmovin.player.audio.RemoteAudioQualityTrackerFactory.create(
                    (pr.a_2) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    (pr.a_2) playlistSourceProvider));
            castTimeSource = eq.a_2.a(com.bitmovin.player.cast.CastTimeSourceFactory.create((pr.a_2) playlistStore,
                    (pr.a_2) remoteMediaClientProvider));
            castVolumeHandler = eq.a_2.a(com.bitmovin.player.cast.CastVolumeHandlerFactory.create(
                    (pr.a_2) playlistStore, (pr.a_2) remoteMediaClientProvider));
            vrViewport = eq.a_2.a(com.bitmovin.player.vr.VrViewportFactory.create());
            castQualityTracker = eq.a_2.a(com.bitmovin.player.cast.CastQualityTrackerFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.eventBus, (pr.a_2) remoteMediaClientProvider));
            // remotePlayer gathers the remote-side services. Every cast and remote field it takes,
            // including liveEdgeProvider and vrViewport, must be assigned above it.
            remotePlayer = eq.a_2.a(com.bitmovin.player.core.RemotePlayerFactory.create((pr.a_2) playlistStore,
                    playerComponentImpl.castContext, (pr.a_2) remoteMediaClientProvider, playerComponentImpl.eventBus,
                    playerComponentImpl.playerEnvironment, (pr.a_2) remotePlaybackService,
                    (pr.a_2) remotePlaybackStatusProvider, remoteControl, (pr.a_2) remoteVideoQualityTracker,
                    (pr.a_2) remoteAudioQualityTracker, castTimeSource, castVolumeHandler, (pr.a_2) liveEdgeProvider,
                    (pr.a_2) vrViewport, castQualityTracker, (pr.a_2) castMediaTracker, (pr.a_2) castSessionTracker,
                    castContextHandler));
            // castPlaybackCoordinator needs localPlayer, remotePlayer, castPlayer and
            // transitionService, so it comes after all of them.
            castPlaybackCoordinator = eq.a_2.a(com.bitmovin.player.cast.CastPlaybackCoordinatorFactory.create(
                    (pr.a_2) playlistStore, playerComponentImpl.eventBus, (pr.a_2) playlistSourceProvider,
                    (pr.a_2) transitionService, localControl, localPlayer, castPlayer, remotePlayer));
            remoteSubtitleTrackProcessor = eq.a_2.a(
                    com.bitmovin.player.subtitle.RemoteSubtitleTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (pr.a_2) playlistStore,
                            (pr.a_2) remoteMediaClientProvider));
            remoteAudioTrackProcessor = eq.a_2.a(
                    com.bitmovin.player.audiotrack.RemoteAudioTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (pr.a_2) playlistStore,
                            (pr.a_2) remoteMediaClientProvider));
            // playlistPlayer takes nearly every playlist field plus the player's
            // castEventDispatcher, so it must stay below all of them.
            playlistPlayer = eq.a_2.a(com.bitmovin.player.core.DefaultPlaylistPlayerFactory.create(playlistConfig,
                    (pr.a_2) playlistStore, playerComponentImpl.eventBus, (pr.a_2) sourceList,
                    (pr.a_2) playlistSourceProvider, mediaSourceBuilder, localPlayer, (pr.a_2) impressionService,
                    (pr.a_2) transitionTracker, playbackErrorHandler, timeService, playbackController,
                    (pr.a_2) transitionService, (pr.a_2) playlistMediaStore, mediaSelectionHandler,
                    (pr.a_2) metadataService, loadingService, playlistTrackService, subtitleTrackSelector,
                    (pr.a_2) playbackTimeline, sourceSwitcher, playerComponentImpl.castEventDispatcher, castPlayer,
                    remotePlayer, castPlaybackCoordinator, remoteSubtitleTrackProcessor, remoteAudioTrackProcessor));
            // These four come after playlistPlayer because nothing above reads them. Source
            // components read counterProvider, imageLoader and playlistCache, and imageLoader
            // reads thumbnailCache. That is why they must still be assigned during construction.
            counterProvider = eq.a_2.a(com.bitmovin.player.util.CounterProviderFactory.create());
            thumbnailCache = eq.a_2.a(com.bitmovin.player.thumbnail.ThumbnailCacheFactory.create());
            imageLoader = eq.a_2.a(com.bitmovin.player.imaging.ImageLoaderFactory.create(thumbnailCache));
            playlistCache = eq.a_2.a(com.bitmovin.player.cache.PlaylistCacheFactory.create(
                    playerComponentImpl.cacheRegistry, playerComponentImpl.context,
                    playerComponentImpl.playerEnvironment));
        }

        /**
         * Returns the sourceList field under its MutableSourceList type.
         */
        @Override
        public MutableSourceList getPlaylistBuilder() {
            return sourceList.get();
        }

        @Override
        public com.bitmovin.player.core.PlaylistPlayer getPlaylistController() {
            return playlistPlayer.get();
        }

        /**
         * Each call returns a new builder bound to this playlist and its player. Every source
         * created through it reads this playlist's fields.
         */
        @Override
        public SourceHolder.Factory getSourceFactory() {
            return new SourceComponentBuilder(playerComponentImpl, playlistComponentImpl);
        }
    }

    /**
     * Source-scoped graph, one per SourceComponentBuilder.create call. It reads player and
     * playlist fields directly.
     */
    private static final class SourceComponentImpl implements SourceHolder {
        private final SourceComponentImpl sourceComponentImpl = this;
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;
        private pr.a_2<String> sourceId;
        private pr.a_2<com.bitmovin.player.store.SourceState> sourceState;
        private pr.a_2<com.bitmovin.player.state.SourceStore> sourceStore;
        private pr.a_2<com.bitmovin.player.events.PlayerEventForwarder> eventForwarder;
        private pr.a_2<com.bitmovin.player.event.SourceEventEmitter> sourceEventEmitter;
        private pr.a_2<com.bitmovin.player.playback.SourcePlaybackService> sourcePlaybackService;
        private pr.a_2<com.bitmovin.player.core.SourceContext> sourceContext;
        private pr.a_2<com.bitmovin.player.platform.SourcePlatformService> sourcePlatformService;
        private pr.a_2<com.bitmovin.player.tracks.TrackNameProvider> trackNameProvider;
        private pr.a_2<com.bitmovin.player.video.VideoQualityStore> videoQualityStore;
        private pr.a_2<com.bitmovin.player.tracks.TrackIdGenerator> trackIdGenerator;
        private pr.a_2<com.bitmovin.player.subtitle.SubtitleTrackStore> subtitleTrackStore;
        private pr.a_2<com.bitmovin.player.audio2.AudioQualityExtractor> audioQualityExtractor;
        private pr.a_2<com.bitmovin.player.audiotrack.AudioTrackFilter> audioTrackFilter;
        private pr.a_2<com.bitmovin.player.audiotrack.AudioTrackExtractor> audioTrackExtractor;
        private pr.a_2<com.bitmovin.player.tracks.TrackSelectionService> trackSelectionService;
        private pr.a_2<com.bitmovin.player.source.DataSourceProvider> dataSourceProvider;
        private pr.a_2<com.bitmovin.player.media.SourceMediaProvider> sourceMediaProvider;
        private pr.a_2<com.bitmovin.player.media.SourceMediaLoader> sourceMediaLoader;
        private pr.a_2<com.bitmovin.player.tracks.TrackFilterService> trackFilterService;
        private pr.a_2<com.bitmovin.player.mediasource.MediaSourceLoader> mediaSourceLoader;
        private pr.a_2<com.bitmovin.player.thumbnail.ThumbnailParser> thumbnailParser;
        private pr.a_2<com.bitmovin.player.thumbnail.ThumbnailAssetLoader> thumbnailAssetLoader;
        private pr.a_2<rb.h_2> parser;
        private pr.a_2<com.bitmovin.player.parsing.ParserProvider> parserProvider;
        private pr.a_2<com.bitmovin.player.parsing.ParserService> parserService;
        private pr.a_2<com.bitmovin.player.sprite.SpriteLoader> spriteLoader;
        private pr.a_2<com.bitmovin.android.exoplayer2.source.dash.b_2> dashComponent;
        private pr.a_2<com.bitmovin.player.manifest.ManifestUrlSelector> manifestUrlSelector;
        private pr.a_2<com.bitmovin.player.thumbnail.ThumbnailService> thumbnailService;
        private pr.a_2<com.bitmovin.player.util.EventChannel<com.bitmovin.player.metadata.MetadataEvent>> parserChannel;
        private pr.a_2<com.bitmovin.player.util.EventChannel<com.bitmovin.player.metadata.MetadataEvent>> timedChannel;
        private pr.a_2<com.bitmovin.player.util.EventChannel<com.bitmovin.player.metadata.MetadataEvent>> translatorChannel;
        private pr.a_2<com.bitmovin.player.util.EventChannelGroup<com.bitmovin.player.metadata.MetadataEvent>> channelGroup;
        private pr.a_2<com.bitmovin.player.mediasource.ExtractorsProvider> extractorsProvider;
        private pr.a_2<com.bitmovin.player.mediasource.DashSourceBuilder> dashSourceBuilder;
        private pr.a_2<com.bitmovin.player.mediasource.SessionProvider> sessionProvider;
        private pr.a_2<com.bitmovin.player.tracks.TrackEventForwarder> trackEventForwarder;
        private pr.a_2<com.bitmovin.player.mediasource.MediaSourceService> mediaSourceService;
        private pr.a_2<com.bitmovin.player.videoquality.AvailableVideoQualityProcessor> availableVideoQualityProcessor;
        private pr.a_2<com.bitmovin.player.metadata.MetadataTranslator> metadataTranslator;
        private pr.a_2<com.bitmovin.player.metadata.MetadataParser> metadataParser;
        private pr.a_2<com.bitmovin.player.timedmetadata.MetadataSchedule> metadataSchedule;
        private pr.a_2<com.bitmovin.player.timedmetadata.MetadataClock> metadataClock;
        private pr.a_2<com.bitmovin.player.timedmetadata.MetadataScheduler> metadataScheduler;
        private pr.a_2<com.bitmovin.player.timedmetadata.TimedMetadataService> timedMetadataService;
        private pr.a_2<com.bitmovin.player.playback.SourcePlaybackTracker> sourcePlaybackTracker;
        private pr.a_2<com.bitmovin.player.cache.SourceCache> sourceCache;
        private pr.a_2<com.bitmovin.player.loading.SourceConfigLoader> sourceConfigLoader;
        private pr.a_2<com.bitmovin.player.media.SourceMediaStore> sourceMediaStore;
        private pr.a_2<com.bitmovin.player.media.SourceMediaService> sourceMediaService;
        private pr.a_2<com.bitmovin.player.tracks.TrackStateProvider> trackStateProvider;
        private pr.a_2<com.bitmovin.player.tracks.TrackSelectionApplier> trackSelectionApplier;
        private pr.a_2<com.bitmovin.player.videoquality.SelectedVideoQualityProcessor> selectedVideoQualityProcessor;
        private pr.a_2<com.bitmovin.player.subtitle.AvailableSubtitleProcessor> availableSubtitleProcessor;
        private pr.a_2<com.bitmovin.player.subtitle.SelectedSubtitleProcessor> selectedSubtitleProcessor;
        private pr.a_2<com.bitmovin.player.subtitle.ForcedSubtitleProcessor> forcedSubtitleProcessor;
        private pr.a_2<com.bitmovin.player.audiotrack.AvailableAudioTrackProcessor> availableAudioTrackProcessor;
        private pr.a_2<com.bitmovin.player.audiotrack.PreferredAudioTrackProcessor> preferredAudioTrackProcessor;
        private pr.a_2<com.bitmovin.player.audiotrack.SelectedAudioTrackProcessor> selectedAudioTrackProcessor;
        private pr.a_2<com.bitmovin.player.audio.PreferredAudioQualityProcessor> preferredAudioQualityProcessor;
        private pr.a_2<PlaybackSource> playbackSource;

        /**
         * Runs from the constructor after the two outer references are set, even though it is
         * declared above the constructor. The same order rule applies.
         */
        private void initialize(String id, com.bitmovin.player.events.PlayerEventForwarder forwarder) {
            sourceId = eq.c_2.a(id);
            // sourceState is built from sourceId, and sourceStore layers it on the playlist's
            // playlistStore. Source, playlist and player stores thus form one chain.
            sourceState = eq.a_2.a(com.bitmovin.player.store.SourceStateFactory.create(sourceId));
            sourceStore = eq.a_2.a(com.bitmovin.player.store.SourceStoreFactory.create(
                    playlistComponentImpl.playlistStore, sourceState));
            // sourceEventEmitter combines this forwarder with the player's eventBus. Most source
            // services below emit through sourceEventEmitter.
            eventForwarder = eq.c_2.a(forwarder);
            sourceEventEmitter = eq.a_2.a(ProvideSourceEventEmitterFactory.create(eventForwarder,
                    playerComponentImpl.eventBus));
            sourcePlaybackService = eq.a_2.a(com.bitmovin.player.playback.SourcePlaybackServiceFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter));
            sourceContext = eq.a_2.a(com.bitmovin.player.core.SourceContextFactory.create(sourceId,
                    sourceEventEmitter, (pr.a_2) sourceStore, playlistComponentImpl.playlistSourceProvider));
            sourcePlatformService = eq.a_2.a(com.bitmovin.player.platform.SourcePlatformServiceFactory.create(
                    playerComponentImpl.context, sourceEventEmitter));
            trackNameProvider = eq.a_2.a(com.bitmovin.player.tracks.TrackNameProviderFactory.create(
                    playerComponentImpl.playerEnvironment));
            // videoQualityStore needs sourcePlatformService and trackNameProvider set first.
            videoQualityStore = eq.a_2.a(com.bitmovin.player.video.VideoQualityStoreFactory.create(sourceId,
                    (pr.a_2) sourcePlatformService, (pr.a_2) trackNameProvider,
                    playlistComponentImpl.playlistSourceProvider));
            trackIdGenerator = eq.a_2.a(com.bitmovin.player.tracks.TrackIdGeneratorFactory.create());
            subtitleTrackStore = eq.a_2.a(com.bitmovin.player.subtitle.SubtitleTrackStoreFactory.create(
                    playerComponentImpl.playerConfig, sourceId, playlistComponentImpl.playlistSourceProvider,
                    (pr.a_2) trackIdGenerator));
            // Not scoped: a new extractor is created on every request.
            audioQualityExtractor = com.bitmovin.player.audio.AudioQualityExtractorFactory.create(sourceId,
                    playlistComponentImpl.playlistSourceProvider, (pr.a_2) trackNameProvider,
                    (pr.a_2) sourcePlatformService);
            audioTrackFilter = eq.a_2.a(com.bitmovin.player.audiotrack.AudioTrackFilterFactory.create());
            // audioTrackFilter is also read by trackFilterService and playbackSource, not only by
            // audioTrackExtractor.
            audioTrackExtractor = eq.a_2.a(com.bitmovin.player.audiotrack.AudioTrackExtractorFactory.create(sourceId,
                    playlistComponentImpl.playlistSourceProvider, (pr.a_2) audioQualityExtractor,
                    (pr.a_2) sourcePlatformService, (pr.a_2) audioTrackFilter));
            // trackSelectionService needs the video and subtitle stores and audioTrackExtractor.
            // mediaSourceLoader and trackSelectionApplier read it later.
            trackSelectionService = eq.a_2.a(com.bitmovin.player.tracks.TrackSelectionServiceFactory.create(sourceId,
                    (pr.a_2) sourceStore, (pr.a_2) videoQualityStore, (pr.a_2) subtitleTrackStore,
                    (pr.a_2) audioTrackExtractor, playerComponentImpl.bandwidthMeterProvider,
                    playerComponentImpl.exoPlayerWrapper));
            dataSourceProvider = eq.a_2.a(com.bitmovin.player.loading.DataSourceProviderFactory.create(
                    playerComponentImpl.playerEnvironment));
            sourceMediaProvider = eq.a_2.a(com.bitmovin.player.media.SourceMediaProviderFactory.create(sourceId,
                    (pr.a_2) sourceStore, (pr.a_2) dataSourceProvider));
            sourceMediaLoader = eq.a_2.a(com.bitmovin.player.media.SourceMediaLoaderFactory.create(sourceId,
                    (pr.a_2) sourceStore, playerComponentImpl.scopeProvider, (pr.a_2) sourceMediaProvider,
                    playerComponentImpl.exoPlayerWrapper, sourceEventEmitter, playerComponentImpl.userAgentProvider));
            trackFilterService = eq.a_2.a(com.bitmovin.player.tracks.TrackFilterServiceFactory.create(sourceId,
                    (pr.a_2) sourceStore, (pr.a_2) audioTrackFilter));
            // mediaSourceLoader needs sourceContext, trackSelectionService, sourceMediaLoader and
            // trackFilterService assigned above.
            mediaSourceLoader = eq.a_2.a(com.bitmovin.player.loading.MediaSourceLoaderFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, playerComponentImpl.exoPlayerWrapper,
                    (pr.a_2) sourceContext, (pr.a_2) trackSelectionService, (pr.a_2) sourceMediaLoader,
                    (pr.a_2) trackFilterService));
            thumbnailParser = eq.a_2.a(com.bitmovin.player.thumbnail.ThumbnailParserFactory.create());
            thumbnailAssetLoader = eq.a_2.a(com.bitmovin.player.thumbnail.ThumbnailAssetLoaderFactory.create(
                    playerComponentImpl.assetManager, playerComponentImpl.scopeProvider));
            parser = eq.a_2.a(ProvideParserFactory.create());
            parserProvider = eq.a_2.a(com.bitmovin.player.parsing.ParserProviderFactory.create(parser));
            // parserService, spriteLoader and thumbnailService all use the same
            // thumbnailAssetLoader field.
            parserService = eq.a_2.a(com.bitmovin.player.parsing.ParserServiceFactory.create(
                    (pr.a_2) thumbnailAssetLoader, (pr.a_2) parserProvider, (pr.a_2) sourcePlatformService));
            spriteLoader = eq.a_2.a(com.bitmovin.player.sprite.SpriteLoaderFactory.create(
                    playerComponentImpl.scopeProvider, (pr.a_2) thumbnailAssetLoader, (pr.a_2) sourcePlatformService,
                    playlistComponentImpl.counterProvider));
            // dashComponent is shared by manifestUrlSelector and dashSourceBuilder, so it comes
            // before both.
            dashComponent = eq.a_2.a(com.bitmovin.player.module.ProvideDashComponentFactory.create());
            manifestUrlSelector = eq.a_2.a(com.bitmovin.player.manifest.ManifestUrlSelectorFactory.create(
                    dashComponent));
            // thumbnailService draws on player fields (config, wrapper, device info), playlist
            // fields (imageLoader, counterProvider, source provider) and source fields, all of
            // which must already be set.
            thumbnailService = eq.a_2.a(com.bitmovin.player.thumbnail.ThumbnailServiceFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (pr.a_2) sourceStore,
                    playlistComponentImpl.playlistSourceProvider, playerComponentImpl.playerConfig,
                    playerComponentImpl.exoPlayerWrapper, playerComponentImpl.deviceInfoProvider,
                    (pr.a_2) sourcePlatformService, (pr.a_2) thumbnailParser, parserService, spriteLoader,
                    playlistComponentImpl.imageLoader, playlistComponentImpl.counterProvider,
                    (pr.a_2) manifestUrlSelector));
            // Each of the three channels goes to one producer: parserChannel to metadataParser,
            // timedChannel to timedMetadataService and translatorChannel to metadataTranslator.
            // The same fields are also grouped in channelGroup, which playbackSource receives. All
            // three must be assigned before both the group and the producers.
            parserChannel = eq.a_2.a(com.bitmovin.player.module.ProvideParserChannelFactory.create());
            timedChannel = eq.a_2.a(com.bitmovin.player.module.ProvideTimedChannelFactory.create());
            translatorChannel = eq.a_2.a(ProvideTranslatorChannelFactory.create());
            channelGroup = eq.a_2.a(com.bitmovin.player.module.ProvideChannelGroupFactory.create(parserChannel,
                    timedChannel, (pr.a_2) translatorChannel));
            extractorsProvider = eq.a_2.a(com.bitmovin.player.mediasource.ExtractorsProviderFactory.create(
                    playerComponentImpl.context, playerComponentImpl.playerEnvironment,
                    playerComponentImpl.clockProvider));
            // dashSourceBuilder reads the player's manifestRequestHandler, which the player scope
            // assigns after player. This works because the whole player graph is built before any
            // playlist, and so before any source, can be created.
            dashSourceBuilder = eq.a_2.a(com.bitmovin.player.mediasource.DashSourceBuilderFactory.create(
                    playerComponentImpl.playerEnvironment, playerComponentImpl.manifestRequestHandler,
                    dataSourceProvider, dashComponent));
            sessionProvider = eq.a_2.a(com.bitmovin.player.mediasource.SessionProviderFactory.create(
                    (pr.a_2) sourcePlatformService, playerComponentImpl.exoPlayerWrapper));
            // trackEventForwarder must precede mediaSourceService, which takes it. playbackSource
            // takes it too.
            trackEventForwarder = eq.a_2.a(com.bitmovin.player.tracks.TrackEventForwarderFactory.create(sourceId,
                    (pr.a_2) sourceStore, sourceEventEmitter));
            mediaSourceService = eq.a_2.a(com.bitmovin.player.mediasource.MediaSourceServiceFactory.create(sourceId,
                    playerComponentImpl.playerConfig, playerComponentImpl.handler,
                    playlistComponentImpl.playlistSourceProvider, (pr.a_2) mediaSourceLoader,
                    (pr.a_2) extractorsProvider, (pr.a_2) dashSourceBuilder, (pr.a_2) sessionProvider,
                    trackEventForwarder));
            availableVideoQualityProcessor = eq.a_2.a(
                    com.bitmovin.player.video.AvailableVideoQualityProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter));
            metadataTranslator = eq.a_2.a(com.bitmovin.player.metadata.MetadataTranslatorFactory.create(
                    playerComponentImpl.scopeProvider, sourceId, (pr.a_2) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper, translatorChannel));
            metadataParser = eq.a_2.a(com.bitmovin.player.metadata.MetadataParserFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper, parserChannel));
            metadataSchedule = eq.a_2.a(com.bitmovin.player.timedmetadata.MetadataScheduleFactory.create(
                    playlistComponentImpl.counterProvider));
            metadataClock = eq.a_2.a(com.bitmovin.player.timedmetadata.MetadataClockFactory.create());
            // metadataScheduler needs metadataSchedule, which is built on the playlist's
            // counterProvider, and metadataClock. timedMetadataService takes the scheduler.
            metadataScheduler = eq.a_2.a(com.bitmovin.player.timedmetadata.MetadataSchedulerFactory.create(
                    (pr.a_2) metadataSchedule, (pr.a_2) metadataClock));
            timedMetadataService = eq.a_2.a(com.bitmovin.player.timedmetadata.TimedMetadataServiceFactory.create(
                    sourceId, playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper, timedChannel, (pr.a_2) metadataScheduler,
                    (pr.a_2) sourcePlatformService));
            sourcePlaybackTracker = eq.a_2.a(com.bitmovin.player.playback.SourcePlaybackTrackerFactory.create(
                    sourceId, (pr.a_2) sourceStore, playerComponentImpl.exoPlayerWrapper));
            sourceCache = eq.a_2.a(com.bitmovin.player.cache.SourceCacheFactory.create(sourceId,
                    playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter,
                    playerComponentImpl.exoPlayerWrapper));
            // sourceConfigLoader reads playlistStore and playlistCache from the playlist scope
            // rather than the source store.
            sourceConfigLoader = eq.a_2.a(com.bitmovin.player.loading.SourceConfigLoaderFactory.create(sourceId,
                    playerComponentImpl.playerConfig, playlistComponentImpl.playlistStore,
                    playlistComponentImpl.playlistSourceProvider, playlistComponentImpl.playlistCache));
            sourceMediaStore = eq.a_2.a(com.bitmovin.player.media.SourceMediaStoreFactory.create(sourceId,
                    (pr.a_2) sourceStore, playerComponentImpl.exoPlayerComponents));
            sourceMediaService = eq.a_2.a(com.bitmovin.player.media.SourceMediaServiceFactory.create(
                    (pr.a_2) sourceStore, (pr.a_2) sourceMediaStore));
            trackStateProvider = eq.a_2.a(com.bitmovin.player.tracks.TrackStateProviderFactory.create(sourceId,
                    (pr.a_2) sourceStore));
            trackSelectionApplier = eq.a_2.a(com.bitmovin.player.tracks.TrackSelectionApplierFactory.create(sourceId,
                    (pr.a_2) sourceStore, (pr.a_2) trackSelectionService, playerComponentImpl.exoPlayerWrapper));
            selectedVideoQualityProcessor = eq.a_2.a(
                    com.bitmovin.player.video.SelectedVideoQualityProcessorFactory.create((pr.a_2) sourceStore,
                            sourceEventEmitter, playerComponentImpl.bandwidthMeterProvider,
                            playerComponentImpl.scopeProvider));
            availableSubtitleProcessor = eq.a_2.a(
                    com.bitmovin.player.subtitle.AvailableSubtitleProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter));
            selectedSubtitleProcessor = eq.a_2.a(com.bitmovin.player.subtitle.SelectedSubtitleProcessorFactory.create(
                    (pr.a_2) sourceStore, sourceEventEmitter, playerComponentImpl.bandwidthMeterProvider,
                    playerComponentImpl.scopeProvider));
            forcedSubtitleProcessor = eq.a_2.a(com.bitmovin.player.subtitle.ForcedSubtitleProcessorFactory.create(
                    sourceId, (pr.a_2) sourceStore, playerComponentImpl.scopeProvider));
            availableAudioTrackProcessor = eq.a_2.a(
                    com.bitmovin.player.audiotrack.AvailableAudioTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter));
            preferredAudioTrackProcessor = eq.a_2.a(
                    com.bitmovin.player.audiotrack.PreferredAudioTrackProcessorFactory.create(
                            playerComponentImpl.scopeProvider, (pr.a_2) sourceStore, sourceEventEmitter));
            selectedAudioTrackProcessor = eq.a_2.a(
                    com.bitmovin.player.audiotrack.SelectedAudioTrackProcessorFactory.create((pr.a_2) sourceStore,
                            playerComponentImpl.bandwidthMeterProvider, playerComponentImpl.scopeProvider));
            preferredAudioQualityProcessor = eq.a_2.a(
                    com.bitmovin.player.audio.PreferredAudioQualityProcessorFactory.create(sourceId,
                            (pr.a_2) sourceStore, playerComponentImpl.scopeProvider));
            // playbackSource is the only object this scope exposes. It takes almost every source
            // field plus the playlist's castMediaTracker, so it must remain the last assignment.
            playbackSource = eq.a_2.a(com.bitmovin.player.core.PlaybackSourceFactory.create(
                    playerComponentImpl.exoPlayerWrapper, (pr.a_2) sourceStore, playlistComponentImpl.castMediaTracker,
                    sourcePlaybackService, (pr.a_2) mediaSourceLoader, (pr.a_2) thumbnailService, channelGroup,
                    (pr.a_2) mediaSourceService, availableVideoQualityProcessor, metadataTranslator,
                    (pr.a_2) metadataParser, (pr.a_2) timedMetadataService, sourcePlaybackTracker,
                    (pr.a_2) sourceCache, (pr.a_2) sourceConfigLoader, dataSourceProvider,
                    (pr.a_2) sourceMediaService, trackEventForwarder, (pr.a_2) trackStateProvider,
                    trackSelectionApplier, selectedVideoQualityProcessor, availableSubtitleProcessor,
                    selectedSubtitleProcessor, forcedSubtitleProcessor, (pr.a_2) audioTrackFilter,
                    availableAudioTrackProcessor, preferredAudioTrackProcessor, selectedAudioTrackProcessor,
                    preferredAudioQualityProcessor, (pr.a_2) sourcePlatformService));
        }

        /**
         * Both outer references are assigned before initialize, which reads playlistComponentImpl
         * on its third line. Reversing the order throws NullPointerException.
         */
        private SourceComponentImpl(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent,
                String id, com.bitmovin.player.events.PlayerEventForwarder forwarder) {
            playerComponentImpl = playerComponent;
            playlistComponentImpl = playlistComponent;
            initialize(id, forwarder);
        }

        @Override
        public PlaybackSource getSourceProvider() {
            // playbackSource is assigned before the constructor returns, so the field is never
            // null here.
            return playbackSource.get();
        }
    }

    /**
     * Bound to one player and one playlist. Each create builds a new SourceComponentImpl, so two
     * calls with the same id still produce separate graphs.
     */
    private static final class SourceComponentBuilder implements SourceHolder.Factory {
        private final PlayerComponentImpl playerComponentImpl;
        private final PlaylistComponentImpl playlistComponentImpl;

        @Override
        public SourceHolder create(String id, com.bitmovin.player.events.PlayerEventForwarder forwarder) {
            eq.d_2.b(id);
            eq.d_2.b(forwarder);
            return new SourceComponentImpl(playerComponentImpl, playlistComponentImpl, id, forwarder);
        }

        private SourceComponentBuilder(PlayerComponentImpl playerComponent, PlaylistComponentImpl playlistComponent) {
            playerComponentImpl = playerComponent;
            playlistComponentImpl = playlistComponent;
        }
    }

    /**
     * Bound to one player. Each create builds a new playlist graph that reads that player's
     * fields.
     */
    private static final class PlaylistComponentBuilder implements PlaylistComponent.Factory {
        private final PlayerComponentImpl playerComponentImpl;

        @Override
        public PlaylistComponent create(PlaylistConfig config) {
            eq.d_2.b(config);
            return new PlaylistComponentImpl(playerComponentImpl, config);
        }

        private PlaylistComponentBuilder(PlayerComponentImpl playerComponent) {
            playerComponentImpl = playerComponent;
        }
    }

    /**
     * Each create builds new AndroidModule and NetworkModule instances, so modules are never
     * shared between players.
     */
    private static final class PlayerComponentBuilder implements PlayerApi.Factory {
        @Override
        public PlayerApi create(Context context, PlayerConfig config, LicenseKey key) {
            eq.d_2.b(context);
            eq.d_2.b(config);
            eq.d_2.b(key);
            return new PlayerComponentImpl(new com.bitmovin.player.di2.AndroidModule(),
                    new com.bitmovin.player.di2.NetworkModule(), context, config, key);
        }
    }
}

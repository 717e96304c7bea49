package com.bitmovin.player.core;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.audio.RemoteSelectedAudioTrackProcessor;
import com.bitmovin.player.buffer.BufferSettingsProcessingService;
import com.bitmovin.player.cast.CastControl;
import com.bitmovin.player.cast.CastPlaybackController;
import com.bitmovin.player.cast.CastPlaybackCoordinator;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.factory3.PlaylistFacade;
import com.bitmovin.player.factory3.TrackChangeListener;
import com.bitmovin.player.impression.SessionBinding;
import com.bitmovin.player.metadata.CastPlaybackListener;
import com.bitmovin.player.quality.PlaybackQualityTranslator;
import com.bitmovin.player.source.AnalyticsEventBridge;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.subtitle2.ExternallyControlledSubtitleHandler;
import com.bitmovin.player.subtitle2.RemoteSelectedSubtitleTrackProcessor;
import com.bitmovin.player.time.SeekManager;
import com.bitmovin.player.time.TimelineObserver;

/**
 * Despite its name, get() yields a DefaultPlayer, assembled fresh from twenty-seven providers on
 * each call. PlayerEngine itself is not built here.
 */
public final class PlayerEngineFactory implements eq.b_2<DefaultPlayer> {
    private final pr.a_2<AnalyticsEventBridge> analyticsEventBridgeProvider;
    /**
     * Fields are sorted by type name. Only the constructor order below governs how arguments are
     * passed.
     */
    private final pr.a_2<BufferApi> bufferApiProvider;
    private final pr.a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider;
    private final pr.a_2<CastControl> castControlProvider;
    private final pr.a_2<CastPlaybackController> castPlaybackControllerProvider;
    private final pr.a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;
    private final pr.a_2<CastPlaybackListener> castPlaybackListenerProvider;
    /**
     * DefaultPlayer receives both a LocalPlayer and a CastPlayer2, together with the cast control,
     * controller, coordinator and listener.
     */
    private final pr.a_2<CastPlayer2> castPlayerProvider;
    private final pr.a_2<ExoPlayerAdapter> exoPlayerAdapterProvider;
    private final pr.a_2<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider;
    /**
     * PlayerCoreFactory is the factory in this package that builds LocalPlayer, and it needs a
     * PlayerEngine as input.
     */
    private final pr.a_2<LocalPlayer> localPlayerProvider;
    /**
     * PlaybackControllerFactory builds LocalStartOffsetService, itself depending on a
     * SourceRegistry and a PositionListener.
     */
    private final pr.a_2<LocalStartOffsetService> localStartOffsetServiceProvider;
    /**
     * Both views of the sources are injected: this one for adding and inserting, SourceRegistry
     * for lookup and removal.
     */
    private final pr.a_2<MutableSourceList> sourceListProvider;
    /**
     * EventEmitterFactory builds a PlaylistController, not this PlaybackEventEmitter.
     */
    private final pr.a_2<PlaybackEventEmitter> playbackEventEmitterProvider;
    private final pr.a_2<PlaybackQualityTranslator> playbackQualityTranslatorProvider;
    private final pr.a_2<PlaybackStateHolder> playbackStateHolderProvider;
    private final pr.a_2<PlayerEventListener> playerEventListenerProvider;
    private final pr.a_2<PlaylistConfig> playlistConfigProvider;
    private final pr.a_2<PlaylistController> playlistControllerProvider;
    private final pr.a_2<PlaylistFacade> playlistFacadeProvider;
    private final pr.a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;
    private final pr.a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;
    private final pr.a_2<SeekManager> seekManagerProvider;
    private final pr.a_2<SessionBinding> sessionBindingProvider;
    private final pr.a_2<SourceRegistry> sourceRegistryProvider;
    private final pr.a_2<TimelineObserver> timelineObserverProvider;
    private final pr.a_2<TrackChangeListener> trackChangeListenerProvider;

    /**
     * The constructor, get() and both create methods share this order, starting with
     * PlaylistConfig and ending with the subtitle processor, then the audio processor. The
     * twenty-seven provider types all differ, so swapping two provider arguments fails to compile.
     */
    public PlayerEngineFactory(pr.a_2<PlaylistConfig> playlistConfigProvider, pr.a_2<PlaybackStateHolder> playbackStateHolderProvider, pr.a_2<PlayerEventListener> playerEventListenerProvider, pr.a_2<MutableSourceList> sourceListProvider, pr.a_2<SourceRegistry> sourceRegistryProvider, pr.a_2<PlaylistController> playlistControllerProvider, pr.a_2<LocalPlayer> localPlayerProvider, pr.a_2<SessionBinding> sessionBindingProvider, pr.a_2<TrackChangeListener> trackChangeListenerProvider, pr.a_2<ExoPlayerAdapter> exoPlayerAdapterProvider, pr.a_2<PlaybackEventEmitter> playbackEventEmitterProvider, pr.a_2<SeekManager> seekManagerProvider, pr.a_2<PlaylistFacade> playlistFacadeProvider, pr.a_2<BufferApi> bufferApiProvider, pr.a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, pr.a_2<CastPlaybackListener> castPlaybackListenerProvider, pr.a_2<AnalyticsEventBridge> analyticsEventBridgeProvider, pr.a_2<PlaybackQualityTranslator> playbackQualityTranslatorProvider, pr.a_2<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, pr.a_2<TimelineObserver> timelineObserverProvider, pr.a_2<LocalStartOffsetService> localStartOffsetServiceProvider, pr.a_2<CastControl> castControlProvider, pr.a_2<CastPlaybackController> castPlaybackControllerProvider, pr.a_2<CastPlayer2> castPlayerProvider, pr.a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, pr.a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, pr.a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
        this.playlistConfigProvider = playlistConfigProvider;
        this.playbackStateHolderProvider = playbackStateHolderProvider;
        this.playerEventListenerProvider = playerEventListenerProvider;
        this.sourceListProvider = sourceListProvider;
        this.sourceRegistryProvider = sourceRegistryProvider;
        this.playlistControllerProvider = playlistControllerProvider;
        this.localPlayerProvider = localPlayerProvider;
        this.sessionBindingProvider = sessionBindingProvider;
        this.trackChangeListenerProvider = trackChangeListenerProvider;
        this.exoPlayerAdapterProvider = exoPlayerAdapterProvider;
        this.playbackEventEmitterProvider = playbackEventEmitterProvider;
        this.seekManagerProvider = seekManagerProvider;
        this.playlistFacadeProvider = playlistFacadeProvider;
        this.bufferApiProvider = bufferApiProvider;
        this.bufferSettingsProcessingServiceProvider = bufferSettingsProcessingServiceProvider;
        this.castPlaybackListenerProvider = castPlaybackListenerProvider;
        this.analyticsEventBridgeProvider = analyticsEventBridgeProvider;
        this.playbackQualityTranslatorProvider = playbackQualityTranslatorProvider;
        this.externallyControlledSubtitleHandlerProvider = externallyControlledSubtitleHandlerProvider;
        this.timelineObserverProvider = timelineObserverProvider;
        this.localStartOffsetServiceProvider = localStartOffsetServiceProvider;
        this.castControlProvider = castControlProvider;
        this.castPlaybackControllerProvider = castPlaybackControllerProvider;
        this.castPlayerProvider = castPlayerProvider;
        this.castPlaybackCoordinatorProvider = castPlaybackCoordinatorProvider;
        this.remoteSelectedSubtitleTrackProcessorProvider = remoteSelectedSubtitleTrackProcessorProvider;
        this.remoteSelectedAudioTrackProcessorProvider = remoteSelectedAudioTrackProcessorProvider;
    }

    @Override
    public DefaultPlayer get() {
        // Each provider is queried once, left to right in argument order, and null results reach
        // the constructor unchecked. Unless a provider hands back the same object each time, the
        // new DefaultPlayer shares nothing with one from an earlier call.
        return create(this.playlistConfigProvider.get(), this.playbackStateHolderProvider.get(), this.playerEventListenerProvider.get(), this.sourceListProvider.get(), this.sourceRegistryProvider.get(), this.playlistControllerProvider.get(), this.localPlayerProvider.get(), this.sessionBindingProvider.get(), this.trackChangeListenerProvider.get(), this.exoPlayerAdapterProvider.get(), this.playbackEventEmitterProvider.get(), this.seekManagerProvider.get(), this.playlistFacadeProvider.get(), this.bufferApiProvider.get(), this.bufferSettingsProcessingServiceProvider.get(), this.castPlaybackListenerProvider.get(), this.analyticsEventBridgeProvider.get(), this.playbackQualityTranslatorProvider.get(), this.externallyControlledSubtitleHandlerProvider.get(), this.timelineObserverProvider.get(), this.localStartOffsetServiceProvider.get(), this.castControlProvider.get(), this.castPlaybackControllerProvider.get(), this.castPlayerProvider.get(), this.castPlaybackCoordinatorProvider.get(), this.remoteSelectedSubtitleTrackProcessorProvider.get(), this.remoteSelectedAudioTrackProcessorProvider.get());
    }

    /**
     * Static twin of the constructor with identical parameter order.
     */
    public static PlayerEngineFactory create(pr.a_2<PlaylistConfig> playlistConfigProvider, pr.a_2<PlaybackStateHolder> playbackStateHolderProvider, pr.a_2<PlayerEventListener> playerEventListenerProvider, pr.a_2<MutableSourceList> sourceListProvider, pr.a_2<SourceRegistry> sourceRegistryProvider, pr.a_2<PlaylistController> playlistControllerProvider, pr.a_2<LocalPlayer> localPlayerProvider, pr.a_2<SessionBinding> sessionBindingProvider, pr.a_2<TrackChangeListener> trackChangeListenerProvider, pr.a_2<ExoPlayerAdapter> exoPlayerAdapterProvider, pr.a_2<PlaybackEventEmitter> playbackEventEmitterProvider, pr.a_2<SeekManager> seekManagerProvider, pr.a_2<PlaylistFacade> playlistFacadeProvider, pr.a_2<BufferApi> bufferApiProvider, pr.a_2<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, pr.a_2<CastPlaybackListener> castPlaybackListenerProvider, pr.a_2<AnalyticsEventBridge> analyticsEventBridgeProvider, pr.a_2<PlaybackQualityTranslator> playbackQualityTranslatorProvider, pr.a_2<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, pr.a_2<TimelineObserver> timelineObserverProvider, pr.a_2<LocalStartOffsetService> localStartOffsetServiceProvider, pr.a_2<CastControl> castControlProvider, pr.a_2<CastPlaybackController> castPlaybackControllerProvider, pr.a_2<CastPlayer2> castPlayerProvider, pr.a_2<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, pr.a_2<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, pr.a_2<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
        return new PlayerEngineFactory(playlistConfigProvider, playbackStateHolderProvider, playerEventListenerProvider, sourceListProvider, sourceRegistryProvider, playlistControllerProvider, localPlayerProvider, sessionBindingProvider, trackChangeListenerProvider, exoPlayerAdapterProvider, playbackEventEmitterProvider, seekManagerProvider, playlistFacadeProvider, bufferApiProvider, bufferSettingsProcessingServiceProvider, castPlaybackListenerProvider, analyticsEventBridgeProvider, playbackQualityTranslatorProvider, externallyControlledSubtitleHandlerProvider, timelineObserverProvider, localStartOffsetServiceProvider, castControlProvider, castPlaybackControllerProvider, castPlayerProvider, castPlaybackCoordinatorProvider, remoteSelectedSubtitleTrackProcessorProvider, remoteSelectedAudioTrackProcessorProvider);
    }

    /**
     * Builds the DefaultPlayer directly from resolved instances; get() delegates here. The remote
     * subtitle processor comes before the remote audio processor, the reverse of the field order.
     */
    public static DefaultPlayer create(PlaylistConfig playlistConfig, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, MutableSourceList mutableSourceList, SourceRegistry sourceRegistry, PlaylistController playlistController, LocalPlayer localPlayer, SessionBinding sessionBinding, TrackChangeListener trackChangeListener, ExoPlayerAdapter exoPlayerAdapter, PlaybackEventEmitter playbackEventEmitter, SeekManager seekManager, PlaylistFacade playlistFacade, BufferApi bufferApi, BufferSettingsProcessingService bufferSettingsProcessingService, CastPlaybackListener castPlaybackListener, AnalyticsEventBridge analyticsEventBridge, PlaybackQualityTranslator playbackQualityTranslator, ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler, TimelineObserver timelineObserver, LocalStartOffsetService localStartOffsetService, CastControl castControl, CastPlaybackController castPlaybackController, CastPlayer2 castPlayer, CastPlaybackCoordinator castPlaybackCoordinator, RemoteSelectedSubtitleTrackProcessor remoteSelectedSubtitleTrackProcessor, RemoteSelectedAudioTrackProcessor remoteSelectedAudioTrackProcessor) {
        return new DefaultPlayer(playlistConfig, playbackStateHolder, playerEventListener, mutableSourceList, sourceRegistry, playlistController, localPlayer, sessionBinding, trackChangeListener, exoPlayerAdapter, playbackEventEmitter, seekManager, playlistFacade, bufferApi, bufferSettingsProcessingService, castPlaybackListener, analyticsEventBridge, playbackQualityTranslator, externallyControlledSubtitleHandler, timelineObserver, localStartOffsetService, castControl, castPlaybackController, castPlayer, castPlaybackCoordinator, remoteSelectedSubtitleTrackProcessor, remoteSelectedAudioTrackProcessor);
    }
}

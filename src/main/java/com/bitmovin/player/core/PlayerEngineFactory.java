/*
 * Dagger factory for DefaultPlayer, taking twenty-seven providers that cover playlist config and
 * control, state, events, the LocalPlayer, the ExoPlayer adapter, seek, buffer, analytics,
 * quality, subtitle and cast pieces. get() resolves them all once per call, left to right in
 * constructor order, and hands them to the instance-taking create overload, which constructs a new
 * DefaultPlayer. Several inputs are products of other factories here: LocalPlayer from
 * PlayerCoreFactory, PlaylistController from EventEmitterFactory and LocalStartOffsetService from
 * PlaybackControllerFactory. Those factories can therefore serve as the matching providers.
 */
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

public final class PlayerEngineFactory implements dagger.internal.Factory<DefaultPlayer> {
    /**
     * Fields are sorted by the simple name of the type they supply, not by constructor order. Use
     * the constructor for the order that get() and create follow.
     */
    private final javax.inject.Provider<AnalyticsEventBridge> analyticsEventBridgeProvider;
    /**
     * BufferApi and BufferSettingsProcessingService are passed side by side, fourteenth and
     * fifteenth in the constructor.
     */
    private final javax.inject.Provider<BufferApi> bufferApiProvider;
    private final javax.inject.Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider;
    /**
     * There are five cast-named inputs. In the constructor, CastPlaybackListener comes sixteenth,
     * while CastControl, CastPlaybackController, CastPlayer2 and CastPlaybackCoordinator sit
     * together from twenty-second to twenty-fifth.
     */
    private final javax.inject.Provider<CastControl> castControlProvider;
    private final javax.inject.Provider<CastPlaybackController> castPlaybackControllerProvider;
    private final javax.inject.Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider;
    private final javax.inject.Provider<CastPlaybackListener> castPlaybackListenerProvider;
    /**
     * Types without an import, such as CastPlayer2, ExoPlayerAdapter and PlaybackEventEmitter,
     * resolve to this package.
     */
    private final javax.inject.Provider<CastPlayer2> castPlayerProvider;
    private final javax.inject.Provider<ExoPlayerAdapter> exoPlayerAdapterProvider;
    /**
     * ExternallyControlledSubtitleHandler and RemoteSelectedSubtitleTrackProcessor are the two
     * inputs from the subtitle2 package.
     */
    private final javax.inject.Provider<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider;
    /**
     * LocalPlayer is what PlayerCoreFactory produces from its eighteen dependencies.
     */
    private final javax.inject.Provider<LocalPlayer> localPlayerProvider;
    /**
     * LocalStartOffsetService is what PlaybackControllerFactory produces.
     */
    private final javax.inject.Provider<LocalStartOffsetService> localStartOffsetServiceProvider;
    /**
     * Supplies the MutableSourceList, which can append, insert at an index and be disposed. It is
     * passed to DefaultPlayer alongside the SourceRegistry.
     */
    private final javax.inject.Provider<MutableSourceList> sourceListProvider;
    private final javax.inject.Provider<PlaybackEventEmitter> playbackEventEmitterProvider;
    /**
     * PlaybackQualityTranslator comes from the quality package, unlike the PlaybackQualityData
     * that PlayerCoreFactory takes from videoquality.
     */
    private final javax.inject.Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider;
    /**
     * The PlaybackStateHolder type also feeds LocalPlayer and LocalStartOffsetService in the
     * factories above.
     */
    private final javax.inject.Provider<PlaybackStateHolder> playbackStateHolderProvider;
    /**
     * PlayerEventListener is also a LocalPlayer input, supplied there through PlayerCoreFactory's
     * storageProvider.
     */
    private final javax.inject.Provider<PlayerEventListener> playerEventListenerProvider;
    private final javax.inject.Provider<PlaylistConfig> playlistConfigProvider;
    /**
     * PlaylistController is what EventEmitterFactory produces.
     */
    private final javax.inject.Provider<PlaylistController> playlistControllerProvider;
    /**
     * PlaylistFacade and TrackChangeListener are the two inputs imported from the factory3
     * package.
     */
    private final javax.inject.Provider<PlaylistFacade> playlistFacadeProvider;
    /**
     * The two remote-selected track processors are the last two constructor arguments, subtitle
     * before audio, though their fields are declared audio first.
     */
    private final javax.inject.Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider;
    private final javax.inject.Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider;
    private final javax.inject.Provider<SeekManager> seekManagerProvider;
    private final javax.inject.Provider<SessionBinding> sessionBindingProvider;
    /**
     * SourceRegistry is also an input of PlaylistController, LocalStartOffsetService and
     * SourceLoadTracker in the other factories.
     */
    private final javax.inject.Provider<SourceRegistry> sourceRegistryProvider;
    private final javax.inject.Provider<TimelineObserver> timelineObserverProvider;
    private final javax.inject.Provider<TrackChangeListener> trackChangeListenerProvider;

    /**
     * Each of the twenty-seven providers has a distinct type argument, and Java generics are
     * invariant, so swapping any two arguments in a call fails to compile. The assignments follow
     * parameter order.
     */
    public PlayerEngineFactory(javax.inject.Provider<PlaylistConfig> playlistConfigProvider, javax.inject.Provider<PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<MutableSourceList> sourceListProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<PlaylistController> playlistControllerProvider, javax.inject.Provider<LocalPlayer> localPlayerProvider, javax.inject.Provider<SessionBinding> sessionBindingProvider, javax.inject.Provider<TrackChangeListener> trackChangeListenerProvider, javax.inject.Provider<ExoPlayerAdapter> exoPlayerAdapterProvider, javax.inject.Provider<PlaybackEventEmitter> playbackEventEmitterProvider, javax.inject.Provider<SeekManager> seekManagerProvider, javax.inject.Provider<PlaylistFacade> playlistFacadeProvider, javax.inject.Provider<BufferApi> bufferApiProvider, javax.inject.Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, javax.inject.Provider<CastPlaybackListener> castPlaybackListenerProvider, javax.inject.Provider<AnalyticsEventBridge> analyticsEventBridgeProvider, javax.inject.Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider, javax.inject.Provider<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, javax.inject.Provider<TimelineObserver> timelineObserverProvider, javax.inject.Provider<LocalStartOffsetService> localStartOffsetServiceProvider, javax.inject.Provider<CastControl> castControlProvider, javax.inject.Provider<CastPlaybackController> castPlaybackControllerProvider, javax.inject.Provider<CastPlayer2> castPlayerProvider, javax.inject.Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, javax.inject.Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, javax.inject.Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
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
        // Evaluates provider.get() left to right, so playlistConfigProvider runs first and
        // remoteSelectedAudioTrackProcessorProvider last. A dependency whose provider returns a
        // fresh object is rebuilt for every DefaultPlayer. A provider that throws aborts the call
        // before DefaultPlayer exists, and nulls pass through unchecked.
        return create(this.playlistConfigProvider.get(), this.playbackStateHolderProvider.get(), this.playerEventListenerProvider.get(), this.sourceListProvider.get(), this.sourceRegistryProvider.get(), this.playlistControllerProvider.get(), this.localPlayerProvider.get(), this.sessionBindingProvider.get(), this.trackChangeListenerProvider.get(), this.exoPlayerAdapterProvider.get(), this.playbackEventEmitterProvider.get(), this.seekManagerProvider.get(), this.playlistFacadeProvider.get(), this.bufferApiProvider.get(), this.bufferSettingsProcessingServiceProvider.get(), this.castPlaybackListenerProvider.get(), this.analyticsEventBridgeProvider.get(), this.playbackQualityTranslatorProvider.get(), this.externallyControlledSubtitleHandlerProvider.get(), this.timelineObserverProvider.get(), this.localStartOffsetServiceProvider.get(), this.castControlProvider.get(), this.castPlaybackControllerProvider.get(), this.castPlayerProvider.get(), this.castPlaybackCoordinatorProvider.get(), this.remoteSelectedSubtitleTrackProcessorProvider.get(), this.remoteSelectedAudioTrackProcessorProvider.get());
    }

    /**
     * Only wraps the providers, and no dependency is resolved until get(). Overload resolution
     * picks this method because its parameters are Provider types.
     */
    public static PlayerEngineFactory create(javax.inject.Provider<PlaylistConfig> playlistConfigProvider, javax.inject.Provider<PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<PlayerEventListener> playerEventListenerProvider, javax.inject.Provider<MutableSourceList> sourceListProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<PlaylistController> playlistControllerProvider, javax.inject.Provider<LocalPlayer> localPlayerProvider, javax.inject.Provider<SessionBinding> sessionBindingProvider, javax.inject.Provider<TrackChangeListener> trackChangeListenerProvider, javax.inject.Provider<ExoPlayerAdapter> exoPlayerAdapterProvider, javax.inject.Provider<PlaybackEventEmitter> playbackEventEmitterProvider, javax.inject.Provider<SeekManager> seekManagerProvider, javax.inject.Provider<PlaylistFacade> playlistFacadeProvider, javax.inject.Provider<BufferApi> bufferApiProvider, javax.inject.Provider<BufferSettingsProcessingService> bufferSettingsProcessingServiceProvider, javax.inject.Provider<CastPlaybackListener> castPlaybackListenerProvider, javax.inject.Provider<AnalyticsEventBridge> analyticsEventBridgeProvider, javax.inject.Provider<PlaybackQualityTranslator> playbackQualityTranslatorProvider, javax.inject.Provider<ExternallyControlledSubtitleHandler> externallyControlledSubtitleHandlerProvider, javax.inject.Provider<TimelineObserver> timelineObserverProvider, javax.inject.Provider<LocalStartOffsetService> localStartOffsetServiceProvider, javax.inject.Provider<CastControl> castControlProvider, javax.inject.Provider<CastPlaybackController> castPlaybackControllerProvider, javax.inject.Provider<CastPlayer2> castPlayerProvider, javax.inject.Provider<CastPlaybackCoordinator> castPlaybackCoordinatorProvider, javax.inject.Provider<RemoteSelectedSubtitleTrackProcessor> remoteSelectedSubtitleTrackProcessorProvider, javax.inject.Provider<RemoteSelectedAudioTrackProcessor> remoteSelectedAudioTrackProcessorProvider) {
        return new PlayerEngineFactory(playlistConfigProvider, playbackStateHolderProvider, playerEventListenerProvider, sourceListProvider, sourceRegistryProvider, playlistControllerProvider, localPlayerProvider, sessionBindingProvider, trackChangeListenerProvider, exoPlayerAdapterProvider, playbackEventEmitterProvider, seekManagerProvider, playlistFacadeProvider, bufferApiProvider, bufferSettingsProcessingServiceProvider, castPlaybackListenerProvider, analyticsEventBridgeProvider, playbackQualityTranslatorProvider, externallyControlledSubtitleHandlerProvider, timelineObserverProvider, localStartOffsetServiceProvider, castControlProvider, castPlaybackControllerProvider, castPlayerProvider, castPlaybackCoordinatorProvider, remoteSelectedSubtitleTrackProcessorProvider, remoteSelectedAudioTrackProcessorProvider);
    }

    /**
     * Stateless constructor call with all twenty-seven dependencies in the same order as get(), so
     * callers that already hold the instances can bypass the providers. PlaybackStateHolder and
     * PlayerEventListener also go into LocalPlayer through PlayerCoreFactory, so DefaultPlayer
     * receives them both directly and by way of localPlayer.
     */
    public static DefaultPlayer create(PlaylistConfig playlistConfig, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, MutableSourceList mutableSourceList, SourceRegistry sourceRegistry, PlaylistController playlistController, LocalPlayer localPlayer, SessionBinding sessionBinding, TrackChangeListener trackChangeListener, ExoPlayerAdapter exoPlayerAdapter, PlaybackEventEmitter playbackEventEmitter, SeekManager seekManager, PlaylistFacade playlistFacade, BufferApi bufferApi, BufferSettingsProcessingService bufferSettingsProcessingService, CastPlaybackListener castPlaybackListener, AnalyticsEventBridge analyticsEventBridge, PlaybackQualityTranslator playbackQualityTranslator, ExternallyControlledSubtitleHandler externallyControlledSubtitleHandler, TimelineObserver timelineObserver, LocalStartOffsetService localStartOffsetService, CastControl castControl, CastPlaybackController castPlaybackController, CastPlayer2 castPlayer, CastPlaybackCoordinator castPlaybackCoordinator, RemoteSelectedSubtitleTrackProcessor remoteSelectedSubtitleTrackProcessor, RemoteSelectedAudioTrackProcessor remoteSelectedAudioTrackProcessor) {
        return new DefaultPlayer(playlistConfig, playbackStateHolder, playerEventListener, mutableSourceList, sourceRegistry, playlistController, localPlayer, sessionBinding, trackChangeListener, exoPlayerAdapter, playbackEventEmitter, seekManager, playlistFacade, bufferApi, bufferSettingsProcessingService, castPlaybackListener, analyticsEventBridge, playbackQualityTranslator, externallyControlledSubtitleHandler, timelineObserver, localStartOffsetService, castControl, castPlaybackController, castPlayer, castPlaybackCoordinator, remoteSelectedSubtitleTrackProcessor, remoteSelectedAudioTrackProcessor);
    }
}

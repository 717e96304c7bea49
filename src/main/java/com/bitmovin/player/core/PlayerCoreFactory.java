/*
 * Dagger factory for LocalPlayer that gathers eighteen dependencies: state holder, event listener,
 * config service, latency and time-range services, playback controller, subtitle, quality, audio,
 * ad, frame-rate, low-latency, VR, track selector and engine. get() queries every provider once
 * per call, in constructor order, and passes the results to the instance-taking create overload,
 * which builds a new LocalPlayer. The provider-taking create overload only builds the factory.
 * LocalPlayer is also one of the values PlayerEngineFactory hands to DefaultPlayer.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.api.live.LowLatencyApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.time.LatencyController;
import com.bitmovin.player.time.PlaybackTimeRange;
import com.bitmovin.player.time.TimeChangedEventEmittingService;
import com.bitmovin.player.subtitle2.SubtitleTrackService;
import com.bitmovin.player.videoquality.PlaybackQualityData;
import com.bitmovin.player.audio2.PlaybackAudioSource;
import com.bitmovin.player.ads2.AdPlayer;
import com.bitmovin.player.ads2.AdVolumeSynchronizer;
import com.bitmovin.player.videoquality.VideoFrameRateSource;
import com.bitmovin.player.vr.Disposable;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.engine.PlayerEngine;

/**
 * dagger.internal.Factory is a javax.inject.Provider, so an instance can be passed wherever a
 * Provider<LocalPlayer> is expected, such as the localPlayerProvider parameter of
 * PlayerEngineFactory.
 */
public final class PlayerCoreFactory implements dagger.internal.Factory<LocalPlayer> {
    private final javax.inject.Provider<AdPlayer> adPlayerProvider;
    private final javax.inject.Provider<AdVolumeSynchronizer> adVolumeSynchronizerProvider;
    private final javax.inject.Provider<PlaybackAudioSource> audioSourceProvider;
    /**
     * The single-type import of com.bitmovin.player.vr.Disposable shadows any Disposable in this
     * package. This provider and the disposable argument therefore use the vr type, not the
     * Disposable that MutableSourceList extends.
     */
    private final javax.inject.Provider<Disposable> disposableProvider;
    private final javax.inject.Provider<VideoFrameRateSource> frameRateSourceProvider;
    private final javax.inject.Provider<LatencyController> latencyControllerProvider;
    private final javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider;
    /**
     * Supplies a PlaybackController2. Nothing here ties it to PlaybackControllerFactory, which
     * produces a LocalStartOffsetService instead.
     */
    private final javax.inject.Provider<PlaybackController2> playbackControllerProvider;
    private final javax.inject.Provider<PlayerEngine> playerEngineProvider;
    private final javax.inject.Provider<PlaybackTimeRange> playbackTimeRangeProvider;
    private final javax.inject.Provider<PlaybackQualityData> qualityDataProvider;
    /**
     * playerProvider supplies the PlaybackStateHolder, not a player. It feeds the first argument
     * of get() and create.
     */
    private final javax.inject.Provider<PlaybackStateHolder> playerProvider;
    /**
     * sourceRegistryProvider supplies a ConfigService rather than a SourceRegistry. It feeds the
     * third constructor argument.
     */
    private final javax.inject.Provider<ConfigService> sourceRegistryProvider;
    private final javax.inject.Provider<SubtitleTrackService> subtitleTrackProvider;
    /**
     * CodecTrackSelector is the same type that EventEmitterFactory passes into PlaylistController.
     */
    private final javax.inject.Provider<CodecTrackSelector> trackSelectorProvider;
    private final javax.inject.Provider<TimeChangedEventEmittingService> timeChangedServiceProvider;
    private final javax.inject.Provider<VrApi> vrApiProvider;
    /**
     * storageProvider supplies the PlayerEventListener, the second constructor argument.
     */
    private final javax.inject.Provider<PlayerEventListener> storageProvider;

    /**
     * get() and both create overloads repeat this parameter order. The eighteen provider type
     * arguments are distinct, and Java generics are invariant, so swapping any two arguments in a
     * call fails to compile.
     */
    public PlayerCoreFactory(javax.inject.Provider<PlaybackStateHolder> playerProvider, javax.inject.Provider<PlayerEventListener> storageProvider, javax.inject.Provider<ConfigService> sourceRegistryProvider, javax.inject.Provider<LatencyController> latencyControllerProvider, javax.inject.Provider<PlaybackTimeRange> playbackTimeRangeProvider, javax.inject.Provider<TimeChangedEventEmittingService> timeChangedServiceProvider, javax.inject.Provider<PlaybackController2> playbackControllerProvider, javax.inject.Provider<SubtitleTrackService> subtitleTrackProvider, javax.inject.Provider<PlaybackQualityData> qualityDataProvider, javax.inject.Provider<PlaybackAudioSource> audioSourceProvider, javax.inject.Provider<AdPlayer> adPlayerProvider, javax.inject.Provider<AdVolumeSynchronizer> adVolumeSynchronizerProvider, javax.inject.Provider<VideoFrameRateSource> frameRateSourceProvider, javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider, javax.inject.Provider<Disposable> disposableProvider, javax.inject.Provider<VrApi> vrApiProvider, javax.inject.Provider<CodecTrackSelector> trackSelectorProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.playerProvider = playerProvider;
        this.storageProvider = storageProvider;
        this.sourceRegistryProvider = sourceRegistryProvider;
        this.latencyControllerProvider = latencyControllerProvider;
        this.playbackTimeRangeProvider = playbackTimeRangeProvider;
        this.timeChangedServiceProvider = timeChangedServiceProvider;
        this.playbackControllerProvider = playbackControllerProvider;
        this.subtitleTrackProvider = subtitleTrackProvider;
        this.qualityDataProvider = qualityDataProvider;
        this.audioSourceProvider = audioSourceProvider;
        this.adPlayerProvider = adPlayerProvider;
        this.adVolumeSynchronizerProvider = adVolumeSynchronizerProvider;
        this.frameRateSourceProvider = frameRateSourceProvider;
        this.lowLatencyApiProvider = lowLatencyApiProvider;
        this.disposableProvider = disposableProvider;
        this.vrApiProvider = vrApiProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    @Override
    public LocalPlayer get() {
        // Every provider is resolved left to right before construction. A provider that throws
        // stops the call before LocalPlayer is built, and nulls are passed on unchecked.
        return create(this.playerProvider.get(), this.storageProvider.get(), this.sourceRegistryProvider.get(), this.latencyControllerProvider.get(), this.playbackTimeRangeProvider.get(), this.timeChangedServiceProvider.get(), this.playbackControllerProvider.get(), this.subtitleTrackProvider.get(), this.qualityDataProvider.get(), this.audioSourceProvider.get(), this.adPlayerProvider.get(), this.adVolumeSynchronizerProvider.get(), this.frameRateSourceProvider.get(), this.lowLatencyApiProvider.get(), this.disposableProvider.get(), this.vrApiProvider.get(), this.trackSelectorProvider.get(), this.playerEngineProvider.get());
    }

    /**
     * Only stores the providers and resolves none of them, so no dependency is built until get()
     * runs.
     */
    public static PlayerCoreFactory create(javax.inject.Provider<PlaybackStateHolder> playerProvider, javax.inject.Provider<PlayerEventListener> storageProvider, javax.inject.Provider<ConfigService> sourceRegistryProvider, javax.inject.Provider<LatencyController> latencyControllerProvider, javax.inject.Provider<PlaybackTimeRange> playbackTimeRangeProvider, javax.inject.Provider<TimeChangedEventEmittingService> timeChangedServiceProvider, javax.inject.Provider<PlaybackController2> playbackControllerProvider, javax.inject.Provider<SubtitleTrackService> subtitleTrackProvider, javax.inject.Provider<PlaybackQualityData> qualityDataProvider, javax.inject.Provider<PlaybackAudioSource> audioSourceProvider, javax.inject.Provider<AdPlayer> adPlayerProvider, javax.inject.Provider<AdVolumeSynchronizer> adVolumeSynchronizerProvider, javax.inject.Provider<VideoFrameRateSource> frameRateSourceProvider, javax.inject.Provider<LowLatencyApi> lowLatencyApiProvider, javax.inject.Provider<Disposable> disposableProvider, javax.inject.Provider<VrApi> vrApiProvider, javax.inject.Provider<CodecTrackSelector> trackSelectorProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new PlayerCoreFactory(playerProvider, storageProvider, sourceRegistryProvider, latencyControllerProvider, playbackTimeRangeProvider, timeChangedServiceProvider, playbackControllerProvider, subtitleTrackProvider, qualityDataProvider, audioSourceProvider, adPlayerProvider, adVolumeSynchronizerProvider, frameRateSourceProvider, lowLatencyApiProvider, disposableProvider, vrApiProvider, trackSelectorProvider, playerEngineProvider);
    }

    /**
     * Stateless constructor call, used by get() and by callers that already hold the eighteen
     * instances. The PlayerEngine type it takes is also an input of PlaylistController in
     * EventEmitterFactory.
     */
    public static LocalPlayer create(PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, ConfigService configService, LatencyController latencyController, PlaybackTimeRange playbackTimeRange, TimeChangedEventEmittingService timeChangedEventEmittingService, PlaybackController2 playbackController2, SubtitleTrackService subtitleTrackService, PlaybackQualityData playbackQualityData, PlaybackAudioSource playbackAudioSource, AdPlayer adPlayer, AdVolumeSynchronizer adVolumeSynchronizer, VideoFrameRateSource videoFrameRateSource, LowLatencyApi lowLatencyApi, Disposable disposable, VrApi vrApi, CodecTrackSelector codecTrackSelector, PlayerEngine playerEngine) {
        return new LocalPlayer(playbackStateHolder, playerEventListener, configService, latencyController, playbackTimeRange, timeChangedEventEmittingService, playbackController2, subtitleTrackService, playbackQualityData, playbackAudioSource, adPlayer, adVolumeSynchronizer, videoFrameRateSource, lowLatencyApi, disposable, vrApi, codecTrackSelector, playerEngine);
    }
}

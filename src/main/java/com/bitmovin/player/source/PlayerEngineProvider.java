/*
 * Builds MediaSourceStateAggregator objects from eight injected providers. The constructor stores
 * them, and get() resolves every provider at call time. It then forwards the values to the static
 * create in the order String id, ScopeProvider, ConfigStateHolder, PlayerEngine,
 * PreparationListener, TimelineCallback, BufferRangeUpdateService and TrackSelectionCallback,
 * which matches the aggregator constructor. No result is cached, so each get() gives a new
 * aggregator.
 */
package com.bitmovin.player.source;

import com.bitmovin.player.buffer.BufferRangeUpdateService;
import com.bitmovin.player.core.PreparationListener;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.quality.TimelineCallback;
import com.bitmovin.player.quality.TrackSelectionCallback;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class PlayerEngineProvider implements dagger.internal.Factory<MediaSourceStateAggregator> {
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<ScopeProvider> configProvider;
    /**
     * Names do not follow the held types: sessionProvider supplies a ConfigStateHolder,
     * clockProvider a PlayerEngine, stateProvider a PreparationListener, trackProvider a
     * TimelineCallback, loggerProvider a BufferRangeUpdateService, and sourceProvider a
     * TrackSelectionCallback.
     */
    private final javax.inject.Provider<ConfigStateHolder> sessionProvider;
    private final javax.inject.Provider<PlayerEngine> clockProvider;
    private final javax.inject.Provider<PreparationListener> stateProvider;
    private final javax.inject.Provider<TimelineCallback> trackProvider;
    private final javax.inject.Provider<BufferRangeUpdateService> loggerProvider;
    private final javax.inject.Provider<TrackSelectionCallback> sourceProvider;

    public PlayerEngineProvider(javax.inject.Provider<String> id, javax.inject.Provider<ScopeProvider> config, javax.inject.Provider<ConfigStateHolder> session, javax.inject.Provider<PlayerEngine> clock, javax.inject.Provider<PreparationListener> state, javax.inject.Provider<TimelineCallback> track, javax.inject.Provider<BufferRangeUpdateService> logger, javax.inject.Provider<TrackSelectionCallback> source) {
        this.idProvider = id;
        this.configProvider = config;
        this.sessionProvider = session;
        this.clockProvider = clock;
        this.stateProvider = state;
        this.trackProvider = track;
        this.loggerProvider = logger;
        this.sourceProvider = source;
    }

    @Override
    public MediaSourceStateAggregator get() {
        // Each provider is read once per get(). All eight parameter types differ, so the compiler
        // rejects a misordered argument.
        return create(this.idProvider.get(), this.configProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.stateProvider.get(), this.trackProvider.get(), this.loggerProvider.get(), this.sourceProvider.get());
    }

    /**
     * This overload receives providers and returns the factory; the one below receives resolved
     * values and returns the aggregator.
     */
    public static PlayerEngineProvider create(javax.inject.Provider<String> id, javax.inject.Provider<ScopeProvider> config, javax.inject.Provider<ConfigStateHolder> session, javax.inject.Provider<PlayerEngine> clock, javax.inject.Provider<PreparationListener> state, javax.inject.Provider<TimelineCallback> track, javax.inject.Provider<BufferRangeUpdateService> logger, javax.inject.Provider<TrackSelectionCallback> source) {
        return new PlayerEngineProvider(id, config, session, clock, state, track, logger, source);
    }

    public static MediaSourceStateAggregator create(String id, ScopeProvider config, ConfigStateHolder session, PlayerEngine clock, PreparationListener state, TimelineCallback track, BufferRangeUpdateService logger, TrackSelectionCallback source) {
        return new MediaSourceStateAggregator(id, config, session, clock, state, track, logger, source);
    }
}

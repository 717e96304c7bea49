/*
 * Dagger factory for DefaultLiveEdgeProvider. Each get() reads a PlaybackStateHolder, a
 * PlayerEngine, a Clock, a ScopeProvider and a PlayerConfig from the stored providers, in that
 * order, and builds a new provider through the static create.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.Clock;
import com.bitmovin.player.util.ScopeProvider;

public final class LowLatencyControllerFactory implements dagger.internal.Factory<DefaultLiveEdgeProvider> {
    /**
     * eventSource supplies the PlaybackStateHolder and sessionProvider the PlayerEngine.
     */
    private final javax.inject.Provider<PlaybackStateHolder> eventSource;
    private final javax.inject.Provider<PlayerEngine> sessionProvider;
    /**
     * timelineProvider supplies the Clock and clockProvider the ScopeProvider. get() passes them
     * as third and fourth arguments, so the Clock comes before the scope.
     */
    private final javax.inject.Provider<Clock> timelineProvider;
    private final javax.inject.Provider<ScopeProvider> clockProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;

    public LowLatencyControllerFactory(javax.inject.Provider<PlaybackStateHolder> eventSource, javax.inject.Provider<PlayerEngine> sessionProvider, javax.inject.Provider<Clock> timelineProvider, javax.inject.Provider<ScopeProvider> clockProvider, javax.inject.Provider<PlayerConfig> configProvider) {
        this.eventSource = eventSource;
        this.sessionProvider = sessionProvider;
        this.timelineProvider = timelineProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DefaultLiveEdgeProvider get() {
        // The call order follows the DefaultLiveEdgeProvider constructor: state, engine, clock,
        // scope, config.
        return create(this.eventSource.get(), this.sessionProvider.get(), this.timelineProvider.get(), this.clockProvider.get(), this.configProvider.get());
    }

    /**
     * Only stores the five providers without reading them.
     */
    public static LowLatencyControllerFactory create(javax.inject.Provider<PlaybackStateHolder> eventSource, javax.inject.Provider<PlayerEngine> sessionProvider, javax.inject.Provider<Clock> timelineProvider, javax.inject.Provider<ScopeProvider> clockProvider, javax.inject.Provider<PlayerConfig> configProvider) {
        return new LowLatencyControllerFactory(eventSource, sessionProvider, timelineProvider, clockProvider, configProvider);
    }

    /**
     * Builds from ready instances, in the same argument order as get().
     */
    public static DefaultLiveEdgeProvider create(PlaybackStateHolder playbackStateHolder, PlayerEngine playerEngine, Clock clock, ScopeProvider scopeProvider, PlayerConfig playerConfig) {
        return new DefaultLiveEdgeProvider(playbackStateHolder, playerEngine, clock, scopeProvider, playerConfig);
    }
}

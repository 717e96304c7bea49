/*
 * A Dagger factory that builds a new PlaybackTimeProvider on every get() call from a state holder,
 * a source registry and a player engine taken from its providers; newInstance builds one directly
 * from ready objects.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.PlaybackStateHolder;

public final class TimelineFactory implements dagger.internal.Factory<PlaybackTimeProvider> {
    private final javax.inject.Provider<PlaybackStateHolder> configProvider;
    private final javax.inject.Provider<PlayerEngine> analyticsProvider;
    private final javax.inject.Provider<SourceRegistry> storageProvider;

    public TimelineFactory(javax.inject.Provider<PlaybackStateHolder> stateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        this.configProvider = stateHolderProvider;
        this.storageProvider = sourceRegistryProvider;
        this.analyticsProvider = playerEngineProvider;
    }

    public static TimelineFactory create(javax.inject.Provider<PlaybackStateHolder> stateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider) {
        return new TimelineFactory(stateHolderProvider, sourceRegistryProvider, playerEngineProvider);
    }

    public static PlaybackTimeProvider newInstance(PlaybackStateHolder playbackStateHolder, SourceRegistry sourceRegistry, PlayerEngine playerEngine) {
        return new PlaybackTimeProvider(playbackStateHolder, sourceRegistry, playerEngine);
    }

    @Override
    public PlaybackTimeProvider get() {
        // configProvider supplies the state holder, storageProvider the source registry and
        // analyticsProvider the engine, matching newInstance's parameter order.
        return newInstance(this.configProvider.get(), this.storageProvider.get(), this.analyticsProvider.get());
    }
}

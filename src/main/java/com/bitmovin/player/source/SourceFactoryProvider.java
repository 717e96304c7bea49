/*
 * Builds AnalyticsEventBridge objects from a PlaybackStateHolder, a SourceRegistry and a
 * PlayerEngine, held in playerProvider, loaderProvider and clockProvider despite those names.
 * get() resolves all three on every call and passes them in that order to the static create, so
 * each call yields a new bridge.
 */
package com.bitmovin.player.source;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.PlaybackStateHolder;

public final class SourceFactoryProvider implements dagger.internal.Factory<AnalyticsEventBridge> {
    private final javax.inject.Provider<PlaybackStateHolder> playerProvider;
    private final javax.inject.Provider<SourceRegistry> loaderProvider;
    private final javax.inject.Provider<PlayerEngine> clockProvider;

    public SourceFactoryProvider(javax.inject.Provider<PlaybackStateHolder> player, javax.inject.Provider<SourceRegistry> loader, javax.inject.Provider<PlayerEngine> clock) {
        this.playerProvider = player;
        this.loaderProvider = loader;
        this.clockProvider = clock;
    }

    @Override
    public AnalyticsEventBridge get() {
        return create(this.playerProvider.get(), this.loaderProvider.get(), this.clockProvider.get());
    }

    /**
     * Overloaded with the create below: provider arguments return this factory, while resolved
     * values return the bridge.
     */
    public static SourceFactoryProvider create(javax.inject.Provider<PlaybackStateHolder> player, javax.inject.Provider<SourceRegistry> loader, javax.inject.Provider<PlayerEngine> clock) {
        return new SourceFactoryProvider(player, loader, clock);
    }

    public static AnalyticsEventBridge create(PlaybackStateHolder player, SourceRegistry loader, PlayerEngine clock) {
        return new AnalyticsEventBridge(player, loader, clock);
    }
}

package com.bitmovin.player.source;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Every get() builds a new AnalyticsEventBridge; nothing here caches one.
 */
public final class SourceFactoryProvider implements eq.b_2<AnalyticsEventBridge> {
    private final pr.a_2<PlaybackStateHolder> playerProvider;
    private final pr.a_2<SourceRegistry> loaderProvider;
    private final pr.a_2<PlayerEngine> clockProvider;

    public SourceFactoryProvider(pr.a_2<PlaybackStateHolder> player, pr.a_2<SourceRegistry> loader, pr.a_2<PlayerEngine> clock) {
        // Despite the field names, these hold the PlaybackStateHolder, SourceRegistry and
        // PlayerEngine sources, in that order.
        this.playerProvider = player;
        this.loaderProvider = loader;
        this.clockProvider = clock;
    }

    @Override
    public AnalyticsEventBridge get() {
        return create(this.playerProvider.get(), this.loaderProvider.get(), this.clockProvider.get());
    }

    public static SourceFactoryProvider create(pr.a_2<PlaybackStateHolder> player, pr.a_2<SourceRegistry> loader, pr.a_2<PlayerEngine> clock) {
        return new SourceFactoryProvider(player, loader, clock);
    }

    /**
     * Argument order must match the AnalyticsEventBridge constructor: state holder, registry,
     * engine.
     */
    public static AnalyticsEventBridge create(PlaybackStateHolder player, SourceRegistry loader, PlayerEngine clock) {
        return new AnalyticsEventBridge(player, loader, clock);
    }
}

package com.bitmovin.player.core;

import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.time.LiveTimeRange;
import com.bitmovin.player.time.PlaybackStateListener;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Produces a LocalStartOffsetService, built fresh from six providers on each get(). The class name
 * does not match the product.
 */
public final class PlaybackControllerFactory implements eq.b_2<LocalStartOffsetService> {
    private final pr.a_2<LiveTimeRange> liveTimeRangeProvider;
    private final pr.a_2<PlaybackStateListener> playbackStateListenerProvider;
    private final pr.a_2<PlaybackStateHolder> playbackStateHolderProvider;
    private final pr.a_2<PositionListener> positionListenerProvider;
    private final pr.a_2<ScopeProvider> scopeProvider;
    private final pr.a_2<SourceRegistry> sourceRegistryProvider;

    /**
     * get() and both create methods use this order: state holder, registry, scope, position
     * listener, state listener, live range.
     */
    public PlaybackControllerFactory(pr.a_2<PlaybackStateHolder> playbackStateHolderProvider, pr.a_2<SourceRegistry> sourceRegistryProvider, pr.a_2<ScopeProvider> scopeProvider, pr.a_2<PositionListener> positionListenerProvider, pr.a_2<PlaybackStateListener> playbackStateListenerProvider, pr.a_2<LiveTimeRange> liveTimeRangeProvider) {
        this.playbackStateHolderProvider = playbackStateHolderProvider;
        this.sourceRegistryProvider = sourceRegistryProvider;
        this.scopeProvider = scopeProvider;
        this.positionListenerProvider = positionListenerProvider;
        this.playbackStateListenerProvider = playbackStateListenerProvider;
        this.liveTimeRangeProvider = liveTimeRangeProvider;
    }

    @Override
    public LocalStartOffsetService get() {
        // Providers are queried once each, left to right. Null results reach the constructor
        // unchecked.
        return create(this.playbackStateHolderProvider.get(), this.sourceRegistryProvider.get(), this.scopeProvider.get(), this.positionListenerProvider.get(), this.playbackStateListenerProvider.get(), this.liveTimeRangeProvider.get());
    }

    public static PlaybackControllerFactory create(pr.a_2<PlaybackStateHolder> playbackStateHolderProvider, pr.a_2<SourceRegistry> sourceRegistryProvider, pr.a_2<ScopeProvider> scopeProvider, pr.a_2<PositionListener> positionListenerProvider, pr.a_2<PlaybackStateListener> playbackStateListenerProvider, pr.a_2<LiveTimeRange> liveTimeRangeProvider) {
        return new PlaybackControllerFactory(playbackStateHolderProvider, sourceRegistryProvider, scopeProvider, positionListenerProvider, playbackStateListenerProvider, liveTimeRangeProvider);
    }

    public static LocalStartOffsetService create(PlaybackStateHolder playbackStateHolder, SourceRegistry sourceRegistry, ScopeProvider scopeProvider, PositionListener positionListener, PlaybackStateListener playbackStateListener, LiveTimeRange liveTimeRange) {
        return new LocalStartOffsetService(playbackStateHolder, sourceRegistry, scopeProvider, positionListener, playbackStateListener, liveTimeRange);
    }
}

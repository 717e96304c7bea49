/*
 * Dagger factory that yields a LocalStartOffsetService from six providers. get() resolves every
 * provider in constructor order and passes the values to the instance-taking create overload,
 * which calls new each time, so repeated get() calls give separate services. The provider-taking
 * create overload only wraps the providers in a new factory.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.time.LiveTimeRange;
import com.bitmovin.player.time.PlaybackStateListener;
import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackControllerFactory implements dagger.internal.Factory<LocalStartOffsetService> {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the
     * constructor order, repeated in get() and both create overloads, matters for wiring.
     */
    private final javax.inject.Provider<LiveTimeRange> liveTimeRangeProvider;
    private final javax.inject.Provider<PlaybackStateListener> playbackStateListenerProvider;
    private final javax.inject.Provider<PlaybackStateHolder> playbackStateHolderProvider;
    private final javax.inject.Provider<PositionListener> positionListenerProvider;
    private final javax.inject.Provider<ScopeProvider> scopeProvider;
    private final javax.inject.Provider<SourceRegistry> sourceRegistryProvider;

    public PlaybackControllerFactory(javax.inject.Provider<PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PositionListener> positionListenerProvider, javax.inject.Provider<PlaybackStateListener> playbackStateListenerProvider, javax.inject.Provider<LiveTimeRange> liveTimeRangeProvider) {
        this.playbackStateHolderProvider = playbackStateHolderProvider;
        this.sourceRegistryProvider = sourceRegistryProvider;
        this.scopeProvider = scopeProvider;
        this.positionListenerProvider = positionListenerProvider;
        this.playbackStateListenerProvider = playbackStateListenerProvider;
        this.liveTimeRangeProvider = liveTimeRangeProvider;
    }

    @Override
    public LocalStartOffsetService get() {
        // The order is playback state holder, source registry, scope provider, position listener,
        // playback state listener, then live time range. No provider result is checked for null.
        return create(this.playbackStateHolderProvider.get(), this.sourceRegistryProvider.get(), this.scopeProvider.get(), this.positionListenerProvider.get(), this.playbackStateListenerProvider.get(), this.liveTimeRangeProvider.get());
    }

    public static PlaybackControllerFactory create(javax.inject.Provider<PlaybackStateHolder> playbackStateHolderProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<PositionListener> positionListenerProvider, javax.inject.Provider<PlaybackStateListener> playbackStateListenerProvider, javax.inject.Provider<LiveTimeRange> liveTimeRangeProvider) {
        return new PlaybackControllerFactory(playbackStateHolderProvider, sourceRegistryProvider, scopeProvider, positionListenerProvider, playbackStateListenerProvider, liveTimeRangeProvider);
    }

    /**
     * Takes a PositionListener, the onPositionChanged(position, isLive) callback type declared in
     * this package. Because a Dagger Factory is a Provider, a PlaybackControllerFactory instance
     * can serve as the Provider<LocalStartOffsetService> that PlayerEngineFactory takes.
     */
    public static LocalStartOffsetService create(PlaybackStateHolder playbackStateHolder, SourceRegistry sourceRegistry, ScopeProvider scopeProvider, PositionListener positionListener, PlaybackStateListener playbackStateListener, LiveTimeRange liveTimeRange) {
        return new LocalStartOffsetService(playbackStateHolder, sourceRegistry, scopeProvider, positionListener, playbackStateListener, liveTimeRange);
    }
}

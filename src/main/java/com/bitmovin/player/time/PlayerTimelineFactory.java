/*
 * A Dagger factory that creates a new SeekManager on every get() call by pulling one object from
 * each of six providers and passing them to the constructor. create wraps the providers in a
 * factory, while newInstance builds directly from ready objects. The field names do not describe
 * their contents; the constructor assignments show which provider each field holds.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class PlayerTimelineFactory implements dagger.internal.Factory<SeekManager> {
    private final javax.inject.Provider<PlaybackStateHolder> configProvider;
    private final javax.inject.Provider<PlayerEventListener> sessionProvider;
    private final javax.inject.Provider<ScopeProvider> timelineProvider;
    private final javax.inject.Provider<PlayerEngine> analyticsProvider;
    private final javax.inject.Provider<SourceRegistry> sourceProvider;
    private final javax.inject.Provider<TimelineObserver> listenerProvider;

    public PlayerTimelineFactory(javax.inject.Provider<ScopeProvider> scopeProviderProvider, javax.inject.Provider<PlaybackStateHolder> stateHolderProvider, javax.inject.Provider<PlayerEventListener> eventListenerProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimelineObserver> timelineObserverProvider) {
        // The mapping is: the ScopeProvider provider goes to timelineProvider, the state holder
        // provider to configProvider, the event listener provider to sessionProvider, the registry
        // provider to sourceProvider, the engine provider to analyticsProvider and the observer
        // provider to listenerProvider.
        this.timelineProvider = scopeProviderProvider;
        this.configProvider = stateHolderProvider;
        this.sessionProvider = eventListenerProvider;
        this.sourceProvider = sourceRegistryProvider;
        this.analyticsProvider = playerEngineProvider;
        this.listenerProvider = timelineObserverProvider;
    }

    public static PlayerTimelineFactory create(javax.inject.Provider<ScopeProvider> scopeProviderProvider, javax.inject.Provider<PlaybackStateHolder> stateHolderProvider, javax.inject.Provider<PlayerEventListener> eventListenerProvider, javax.inject.Provider<SourceRegistry> sourceRegistryProvider, javax.inject.Provider<PlayerEngine> playerEngineProvider, javax.inject.Provider<TimelineObserver> timelineObserverProvider) {
        return new PlayerTimelineFactory(scopeProviderProvider, stateHolderProvider, eventListenerProvider, sourceRegistryProvider, playerEngineProvider, timelineObserverProvider);
    }

    public static SeekManager newInstance(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry, PlayerEngine playerEngine, TimelineObserver timelineObserver) {
        return new SeekManager(scopeProvider, playbackStateHolder, playerEventListener, sourceRegistry, playerEngine, timelineObserver);
    }

    @Override
    public SeekManager get() {
        // The arguments must follow newInstance's order: scope, state holder, event listener,
        // registry, engine, observer. Nothing is cached here, so whether objects repeat across
        // calls depends on the providers.
        return newInstance(this.timelineProvider.get(), this.configProvider.get(), this.sessionProvider.get(), this.sourceProvider.get(), this.analyticsProvider.get(), this.listenerProvider.get());
    }
}

/*
 * Dagger factory for TimeChangedEventEmittingService. Each get() reads a ScopeProvider, a
 * PlaybackStateHolder, a PlayerConfig and a PlayerEventListener from the stored providers, in that
 * order, and builds a new service through the static create.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class LiveWindowSourceFactory implements dagger.internal.Factory<TimeChangedEventEmittingService> {
    /**
     * Supplies the ScopeProvider; eventProvider gives the PlaybackStateHolder, configProvider the
     * PlayerConfig and sessionProvider the PlayerEventListener.
     */
    private final javax.inject.Provider<ScopeProvider> timelineProvider;
    private final javax.inject.Provider<PlaybackStateHolder> eventProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    private final javax.inject.Provider<PlayerEventListener> sessionProvider;

    public LiveWindowSourceFactory(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<PlaybackStateHolder> eventProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<PlayerEventListener> sessionProvider) {
        this.timelineProvider = timelineProvider;
        this.eventProvider = eventProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public TimeChangedEventEmittingService get() {
        return create(this.timelineProvider.get(), this.eventProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }

    /**
     * Only wraps the providers; none of them is read here.
     */
    public static LiveWindowSourceFactory create(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<PlaybackStateHolder> eventProvider, javax.inject.Provider<PlayerConfig> configProvider, javax.inject.Provider<PlayerEventListener> sessionProvider) {
        return new LiveWindowSourceFactory(timelineProvider, eventProvider, configProvider, sessionProvider);
    }

    /**
     * Builds directly from ready instances; the argument order matches the
     * TimeChangedEventEmittingService constructor.
     */
    public static TimeChangedEventEmittingService create(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlayerConfig playerConfig, PlayerEventListener playerEventListener) {
        return new TimeChangedEventEmittingService(scopeProvider, playbackStateHolder, playerConfig, playerEventListener);
    }
}

package com.bitmovin.player.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Builds a new TimeChangedEventEmittingService per get(). Arguments go scope, playback state,
 * config, then listener, and sessionProvider supplies the PlayerEventListener.
 */
public final class LiveWindowSourceFactory implements eq.b_2<TimeChangedEventEmittingService> {
    private final pr.a_2<ScopeProvider> timelineProvider;
    private final pr.a_2<PlaybackStateHolder> eventProvider;
    private final pr.a_2<PlayerConfig> configProvider;
    private final pr.a_2<PlayerEventListener> sessionProvider;

    public LiveWindowSourceFactory(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<PlaybackStateHolder> eventProvider, pr.a_2<PlayerConfig> configProvider, pr.a_2<PlayerEventListener> sessionProvider) {
        this.timelineProvider = timelineProvider;
        this.eventProvider = eventProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public TimeChangedEventEmittingService get() {
        // All four providers are read on every call.
        return create(this.timelineProvider.get(), this.eventProvider.get(), this.configProvider.get(), this.sessionProvider.get());
    }

    public static LiveWindowSourceFactory create(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<PlaybackStateHolder> eventProvider, pr.a_2<PlayerConfig> configProvider, pr.a_2<PlayerEventListener> sessionProvider) {
        return new LiveWindowSourceFactory(timelineProvider, eventProvider, configProvider, sessionProvider);
    }

    public static TimeChangedEventEmittingService create(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlayerConfig playerConfig, PlayerEventListener playerEventListener) {
        return new TimeChangedEventEmittingService(scopeProvider, playbackStateHolder, playerConfig, playerEventListener);
    }
}

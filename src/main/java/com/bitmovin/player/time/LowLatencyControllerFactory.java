package com.bitmovin.player.time;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.Clock;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Arguments follow the constructor order of DefaultLiveEdgeProvider, not the field names.
 * timelineProvider supplies the Clock and clockProvider supplies the ScopeProvider.
 */
public final class LowLatencyControllerFactory implements eq.b_2<DefaultLiveEdgeProvider> {
    private final pr.a_2<PlaybackStateHolder> eventSource;
    private final pr.a_2<PlayerEngine> sessionProvider;
    private final pr.a_2<Clock> timelineProvider;
    private final pr.a_2<ScopeProvider> clockProvider;
    private final pr.a_2<PlayerConfig> configProvider;

    public LowLatencyControllerFactory(pr.a_2<PlaybackStateHolder> eventSource, pr.a_2<PlayerEngine> sessionProvider, pr.a_2<Clock> timelineProvider, pr.a_2<ScopeProvider> clockProvider, pr.a_2<PlayerConfig> configProvider) {
        this.eventSource = eventSource;
        this.sessionProvider = sessionProvider;
        this.timelineProvider = timelineProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DefaultLiveEdgeProvider get() {
        // Each call reads all five providers and returns a new DefaultLiveEdgeProvider.
        return create(this.eventSource.get(), this.sessionProvider.get(), this.timelineProvider.get(), this.clockProvider.get(), this.configProvider.get());
    }

    public static LowLatencyControllerFactory create(pr.a_2<PlaybackStateHolder> eventSource, pr.a_2<PlayerEngine> sessionProvider, pr.a_2<Clock> timelineProvider, pr.a_2<ScopeProvider> clockProvider, pr.a_2<PlayerConfig> configProvider) {
        return new LowLatencyControllerFactory(eventSource, sessionProvider, timelineProvider, clockProvider, configProvider);
    }

    public static DefaultLiveEdgeProvider create(PlaybackStateHolder playbackStateHolder, PlayerEngine playerEngine, Clock clock, ScopeProvider scopeProvider, PlayerConfig playerConfig) {
        return new DefaultLiveEdgeProvider(playbackStateHolder, playerEngine, clock, scopeProvider, playerConfig);
    }
}

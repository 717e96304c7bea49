package com.bitmovin.player.time;

import com.bitmovin.player.buffer.BufferLevelChecker;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.Clock;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Eight providers feed LiveLatencyController in field order, and names differ from types.
 * timelineProvider gives the ScopeProvider, eventProvider the PlaybackStateHolder,
 * lowLatencyProvider the PlayerEventListener, driftProvider the ConfigService and statsProvider
 * the BufferLevelChecker.
 */
public final class LowLatencyStateFactory implements eq.b_2<LiveLatencyController> {
    private final pr.a_2<ScopeProvider> timelineProvider;
    private final pr.a_2<PlaybackStateHolder> eventProvider;
    private final pr.a_2<PlayerEventListener> lowLatencyProvider;
    private final pr.a_2<ConfigService> driftProvider;
    private final pr.a_2<BufferLevelChecker> statsProvider;
    private final pr.a_2<PlayerEngine> sessionProvider;
    private final pr.a_2<Clock> clockProvider;
    private final pr.a_2<LiveTimeRange> stateProvider;

    public LowLatencyStateFactory(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<PlaybackStateHolder> eventProvider, pr.a_2<PlayerEventListener> lowLatencyProvider, pr.a_2<ConfigService> driftProvider, pr.a_2<BufferLevelChecker> statsProvider, pr.a_2<PlayerEngine> sessionProvider, pr.a_2<Clock> clockProvider, pr.a_2<LiveTimeRange> stateProvider) {
        this.timelineProvider = timelineProvider;
        this.eventProvider = eventProvider;
        this.lowLatencyProvider = lowLatencyProvider;
        this.driftProvider = driftProvider;
        this.statsProvider = statsProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public LiveLatencyController get() {
        // Every call reads all eight providers and builds a new controller, so argument order must
        // keep matching the constructor.
        return create(this.timelineProvider.get(), this.eventProvider.get(), this.lowLatencyProvider.get(), this.driftProvider.get(), this.statsProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.stateProvider.get());
    }

    public static LowLatencyStateFactory create(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<PlaybackStateHolder> eventProvider, pr.a_2<PlayerEventListener> lowLatencyProvider, pr.a_2<ConfigService> driftProvider, pr.a_2<BufferLevelChecker> statsProvider, pr.a_2<PlayerEngine> sessionProvider, pr.a_2<Clock> clockProvider, pr.a_2<LiveTimeRange> stateProvider) {
        return new LowLatencyStateFactory(timelineProvider, eventProvider, lowLatencyProvider, driftProvider, statsProvider, sessionProvider, clockProvider, stateProvider);
    }

    public static LiveLatencyController create(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, ConfigService configService, BufferLevelChecker bufferLevelChecker, PlayerEngine playerEngine, Clock clock, LiveTimeRange liveTimeRange) {
        return new LiveLatencyController(scopeProvider, playbackStateHolder, playerEventListener, configService, bufferLevelChecker, playerEngine, clock, liveTimeRange);
    }
}

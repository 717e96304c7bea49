/*
 * Dagger factory for LiveLatencyController. Each get() reads one instance from each of eight
 * stored providers and builds a new controller through the static create. The argument order is
 * ScopeProvider, PlaybackStateHolder, PlayerEventListener, ConfigService, BufferLevelChecker,
 * PlayerEngine, Clock, LiveTimeRange, matching the controller's constructor.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.buffer.BufferLevelChecker;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.Clock;
import com.bitmovin.player.util.ScopeProvider;

public final class LowLatencyStateFactory implements dagger.internal.Factory<LiveLatencyController> {
    /**
     * timelineProvider supplies the ScopeProvider and eventProvider the PlaybackStateHolder.
     */
    private final javax.inject.Provider<ScopeProvider> timelineProvider;
    private final javax.inject.Provider<PlaybackStateHolder> eventProvider;
    /**
     * lowLatencyProvider supplies the PlayerEventListener and driftProvider the ConfigService.
     */
    private final javax.inject.Provider<PlayerEventListener> lowLatencyProvider;
    private final javax.inject.Provider<ConfigService> driftProvider;
    /**
     * statsProvider supplies the BufferLevelChecker and sessionProvider the PlayerEngine.
     */
    private final javax.inject.Provider<BufferLevelChecker> statsProvider;
    private final javax.inject.Provider<PlayerEngine> sessionProvider;
    /**
     * clockProvider supplies the Clock and stateProvider the LiveTimeRange, the last constructor
     * argument.
     */
    private final javax.inject.Provider<Clock> clockProvider;
    private final javax.inject.Provider<LiveTimeRange> stateProvider;

    public LowLatencyStateFactory(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<PlaybackStateHolder> eventProvider, javax.inject.Provider<PlayerEventListener> lowLatencyProvider, javax.inject.Provider<ConfigService> driftProvider, javax.inject.Provider<BufferLevelChecker> statsProvider, javax.inject.Provider<PlayerEngine> sessionProvider, javax.inject.Provider<Clock> clockProvider, javax.inject.Provider<LiveTimeRange> stateProvider) {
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
        // All eight providers are read on each call, in the field order above, and a new
        // LiveLatencyController is built each time.
        return create(this.timelineProvider.get(), this.eventProvider.get(), this.lowLatencyProvider.get(), this.driftProvider.get(), this.statsProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.stateProvider.get());
    }

    /**
     * Only wraps the eight providers; nothing is fetched until get().
     */
    public static LowLatencyStateFactory create(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<PlaybackStateHolder> eventProvider, javax.inject.Provider<PlayerEventListener> lowLatencyProvider, javax.inject.Provider<ConfigService> driftProvider, javax.inject.Provider<BufferLevelChecker> statsProvider, javax.inject.Provider<PlayerEngine> sessionProvider, javax.inject.Provider<Clock> clockProvider, javax.inject.Provider<LiveTimeRange> stateProvider) {
        return new LowLatencyStateFactory(timelineProvider, eventProvider, lowLatencyProvider, driftProvider, statsProvider, sessionProvider, clockProvider, stateProvider);
    }

    /**
     * Builds from ready instances; the parameter order must match the LiveLatencyController
     * constructor because each type appears only once.
     */
    public static LiveLatencyController create(ScopeProvider scopeProvider, PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, ConfigService configService, BufferLevelChecker bufferLevelChecker, PlayerEngine playerEngine, Clock clock, LiveTimeRange liveTimeRange) {
        return new LiveLatencyController(scopeProvider, playbackStateHolder, playerEventListener, configService, bufferLevelChecker, playerEngine, clock, liveTimeRange);
    }
}

package com.bitmovin.player.source;

import com.bitmovin.player.buffer.BufferRangeUpdateService;
import com.bitmovin.player.core.PreparationListener;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.quality.TimelineCallback;
import com.bitmovin.player.quality.TrackSelectionCallback;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Every get() reads all eight sources and builds a new MediaSourceStateAggregator; nothing is
 * cached.
 */
public final class PlayerEngineProvider implements eq.b_2<MediaSourceStateAggregator> {
    /**
     * Despite the field names, these hold, in order, the id String, ScopeProvider,
     * ConfigStateHolder, PlayerEngine, PreparationListener, TimelineCallback,
     * BufferRangeUpdateService and TrackSelectionCallback sources.
     */
    private final pr.a_2<String> idProvider;
    private final pr.a_2<ScopeProvider> configProvider;
    private final pr.a_2<ConfigStateHolder> sessionProvider;
    private final pr.a_2<PlayerEngine> clockProvider;
    private final pr.a_2<PreparationListener> stateProvider;
    private final pr.a_2<TimelineCallback> trackProvider;
    private final pr.a_2<BufferRangeUpdateService> loggerProvider;
    private final pr.a_2<TrackSelectionCallback> sourceProvider;

    public PlayerEngineProvider(pr.a_2<String> id, pr.a_2<ScopeProvider> config, pr.a_2<ConfigStateHolder> session, pr.a_2<PlayerEngine> clock, pr.a_2<PreparationListener> state, pr.a_2<TimelineCallback> track, pr.a_2<BufferRangeUpdateService> logger, pr.a_2<TrackSelectionCallback> source) {
        this.idProvider = id;
        this.configProvider = config;
        this.sessionProvider = session;
        this.clockProvider = clock;
        this.stateProvider = state;
        this.trackProvider = track;
        this.loggerProvider = logger;
        this.sourceProvider = source;
    }

    @Override
    public MediaSourceStateAggregator get() {
        return create(this.idProvider.get(), this.configProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.stateProvider.get(), this.trackProvider.get(), this.loggerProvider.get(), this.sourceProvider.get());
    }

    public static PlayerEngineProvider create(pr.a_2<String> id, pr.a_2<ScopeProvider> config, pr.a_2<ConfigStateHolder> session, pr.a_2<PlayerEngine> clock, pr.a_2<PreparationListener> state, pr.a_2<TimelineCallback> track, pr.a_2<BufferRangeUpdateService> logger, pr.a_2<TrackSelectionCallback> source) {
        return new PlayerEngineProvider(id, config, session, clock, state, track, logger, source);
    }

    /**
     * Argument order must match the MediaSourceStateAggregator constructor exactly, since each
     * position has its own type.
     */
    public static MediaSourceStateAggregator create(String id, ScopeProvider config, ConfigStateHolder session, PlayerEngine clock, PreparationListener state, TimelineCallback track, BufferRangeUpdateService logger, TrackSelectionCallback source) {
        return new MediaSourceStateAggregator(id, config, session, clock, state, track, logger, source);
    }
}

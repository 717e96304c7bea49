package com.bitmovin.player.hls.daterange;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.metadata.MetadataHolder;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.Scheduler;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Every get() reads all eight sources and builds a new DateRangeTranslator.
 */
public final class PlaybackSessionProvider implements eq.b_2<DateRangeTranslator> {
    /**
     * Despite the field names, these hold, in order, the id String, ScopeProvider,
     * ConfigStateHolder, SourceEventListener, PlayerEngine, Scheduler, PlaylistMapper and
     * SourceErrorListener sources.
     */
    private final pr.a_2<String> idProvider;
    private final pr.a_2<ScopeProvider> configProvider;
    private final pr.a_2<ConfigStateHolder> stateProvider;
    /**
     * This SourceEventListener comes from the events package, not from com.bitmovin.player.source.
     */
    private final pr.a_2<SourceEventListener> trackProvider;
    private final pr.a_2<PlayerEngine> eventBusProvider;
    private final pr.a_2<Scheduler<MetadataHolder>> sourceProvider;
    private final pr.a_2<PlaylistMapper> filterProvider;
    private final pr.a_2<SourceErrorListener> loggerProvider;

    public PlaybackSessionProvider(pr.a_2<String> id, pr.a_2<ScopeProvider> config, pr.a_2<ConfigStateHolder> state, pr.a_2<SourceEventListener> track, pr.a_2<PlayerEngine> eventBus, pr.a_2<Scheduler<MetadataHolder>> source, pr.a_2<PlaylistMapper> filter, pr.a_2<SourceErrorListener> logger) {
        this.idProvider = id;
        this.configProvider = config;
        this.stateProvider = state;
        this.trackProvider = track;
        this.eventBusProvider = eventBus;
        this.sourceProvider = source;
        this.filterProvider = filter;
        this.loggerProvider = logger;
    }

    @Override
    public DateRangeTranslator get() {
        return create(this.idProvider.get(), this.configProvider.get(), this.stateProvider.get(), this.trackProvider.get(), this.eventBusProvider.get(), this.sourceProvider.get(), this.filterProvider.get(), this.loggerProvider.get());
    }

    public static PlaybackSessionProvider create(pr.a_2<String> id, pr.a_2<ScopeProvider> config, pr.a_2<ConfigStateHolder> state, pr.a_2<SourceEventListener> track, pr.a_2<PlayerEngine> eventBus, pr.a_2<Scheduler<MetadataHolder>> source, pr.a_2<PlaylistMapper> filter, pr.a_2<SourceErrorListener> logger) {
        return new PlaybackSessionProvider(id, config, state, track, eventBus, source, filter, logger);
    }

    /**
     * Argument order must match the DateRangeTranslator constructor.
     */
    public static DateRangeTranslator create(String id, ScopeProvider config, ConfigStateHolder state, SourceEventListener track, PlayerEngine eventBus, Scheduler<MetadataHolder> source, PlaylistMapper filter, SourceErrorListener logger) {
        return new DateRangeTranslator(id, config, state, track, eventBus, source, filter, logger);
    }
}

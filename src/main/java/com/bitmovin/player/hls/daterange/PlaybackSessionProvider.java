/*
 * Builds DateRangeTranslator objects for dependency injection from eight injected providers. The
 * constructor only stores the providers. get() resolves each provider when it is called and passes
 * the eight values, in constructor order, to the static create(String, ...), which calls the
 * DateRangeTranslator constructor. Nothing is cached, so each get() yields a fresh translator.
 */
package com.bitmovin.player.hls.daterange;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.metadata.MetadataHolder;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.Scheduler;
import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackSessionProvider implements dagger.internal.Factory<DateRangeTranslator> {
    /**
     * Field names do not match the types they hold: configProvider supplies a ScopeProvider,
     * trackProvider a SourceEventListener, eventBusProvider a PlayerEngine, and loggerProvider a
     * SourceErrorListener. Only each field's position in the argument list ties it to a
     * constructor parameter.
     */
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<ScopeProvider> configProvider;
    private final javax.inject.Provider<ConfigStateHolder> stateProvider;
    /**
     * This SourceEventListener is the one imported from the events package, not the interface of
     * the same name in the source package.
     */
    private final javax.inject.Provider<SourceEventListener> trackProvider;
    private final javax.inject.Provider<PlayerEngine> eventBusProvider;
    private final javax.inject.Provider<Scheduler<MetadataHolder>> sourceProvider;
    private final javax.inject.Provider<PlaylistMapper> filterProvider;
    private final javax.inject.Provider<SourceErrorListener> loggerProvider;

    public PlaybackSessionProvider(javax.inject.Provider<String> id, javax.inject.Provider<ScopeProvider> config, javax.inject.Provider<ConfigStateHolder> state, javax.inject.Provider<SourceEventListener> track, javax.inject.Provider<PlayerEngine> eventBus, javax.inject.Provider<Scheduler<MetadataHolder>> source, javax.inject.Provider<PlaylistMapper> filter, javax.inject.Provider<SourceErrorListener> logger) {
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
        // The providers are read in the same order as the DateRangeTranslator parameters. All
        // eight types differ, so a misordered argument fails to compile rather than wiring the
        // wrong dependency.
        return create(this.idProvider.get(), this.configProvider.get(), this.stateProvider.get(), this.trackProvider.get(), this.eventBusProvider.get(), this.sourceProvider.get(), this.filterProvider.get(), this.loggerProvider.get());
    }

    /**
     * Overloaded with the create below: provider arguments yield this factory, while resolved
     * values yield the translator itself.
     */
    public static PlaybackSessionProvider create(javax.inject.Provider<String> id, javax.inject.Provider<ScopeProvider> config, javax.inject.Provider<ConfigStateHolder> state, javax.inject.Provider<SourceEventListener> track, javax.inject.Provider<PlayerEngine> eventBus, javax.inject.Provider<Scheduler<MetadataHolder>> source, javax.inject.Provider<PlaylistMapper> filter, javax.inject.Provider<SourceErrorListener> logger) {
        return new PlaybackSessionProvider(id, config, state, track, eventBus, source, filter, logger);
    }

    public static DateRangeTranslator create(String id, ScopeProvider config, ConfigStateHolder state, SourceEventListener track, PlayerEngine eventBus, Scheduler<MetadataHolder> source, PlaylistMapper filter, SourceErrorListener logger) {
        return new DateRangeTranslator(id, config, state, track, eventBus, source, filter, logger);
    }
}

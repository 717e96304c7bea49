/*
 * Dagger factory for DurationProcessor. Each get() reads a ScopeProvider, a ConfigStateHolder and
 * a SourceEventListener, in that order, from the stored providers and builds a new processor
 * through the static create.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class LiveEdgeSourceFactory implements dagger.internal.Factory<DurationProcessor> {
    /**
     * Supplies the ScopeProvider; eventProvider gives the ConfigStateHolder and sessionProvider
     * the SourceEventListener.
     */
    private final javax.inject.Provider<ScopeProvider> timelineProvider;
    private final javax.inject.Provider<ConfigStateHolder> eventProvider;
    private final javax.inject.Provider<SourceEventListener> sessionProvider;

    public LiveEdgeSourceFactory(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<ConfigStateHolder> eventProvider, javax.inject.Provider<SourceEventListener> sessionProvider) {
        this.timelineProvider = timelineProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public DurationProcessor get() {
        return create(this.timelineProvider.get(), this.eventProvider.get(), this.sessionProvider.get());
    }

    /**
     * Stores the providers without reading them.
     */
    public static LiveEdgeSourceFactory create(javax.inject.Provider<ScopeProvider> timelineProvider, javax.inject.Provider<ConfigStateHolder> eventProvider, javax.inject.Provider<SourceEventListener> sessionProvider) {
        return new LiveEdgeSourceFactory(timelineProvider, eventProvider, sessionProvider);
    }

    /**
     * Builds from ready instances; the argument order matches the DurationProcessor constructor.
     */
    public static DurationProcessor create(ScopeProvider scopeProvider, ConfigStateHolder configStateHolder, SourceEventListener sourceEventListener) {
        return new DurationProcessor(scopeProvider, configStateHolder, sourceEventListener);
    }
}

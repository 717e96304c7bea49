package com.bitmovin.player.time;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Builds a new DurationProcessor per get(). eventProvider supplies the ConfigStateHolder and
 * sessionProvider the SourceEventListener, both passed after the ScopeProvider.
 */
public final class LiveEdgeSourceFactory implements eq.b_2<DurationProcessor> {
    private final pr.a_2<ScopeProvider> timelineProvider;
    private final pr.a_2<ConfigStateHolder> eventProvider;
    private final pr.a_2<SourceEventListener> sessionProvider;

    public LiveEdgeSourceFactory(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<ConfigStateHolder> eventProvider, pr.a_2<SourceEventListener> sessionProvider) {
        this.timelineProvider = timelineProvider;
        this.eventProvider = eventProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public DurationProcessor get() {
        return create(this.timelineProvider.get(), this.eventProvider.get(), this.sessionProvider.get());
    }

    public static LiveEdgeSourceFactory create(pr.a_2<ScopeProvider> timelineProvider, pr.a_2<ConfigStateHolder> eventProvider, pr.a_2<SourceEventListener> sessionProvider) {
        return new LiveEdgeSourceFactory(timelineProvider, eventProvider, sessionProvider);
    }

    public static DurationProcessor create(ScopeProvider scopeProvider, ConfigStateHolder configStateHolder, SourceEventListener sourceEventListener) {
        return new DurationProcessor(scopeProvider, configStateHolder, sourceEventListener);
    }
}

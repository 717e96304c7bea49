package com.bitmovin.player.quality;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Each get() builds a new TrackSelectionSync from the four providers; the fields hold nothing
 * else.
 */
public final class SourceFactory implements eq.b_2<TrackSelectionSync> {
    private final pr.a_2<String> label;

    private final pr.a_2<ConfigStateHolder> config;

    private final pr.a_2<TimelineCallback> selector;

    private final pr.a_2<PlayerEngine> engine;

    /**
     * Providers are resolved only in get(), not here.
     */
    public SourceFactory(pr.a_2<String> label, pr.a_2<ConfigStateHolder> config,
                         pr.a_2<TimelineCallback> selector, pr.a_2<PlayerEngine> engine) {
        this.label = label;
        this.config = config;
        this.selector = selector;
        this.engine = engine;
    }

    @Override
    public TrackSelectionSync get() {
        return create(label.get(), config.get(), selector.get(), engine.get());
    }

    public static SourceFactory create(pr.a_2<String> label,
                                       pr.a_2<ConfigStateHolder> config, pr.a_2<TimelineCallback> selector,
                                       pr.a_2<PlayerEngine> engine) {
        return new SourceFactory(label, config, selector, engine);
    }

    /**
     * Argument order must follow the TrackSelectionSync constructor: label, config, selector,
     * engine.
     */
    public static TrackSelectionSync create(String label, ConfigStateHolder config,
                                            TimelineCallback selector, PlayerEngine engine) {
        return new TrackSelectionSync(label, config, selector, engine);
    }
}

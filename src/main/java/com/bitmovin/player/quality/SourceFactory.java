/*
 * Supplies TrackSelectionSync objects from a String, a ConfigStateHolder, a TimelineCallback and a
 * PlayerEngine. get() resolves all four providers on each call and passes them to the static
 * create, which calls the constructor. The provider-taking create just builds a new factory.
 */
package com.bitmovin.player.quality;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.state.ConfigStateHolder;

public final class SourceFactory implements dagger.internal.Factory<TrackSelectionSync> {
    private final javax.inject.Provider<String> label;

    private final javax.inject.Provider<ConfigStateHolder> config;

    /**
     * Despite its name, this field holds the TimelineCallback provider, passed third.
     */
    private final javax.inject.Provider<TimelineCallback> selector;

    private final javax.inject.Provider<PlayerEngine> engine;

    public SourceFactory(javax.inject.Provider<String> label, javax.inject.Provider<ConfigStateHolder> config,
                         javax.inject.Provider<TimelineCallback> selector, javax.inject.Provider<PlayerEngine> engine) {
        this.label = label;
        this.config = config;
        this.selector = selector;
        this.engine = engine;
    }

    @Override
    public TrackSelectionSync get() {
        // Order String, ConfigStateHolder, TimelineCallback, PlayerEngine must match the create
        // overload.
        return create(label.get(), config.get(), selector.get(), engine.get());
    }

    public static SourceFactory create(javax.inject.Provider<String> label,
                                       javax.inject.Provider<ConfigStateHolder> config, javax.inject.Provider<TimelineCallback> selector,
                                       javax.inject.Provider<PlayerEngine> engine) {
        return new SourceFactory(label, config, selector, engine);
    }

    public static TrackSelectionSync create(String label, ConfigStateHolder config,
                                            TimelineCallback selector, PlayerEngine engine) {
        return new TrackSelectionSync(label, config, selector, engine);
    }
}

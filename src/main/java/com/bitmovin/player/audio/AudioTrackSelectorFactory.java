/*
 * Dagger factory that builds a new AvailableAudioProcessor on every get. It resolves a
 * ScopeProvider, ConfigStateHolder and SourceEventListener from providers on each call and
 * forwards them to the static create. One create overload builds the factory from providers, and
 * the other builds the processor from resolved instances.
 */
package com.bitmovin.player.audio;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioTrackSelectorFactory implements Factory<AvailableAudioProcessor> {
    /**
     * Field names do not describe the provided types: this one yields the scope, the next the
     * config state, the last the event listener.
     */
    private final Provider<ScopeProvider> playerProvider;
    private final Provider<ConfigStateHolder> analyticsProvider;
    private final Provider<SourceEventListener> trackProvider;

    public AudioTrackSelectorFactory(Provider<ScopeProvider> player, Provider<ConfigStateHolder> analytics, Provider<SourceEventListener> track) {
        this.playerProvider = player;
        this.analyticsProvider = analytics;
        this.trackProvider = track;
    }

    @Override
    public AvailableAudioProcessor get() {
        ScopeProvider parent = this.playerProvider.get();
        ConfigStateHolder analytics = this.analyticsProvider.get();
        SourceEventListener track = this.trackProvider.get();
        // The order is scope, config state, then event listener, matching the
        // AvailableAudioProcessor constructor.
        return create(parent, analytics, track);
    }

    public static AudioTrackSelectorFactory create(Provider<ScopeProvider> player, Provider<ConfigStateHolder> analytics, Provider<SourceEventListener> track) {
        return new AudioTrackSelectorFactory(player, analytics, track);
    }

    public static AvailableAudioProcessor create(ScopeProvider parent, ConfigStateHolder analyticsConfig, SourceEventListener eventEmitter) {
        return new AvailableAudioProcessor(parent, analyticsConfig, eventEmitter);
    }
}

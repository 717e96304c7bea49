/*
 * Dagger factory that builds a new SelectedAudioProcessor on every get. The ScopeProvider,
 * ConfigStateHolder and SourceEventListener are taken from their providers at call time, not when
 * the factory is constructed, then passed to the static create. The two create overloads let
 * generated code either build this factory from providers or build the processor directly from
 * resolved instances.
 */
package com.bitmovin.player.audio;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioMetadataFactory implements Factory<SelectedAudioProcessor> {
    /**
     * Field names do not match the types they provide; go by the type parameters when wiring.
     */
    private final Provider<ScopeProvider> contextProvider;
    private final Provider<ConfigStateHolder> playerProvider;
    private final Provider<SourceEventListener> analyticsProvider;

    public AudioMetadataFactory(Provider<ScopeProvider> context, Provider<ConfigStateHolder> player, Provider<SourceEventListener> analytics) {
        this.contextProvider = context;
        this.playerProvider = player;
        this.analyticsProvider = analytics;
    }

    @Override
    public SelectedAudioProcessor get() {
        ScopeProvider scopeProvider = this.contextProvider.get();
        ConfigStateHolder configStateHolder = this.playerProvider.get();
        SourceEventListener sourceEventListener = this.analyticsProvider.get();
        // Argument order must match the SelectedAudioProcessor constructor: scope, config state,
        // then event listener.
        return create(scopeProvider, configStateHolder, sourceEventListener);
    }

    public static AudioMetadataFactory create(Provider<ScopeProvider> context, Provider<ConfigStateHolder> player, Provider<SourceEventListener> analytics) {
        return new AudioMetadataFactory(context, player, analytics);
    }

    public static SelectedAudioProcessor create(ScopeProvider context, ConfigStateHolder player, SourceEventListener analytics) {
        return new SelectedAudioProcessor(context, player, analytics);
    }
}

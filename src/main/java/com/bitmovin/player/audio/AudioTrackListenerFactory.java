/*
 * Dagger factory that builds a new PreferredAudioProcessor on every get. The config state holder,
 * CodecTrackSelector and scope are resolved from providers at call time, then passed to the static
 * create in that order. One create overload builds the factory from providers, and the other
 * builds the processor from resolved instances.
 */
package com.bitmovin.player.audio;

import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AudioTrackListenerFactory implements Factory<PreferredAudioProcessor> {
    private final Provider<ConfigStateHolder> playerProvider;
    /**
     * Provides the CodecTrackSelector, despite the field name.
     */
    private final Provider<CodecTrackSelector> configProvider;
    private final Provider<ScopeProvider> contextProvider;

    public AudioTrackListenerFactory(Provider<ConfigStateHolder> player, Provider<CodecTrackSelector> config, Provider<ScopeProvider> context) {
        this.playerProvider = player;
        this.configProvider = config;
        this.contextProvider = context;
    }

    @Override
    public PreferredAudioProcessor get() {
        ConfigStateHolder configStateHolder = this.playerProvider.get();
        CodecTrackSelector codecTrackSelector = this.configProvider.get();
        ScopeProvider scopeProvider = this.contextProvider.get();
        // Config state comes first and scope last here, unlike the sibling audio factories; keep
        // the order in step with the PreferredAudioProcessor constructor.
        return create(configStateHolder, codecTrackSelector, scopeProvider);
    }

    public static AudioTrackListenerFactory create(Provider<ConfigStateHolder> player, Provider<CodecTrackSelector> config, Provider<ScopeProvider> context) {
        return new AudioTrackListenerFactory(player, config, context);
    }

    public static PreferredAudioProcessor create(ConfigStateHolder player, CodecTrackSelector config, ScopeProvider context) {
        return new PreferredAudioProcessor(player, config, context);
    }
}

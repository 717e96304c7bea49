/*
 * Builds AutoPreferredAudioQualityProcessor instances for dependency injection from a player id
 * string, a ConfigStateHolder and a ScopeProvider. get reads the three fields and passes them to
 * the static create, which constructs the processor. The other static create wraps the holders in
 * a new factory.
 */
package com.bitmovin.player.audio2;

import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShaderFactory implements b_2<AutoPreferredAudioQualityProcessor> {
    private final a_2<String> idProvider;

    private final a_2<ConfigStateHolder> sourceProvider;

    private final a_2<ScopeProvider> settingsProvider;

    public ShaderFactory(a_2<String> idProvider, a_2<ConfigStateHolder> sourceProvider,
            a_2<ScopeProvider> settingsProvider) {
        this.idProvider = idProvider;
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public AutoPreferredAudioQualityProcessor get() {
        // Order matches the processor constructor: player id, config holder, scope provider. Each
        // call builds a new processor.
        return create(idProvider.get(), sourceProvider.get(), settingsProvider.get());
    }

    public static ShaderFactory create(a_2<String> idProvider, a_2<ConfigStateHolder> sourceProvider,
            a_2<ScopeProvider> settingsProvider) {
        return new ShaderFactory(idProvider, sourceProvider, settingsProvider);
    }

    public static AutoPreferredAudioQualityProcessor create(String playerId, ConfigStateHolder sourceConfig,
            ScopeProvider scopeProvider) {
        return new AutoPreferredAudioQualityProcessor(playerId, sourceConfig, scopeProvider);
    }
}

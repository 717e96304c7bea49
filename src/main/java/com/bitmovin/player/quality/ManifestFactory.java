/*
 * Supplies SourceTrackSelector objects from a String and a ConfigStateHolder. get() resolves both
 * providers on every call and builds a new selector through the static create. The provider-taking
 * create only wraps the providers in a new factory.
 */
package com.bitmovin.player.quality;

import com.bitmovin.player.state.ConfigStateHolder;

public final class ManifestFactory implements dagger.internal.Factory<SourceTrackSelector> {
    private final javax.inject.Provider<String> label;

    private final javax.inject.Provider<ConfigStateHolder> config;

    public ManifestFactory(javax.inject.Provider<String> label, javax.inject.Provider<ConfigStateHolder> config) {
        this.label = label;
        this.config = config;
    }

    @Override
    public SourceTrackSelector get() {
        return create(label.get(), config.get());
    }

    public static ManifestFactory create(javax.inject.Provider<String> label,
                                         javax.inject.Provider<ConfigStateHolder> config) {
        return new ManifestFactory(label, config);
    }

    public static SourceTrackSelector create(String label, ConfigStateHolder config) {
        return new SourceTrackSelector(label, config);
    }
}

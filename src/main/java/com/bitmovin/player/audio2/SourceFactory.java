/*
 * Builds AudioQualityExtractor instances for dependency injection from a player id string, a
 * SourceRegistry, a TrackFilter and a SourceErrorListener. get reads the four fields and passes
 * them to the static create, which constructs the extractor. The other static create wraps the
 * holders in a new factory.
 */
package com.bitmovin.player.audio2;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.quality.TrackFilter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceFactory implements b_2<AudioQualityExtractor> {
    private final a_2<String> idProvider;

    /**
     * Supplies the SourceRegistry.
     */
    private final a_2<SourceRegistry> configProvider;

    /**
     * Supplies the TrackFilter.
     */
    private final a_2<TrackFilter> contextProvider;

    /**
     * Supplies the SourceErrorListener.
     */
    private final a_2<SourceErrorListener> optionsProvider;

    public SourceFactory(a_2<String> idProvider, a_2<SourceRegistry> configProvider,
            a_2<TrackFilter> contextProvider, a_2<SourceErrorListener> optionsProvider) {
        this.idProvider = idProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public AudioQualityExtractor get() {
        // Order matches the extractor constructor: id, registry, track filter, error listener.
        // Each call builds a new extractor.
        return create(idProvider.get(), configProvider.get(), contextProvider.get(), optionsProvider.get());
    }

    public static SourceFactory create(a_2<String> idProvider, a_2<SourceRegistry> configProvider,
            a_2<TrackFilter> contextProvider, a_2<SourceErrorListener> optionsProvider) {
        return new SourceFactory(idProvider, configProvider, contextProvider, optionsProvider);
    }

    public static AudioQualityExtractor create(String playerId, SourceRegistry sources,
            TrackFilter trackFilter, SourceErrorListener sourceErrorListener) {
        return new AudioQualityExtractor(playerId, sources, trackFilter, sourceErrorListener);
    }
}

package com.bitmovin.player.quality;

import com.bitmovin.player.audio.MediaSourceMapper;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Supplies AudioQualityTracker objects from a String, a ConfigStateHolder and a MediaSourceMapper.
 * get() resolves all three providers on each call and passes them, in that order, to the static
 * create, which calls the tracker constructor. The provider-taking create only builds a new
 * factory.
 */
public final class QualityFactory implements dagger.internal.Factory<AudioQualityTracker> {
    private final javax.inject.Provider<String> label;

    private final javax.inject.Provider<ConfigStateHolder> config;

    /**
     * Despite its name, this field holds the MediaSourceMapper provider, passed third.
     */
    private final javax.inject.Provider<MediaSourceMapper> qualityCache;

    public QualityFactory(javax.inject.Provider<String> label, javax.inject.Provider<ConfigStateHolder> config,
                          javax.inject.Provider<MediaSourceMapper> qualityCache) {
        this.label = label;
        this.config = config;
        this.qualityCache = qualityCache;
    }

    @Override
    public AudioQualityTracker get() {
        // Nothing is kept between calls; a new tracker comes back each time.
        return create(label.get(), config.get(), qualityCache.get());
    }

    public static QualityFactory create(javax.inject.Provider<String> label,
                                        javax.inject.Provider<ConfigStateHolder> config,
                                        javax.inject.Provider<MediaSourceMapper> qualityCache) {
        return new QualityFactory(label, config, qualityCache);
    }

    public static AudioQualityTracker create(String label, ConfigStateHolder config,
                                             MediaSourceMapper qualityCache) {
        return new AudioQualityTracker(label, config, qualityCache);
    }
}

package com.bitmovin.player.quality;

import com.bitmovin.player.audio.MediaSourceMapper;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Each get() resolves the label, config and MediaSourceMapper providers and builds a new
 * AudioQualityTracker.
 */
public final class QualityFactory implements eq.b_2<AudioQualityTracker> {
    private final pr.a_2<String> label;

    private final pr.a_2<ConfigStateHolder> config;

    private final pr.a_2<MediaSourceMapper> qualityCache;

    /**
     * Stores providers only; resolution waits for get().
     */
    public QualityFactory(pr.a_2<String> label, pr.a_2<ConfigStateHolder> config,
                          pr.a_2<MediaSourceMapper> qualityCache) {
        this.label = label;
        this.config = config;
        this.qualityCache = qualityCache;
    }

    @Override
    public AudioQualityTracker get() {
        return create(label.get(), config.get(), qualityCache.get());
    }

    public static QualityFactory create(pr.a_2<String> label,
                                        pr.a_2<ConfigStateHolder> config,
                                        pr.a_2<MediaSourceMapper> qualityCache) {
        return new QualityFactory(label, config, qualityCache);
    }

    /**
     * Arguments follow the AudioQualityTracker constructor order: label, config, then the mapper.
     */
    public static AudioQualityTracker create(String label, ConfigStateHolder config,
                                             MediaSourceMapper qualityCache) {
        return new AudioQualityTracker(label, config, qualityCache);
    }
}

package com.bitmovin.player.quality;

import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Each get() builds a new SourceTrackSelector from the label and config providers, resolved at
 * that moment.
 */
public final class ManifestFactory implements eq.b_2<SourceTrackSelector> {
    private final pr.a_2<String> label;

    private final pr.a_2<ConfigStateHolder> config;

    public ManifestFactory(pr.a_2<String> label, pr.a_2<ConfigStateHolder> config) {
        this.label = label;
        this.config = config;
    }

    @Override
    public SourceTrackSelector get() {
        return create(label.get(), config.get());
    }

    public static ManifestFactory create(pr.a_2<String> label,
                                         pr.a_2<ConfigStateHolder> config) {
        return new ManifestFactory(label, config);
    }

    /**
     * Arguments follow the SourceTrackSelector constructor order.
     */
    public static SourceTrackSelector create(String label, ConfigStateHolder config) {
        return new SourceTrackSelector(label, config);
    }
}

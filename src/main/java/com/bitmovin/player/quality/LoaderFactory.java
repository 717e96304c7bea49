package com.bitmovin.player.quality;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Each get() builds a new DownloadQualityTracker from the label, config and SourceEventListener
 * providers.
 */
public final class LoaderFactory implements eq.b_2<DownloadQualityTracker> {
    private final pr.a_2<String> label;

    private final pr.a_2<ConfigStateHolder> config;

    private final pr.a_2<SourceEventListener> sourceStore;

    /**
     * Only provider references are kept here.
     */
    public LoaderFactory(pr.a_2<String> label, pr.a_2<ConfigStateHolder> config,
                         pr.a_2<SourceEventListener> sourceStore) {
        this.label = label;
        this.config = config;
        this.sourceStore = sourceStore;
    }

    @Override
    public DownloadQualityTracker get() {
        return create(label.get(), config.get(), sourceStore.get());
    }

    public static LoaderFactory create(pr.a_2<String> label,
                                       pr.a_2<ConfigStateHolder> config,
                                       pr.a_2<SourceEventListener> sourceStore) {
        return new LoaderFactory(label, config, sourceStore);
    }

    /**
     * Arguments follow the DownloadQualityTracker constructor order. The provider overload above
     * leaves resolution to get().
     */
    public static DownloadQualityTracker create(String label, ConfigStateHolder config,
                                                SourceEventListener sourceStore) {
        return new DownloadQualityTracker(label, config, sourceStore);
    }
}

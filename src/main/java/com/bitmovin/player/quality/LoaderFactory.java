/*
 * Supplies DownloadQualityTracker objects from a String, a ConfigStateHolder and a
 * SourceEventListener. get() resolves all three providers on each call and passes them, in that
 * order, to the static create, which calls the tracker constructor. Nothing is cached, so two
 * get() calls give two trackers.
 */
package com.bitmovin.player.quality;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;

public final class LoaderFactory implements dagger.internal.Factory<DownloadQualityTracker> {
    private final javax.inject.Provider<String> label;

    private final javax.inject.Provider<ConfigStateHolder> config;

    /**
     * Despite its name, this field holds the SourceEventListener provider; it is the third
     * constructor argument.
     */
    private final javax.inject.Provider<SourceEventListener> sourceStore;

    public LoaderFactory(javax.inject.Provider<String> label, javax.inject.Provider<ConfigStateHolder> config,
                         javax.inject.Provider<SourceEventListener> sourceStore) {
        this.label = label;
        this.config = config;
        this.sourceStore = sourceStore;
    }

    @Override
    public DownloadQualityTracker get() {
        // Order must stay String, ConfigStateHolder, SourceEventListener to match the create
        // overload and the tracker constructor.
        return create(label.get(), config.get(), sourceStore.get());
    }

    public static LoaderFactory create(javax.inject.Provider<String> label,
                                       javax.inject.Provider<ConfigStateHolder> config,
                                       javax.inject.Provider<SourceEventListener> sourceStore) {
        return new LoaderFactory(label, config, sourceStore);
    }

    public static DownloadQualityTracker create(String label, ConfigStateHolder config,
                                                SourceEventListener sourceStore) {
        return new DownloadQualityTracker(label, config, sourceStore);
    }
}

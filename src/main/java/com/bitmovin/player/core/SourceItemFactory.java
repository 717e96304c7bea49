package com.bitmovin.player.core;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Produces a SourceLoadTracker. The injected String becomes its id and is resolved again on every
 * get().
 */
public final class SourceItemFactory implements eq.b_2<SourceLoadTracker> {
    private final pr.a_2<ConfigStateHolder> metadataProvider;
    private final pr.a_2<String> idProvider;
    private final pr.a_2<SourceEventListener> sourceProvider;
    private final pr.a_2<SourceRegistry> registryProvider;

    /**
     * metadataProvider supplies the ConfigStateHolder and sourceProvider the SourceEventListener;
     * go by the type, not the field name.
     */
    public SourceItemFactory(pr.a_2<String> idProvider, pr.a_2<SourceEventListener> sourceProvider, pr.a_2<ConfigStateHolder> metadataProvider, pr.a_2<SourceRegistry> registryProvider) {
        this.idProvider = idProvider;
        this.sourceProvider = sourceProvider;
        this.metadataProvider = metadataProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public SourceLoadTracker get() {
        return create(this.idProvider.get(), this.sourceProvider.get(), this.metadataProvider.get(), this.registryProvider.get());
    }

    public static SourceItemFactory create(pr.a_2<String> idProvider, pr.a_2<SourceEventListener> sourceProvider, pr.a_2<ConfigStateHolder> metadataProvider, pr.a_2<SourceRegistry> registryProvider) {
        return new SourceItemFactory(idProvider, sourceProvider, metadataProvider, registryProvider);
    }

    public static SourceLoadTracker create(String id, SourceEventListener sourceEventListener, ConfigStateHolder configStateHolder, SourceRegistry sourceRegistry) {
        return new SourceLoadTracker(id, sourceEventListener, configStateHolder, sourceRegistry);
    }
}

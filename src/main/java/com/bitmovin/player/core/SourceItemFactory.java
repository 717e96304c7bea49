/*
 * Dagger factory for SourceLoadTracker. get() resolves the String id, SourceEventListener,
 * ConfigStateHolder and SourceRegistry providers in that order, then builds a new tracker from
 * them through the instance-taking create overload.
 */
package com.bitmovin.player.core;

import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;

public final class SourceItemFactory implements dagger.internal.Factory<SourceLoadTracker> {
    /**
     * metadataProvider supplies the ConfigStateHolder and sourceProvider the SourceEventListener.
     */
    private final javax.inject.Provider<ConfigStateHolder> metadataProvider;
    /**
     * The id is bound as a plain String through Provider<String>. A null id is passed on to
     * SourceLoadTracker unchecked.
     */
    private final javax.inject.Provider<String> idProvider;
    private final javax.inject.Provider<SourceEventListener> sourceProvider;
    private final javax.inject.Provider<SourceRegistry> registryProvider;

    public SourceItemFactory(javax.inject.Provider<String> idProvider, javax.inject.Provider<SourceEventListener> sourceProvider, javax.inject.Provider<ConfigStateHolder> metadataProvider, javax.inject.Provider<SourceRegistry> registryProvider) {
        this.idProvider = idProvider;
        this.sourceProvider = sourceProvider;
        this.metadataProvider = metadataProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public SourceLoadTracker get() {
        return create(this.idProvider.get(), this.sourceProvider.get(), this.metadataProvider.get(), this.registryProvider.get());
    }

    public static SourceItemFactory create(javax.inject.Provider<String> idProvider, javax.inject.Provider<SourceEventListener> sourceProvider, javax.inject.Provider<ConfigStateHolder> metadataProvider, javax.inject.Provider<SourceRegistry> registryProvider) {
        return new SourceItemFactory(idProvider, sourceProvider, metadataProvider, registryProvider);
    }

    /**
     * Stateless; it can be called directly when the id and the three collaborators are already at
     * hand, bypassing the providers.
     */
    public static SourceLoadTracker create(String id, SourceEventListener sourceEventListener, ConfigStateHolder configStateHolder, SourceRegistry sourceRegistry) {
        return new SourceLoadTracker(id, sourceEventListener, configStateHolder, sourceRegistry);
    }
}

/*
 * Builds a CompositeLoaderFactory from the ConfigService that loaderParentProvider holds. get()
 * resolves that provider on every call, so each call returns a new factory. The create overload
 * taking a provider returns this injection factory instead.
 */
package com.bitmovin.player.source;

import com.bitmovin.player.core.ConfigService;

public final class DataSourceProvider implements dagger.internal.Factory<CompositeLoaderFactory> {
    private final javax.inject.Provider<ConfigService> loaderParentProvider;

    public DataSourceProvider(javax.inject.Provider<ConfigService> configService) {
        this.loaderParentProvider = configService;
    }

    @Override
    public CompositeLoaderFactory get() {
        return create(this.loaderParentProvider.get());
    }

    public static DataSourceProvider create(javax.inject.Provider<ConfigService> configService) {
        return new DataSourceProvider(configService);
    }

    public static CompositeLoaderFactory create(ConfigService configService) {
        return new CompositeLoaderFactory(configService);
    }
}

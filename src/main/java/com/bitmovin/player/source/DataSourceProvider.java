package com.bitmovin.player.source;

import com.bitmovin.player.core.ConfigService;

/**
 * Every get() reads the ConfigService source afresh and returns a new CompositeLoaderFactory.
 */
public final class DataSourceProvider implements eq.b_2<CompositeLoaderFactory> {
    private final pr.a_2<ConfigService> loaderParentProvider;

    public DataSourceProvider(pr.a_2<ConfigService> configService) {
        this.loaderParentProvider = configService;
    }

    @Override
    public CompositeLoaderFactory get() {
        return create(this.loaderParentProvider.get());
    }

    public static DataSourceProvider create(pr.a_2<ConfigService> configService) {
        return new DataSourceProvider(configService);
    }

    /**
     * Builds the factory directly from a ConfigService, without going through a provider instance.
     */
    public static CompositeLoaderFactory create(ConfigService configService) {
        return new CompositeLoaderFactory(configService);
    }
}

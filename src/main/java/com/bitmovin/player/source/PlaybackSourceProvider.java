/*
 * Builds SourceDrmSessionProvider objects for dependency injection from five providers. The
 * constructor only stores them. get() resolves all five on every call and passes the URI string,
 * PlayerConfig, PlaybackStateHolder, SourceRegistry and LicenseRequestFactory, in that order, to
 * the static create, which calls the SourceDrmSessionProvider constructor.
 */
package com.bitmovin.player.source;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.drm.LicenseRequestFactory;
import com.bitmovin.player.state.PlaybackStateHolder;

public final class PlaybackSourceProvider implements dagger.internal.Factory<SourceDrmSessionProvider> {
    private final javax.inject.Provider<String> uriProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;
    /**
     * Field names differ from their types: engineProvider holds a PlaybackStateHolder,
     * loaderProvider a SourceRegistry, and trackProvider a LicenseRequestFactory.
     */
    private final javax.inject.Provider<PlaybackStateHolder> engineProvider;
    private final javax.inject.Provider<SourceRegistry> loaderProvider;
    private final javax.inject.Provider<LicenseRequestFactory> trackProvider;

    public PlaybackSourceProvider(javax.inject.Provider<String> uri, javax.inject.Provider<PlayerConfig> config, javax.inject.Provider<PlaybackStateHolder> engine, javax.inject.Provider<SourceRegistry> loader, javax.inject.Provider<LicenseRequestFactory> trackFactory) {
        this.uriProvider = uri;
        this.configProvider = config;
        this.engineProvider = engine;
        this.loaderProvider = loader;
        this.trackProvider = trackFactory;
    }

    @Override
    public SourceDrmSessionProvider get() {
        // The order must match the SourceDrmSessionProvider parameters. All five types differ, so
        // a swap fails to compile.
        return create(this.uriProvider.get(), this.configProvider.get(), this.engineProvider.get(), this.loaderProvider.get(), this.trackProvider.get());
    }

    public static PlaybackSourceProvider create(javax.inject.Provider<String> uri, javax.inject.Provider<PlayerConfig> config, javax.inject.Provider<PlaybackStateHolder> engine, javax.inject.Provider<SourceRegistry> loader, javax.inject.Provider<LicenseRequestFactory> trackFactory) {
        return new PlaybackSourceProvider(uri, config, engine, loader, trackFactory);
    }

    public static SourceDrmSessionProvider create(String uri, PlayerConfig config, PlaybackStateHolder engine, SourceRegistry loader, LicenseRequestFactory trackFactory) {
        return new SourceDrmSessionProvider(uri, config, engine, loader, trackFactory);
    }
}

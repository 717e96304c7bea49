package com.bitmovin.player.source;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.drm.LicenseRequestFactory;
import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Every get() builds a new SourceDrmSessionProvider from the five current values.
 */
public final class PlaybackSourceProvider implements eq.b_2<SourceDrmSessionProvider> {
    /**
     * Despite the field names, these hold the URI string, PlayerConfig, PlaybackStateHolder,
     * SourceRegistry and LicenseRequestFactory sources, in that order.
     */
    private final pr.a_2<String> uriProvider;
    private final pr.a_2<PlayerConfig> configProvider;
    private final pr.a_2<PlaybackStateHolder> engineProvider;
    private final pr.a_2<SourceRegistry> loaderProvider;
    private final pr.a_2<LicenseRequestFactory> trackProvider;

    public PlaybackSourceProvider(pr.a_2<String> uri, pr.a_2<PlayerConfig> config, pr.a_2<PlaybackStateHolder> engine, pr.a_2<SourceRegistry> loader, pr.a_2<LicenseRequestFactory> trackFactory) {
        this.uriProvider = uri;
        this.configProvider = config;
        this.engineProvider = engine;
        this.loaderProvider = loader;
        this.trackProvider = trackFactory;
    }

    @Override
    public SourceDrmSessionProvider get() {
        return create(this.uriProvider.get(), this.configProvider.get(), this.engineProvider.get(), this.loaderProvider.get(), this.trackProvider.get());
    }

    public static PlaybackSourceProvider create(pr.a_2<String> uri, pr.a_2<PlayerConfig> config, pr.a_2<PlaybackStateHolder> engine, pr.a_2<SourceRegistry> loader, pr.a_2<LicenseRequestFactory> trackFactory) {
        return new PlaybackSourceProvider(uri, config, engine, loader, trackFactory);
    }

    /**
     * Argument order must match the SourceDrmSessionProvider constructor: uri, config, state
     * holder, registry, license factory.
     */
    public static SourceDrmSessionProvider create(String uri, PlayerConfig config, PlaybackStateHolder engine, SourceRegistry loader, LicenseRequestFactory trackFactory) {
        return new SourceDrmSessionProvider(uri, config, engine, loader, trackFactory);
    }
}

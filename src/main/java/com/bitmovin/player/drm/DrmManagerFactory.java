package com.bitmovin.player.drm;

import android.content.Context;

import com.bitmovin.player.core.ConfigService;

/**
 * Creates a new DrmSessionManagerProvider on every get(). Whether it shares state with other
 * instances depends on the DrmSessionManagerCache passed in.
 */
public final class DrmManagerFactory implements eq.b_2<DrmSessionManagerProvider> {

    private final pr.a_2<DrmSessionManagerCache> cacheProvider;

    private final pr.a_2<Context> contextProvider;

    private final pr.a_2<ConfigService> configServiceProvider;

    public DrmManagerFactory(pr.a_2<DrmSessionManagerCache> cacheProvider, pr.a_2<Context> contextProvider, pr.a_2<ConfigService> configServiceProvider) {
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.configServiceProvider = configServiceProvider;
    }

    public static DrmManagerFactory create(pr.a_2<DrmSessionManagerCache> cacheProvider, pr.a_2<Context> contextProvider, pr.a_2<ConfigService> configServiceProvider) {
        return new DrmManagerFactory(cacheProvider, contextProvider, configServiceProvider);
    }

    public static DrmSessionManagerProvider combine(DrmSessionManagerCache drmSessionManagerCache, Context context, ConfigService configService) {
        // The cache, the Android Context and the ConfigService are passed positionally in this
        // order.
        return new DrmSessionManagerProvider(drmSessionManagerCache, context, configService);
    }

    @Override
    public DrmSessionManagerProvider get() {
        // The cache is fetched first, then the Context, then the ConfigService, once each per
        // invocation.
        return combine(this.cacheProvider.get(), this.contextProvider.get(), this.configServiceProvider.get());
    }
}

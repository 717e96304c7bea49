/*
 * Dagger factory that constructs a new DrmSessionManagerProvider on every get() from a
 * DrmSessionManagerCache, an Android Context and a ConfigService. The static combine calls the
 * constructor directly, with no module and no null check, so other code can build one from
 * instances it already holds.
 */
package com.bitmovin.player.drm;

import android.content.Context;

import com.bitmovin.player.core.ConfigService;

public final class DrmManagerFactory implements dagger.internal.Factory<DrmSessionManagerProvider> {

    private final javax.inject.Provider<DrmSessionManagerCache> cacheProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ConfigService> configServiceProvider;

    public DrmManagerFactory(javax.inject.Provider<DrmSessionManagerCache> cacheProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ConfigService> configServiceProvider) {
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.configServiceProvider = configServiceProvider;
    }

    public static DrmManagerFactory create(javax.inject.Provider<DrmSessionManagerCache> cacheProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ConfigService> configServiceProvider) {
        return new DrmManagerFactory(cacheProvider, contextProvider, configServiceProvider);
    }

    public static DrmSessionManagerProvider combine(DrmSessionManagerCache drmSessionManagerCache, Context context, ConfigService configService) {
        return new DrmSessionManagerProvider(drmSessionManagerCache, context, configService);
    }

    @Override
    public DrmSessionManagerProvider get() {
        // Resolves the cache, then the context, then the config service, each on every call, so
        // every result is a separate DrmSessionManagerProvider.
        return combine(this.cacheProvider.get(), this.contextProvider.get(), this.configServiceProvider.get());
    }
}

/*
 * Dagger factory that yields a CastPlaybackCoordinator by calling
 * ServiceModule.provideCastPlaybackCoordinator. get() and the static helper take the same path, so
 * a caller that already holds a module can skip creating the factory.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.cast.CastPlaybackCoordinator;

public final class StorageProvider implements dagger.internal.Factory<CastPlaybackCoordinator> {

    private final ServiceModule module;

    public StorageProvider(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static CastPlaybackCoordinator provideCastPlaybackCoordinator(ServiceModule serviceModule) {
        return serviceModule.provideCastPlaybackCoordinator();
    }

    public static StorageProvider create(ServiceModule serviceModule) {
        return new StorageProvider(serviceModule);
    }

    @Override
    public CastPlaybackCoordinator get() {
        return provideCastPlaybackCoordinator(this.module);
    }
}

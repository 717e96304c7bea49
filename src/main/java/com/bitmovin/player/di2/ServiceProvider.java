/*
 * Dagger factory that supplies a CaptionRenderer by calling ServiceModule.provideCaptionRenderer,
 * either through get() on a created instance or through the static helper with any module.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.cast.CaptionRenderer;

public final class ServiceProvider implements dagger.internal.Factory<CaptionRenderer> {

    private final ServiceModule module;

    public ServiceProvider(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static CaptionRenderer provideCaptionRenderer(ServiceModule serviceModule) {
        return serviceModule.provideCaptionRenderer();
    }

    public static ServiceProvider create(ServiceModule serviceModule) {
        return new ServiceProvider(serviceModule);
    }

    @Override
    public CaptionRenderer get() {
        // Delegates to the module on every call, and no renderer is cached.
        return provideCaptionRenderer(this.module);
    }
}

/*
 * Injection factory for EndOnNextDurationResolver, which needs no dependencies. The factory is a
 * single shared instance, created lazily by the holder class, and each get() builds a new
 * resolver.
 */
package com.bitmovin.player.hls.daterange;

public final class RegistryProvider implements dagger.internal.Factory<EndOnNextDurationResolver> {

    private static final class InstanceHolder {
        private static final RegistryProvider INSTANCE = new RegistryProvider();
    }

    public static RegistryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static EndOnNextDurationResolver newRegistry() {
        return new EndOnNextDurationResolver();
    }

    @Override
    public EndOnNextDurationResolver get() {
        return newRegistry();
    }
}

/*
 * Dagger factory that takes no inputs. The factory itself is a single shared instance, but each
 * get() creates a new DrmSessionManagerCache.
 */
package com.bitmovin.player.drm;

public final class DrmRegistryProvider implements dagger.internal.Factory<DrmSessionManagerCache> {

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call to getInstance().
     */
    private static final class InstanceHolder {

        private static final DrmRegistryProvider INSTANCE = new DrmRegistryProvider();
    }

    public static DrmRegistryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DrmSessionManagerCache createRegistry() {
        return new DrmSessionManagerCache();
    }

    @Override
    public DrmSessionManagerCache get() {
        return createRegistry();
    }
}

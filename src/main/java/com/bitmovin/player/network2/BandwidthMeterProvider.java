/*
 * Dagger factory that builds a new CustomBandwidthMeter on every get(), so meters are never shared
 * through it. The factory itself is one instance, created lazily when InstanceHolder is first
 * loaded.
 */
package com.bitmovin.player.network2;

public final class BandwidthMeterProvider implements dagger.internal.Factory<CustomBandwidthMeter> {
    public static BandwidthMeterProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CustomBandwidthMeter createBandwidthMeter() {
        return new CustomBandwidthMeter();
    }

    @Override
    public CustomBandwidthMeter get() {
        return createBandwidthMeter();
    }

    private static final class InstanceHolder {
        private static final BandwidthMeterProvider INSTANCE = new BandwidthMeterProvider();
    }
}

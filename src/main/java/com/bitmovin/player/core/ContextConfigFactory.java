/*
 * Builds a BandwidthMeter from a Context and a PlayerConfig for Dagger. get() pulls one value from
 * each injected provider and hands them to the static create overload, which constructs a new
 * meter on every call.
 */
package com.bitmovin.player.core;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

public final class ContextConfigFactory implements dagger.internal.Factory<BandwidthMeter> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PlayerConfig> configProvider;

    public ContextConfigFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BandwidthMeter get() {
        // Arguments are evaluated left to right, so the context provider is queried before the
        // config provider, matching the BandwidthMeter constructor order.
        return create(this.contextProvider.get(), this.configProvider.get());
    }

    public static ContextConfigFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PlayerConfig> configProvider) {
        return new ContextConfigFactory(contextProvider, configProvider);
    }

    public static BandwidthMeter create(Context context, PlayerConfig playerConfig) {
        return new BandwidthMeter(context, playerConfig);
    }
}

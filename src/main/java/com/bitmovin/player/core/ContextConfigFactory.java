package com.bitmovin.player.core;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

/**
 * Despite its name, get() yields a BandwidthMeter, a new one per call, built from the current
 * Context and PlayerConfig.
 */
public final class ContextConfigFactory implements eq.b_2<BandwidthMeter> {
    private final pr.a_2<Context> contextProvider;
    private final pr.a_2<PlayerConfig> configProvider;

    public ContextConfigFactory(pr.a_2<Context> contextProvider, pr.a_2<PlayerConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BandwidthMeter get() {
        return create(this.contextProvider.get(), this.configProvider.get());
    }

    public static ContextConfigFactory create(pr.a_2<Context> contextProvider, pr.a_2<PlayerConfig> configProvider) {
        return new ContextConfigFactory(contextProvider, configProvider);
    }

    /**
     * Builds the BandwidthMeter straight from resolved values, bypassing the providers.
     */
    public static BandwidthMeter create(Context context, PlayerConfig playerConfig) {
        return new BandwidthMeter(context, playerConfig);
    }
}

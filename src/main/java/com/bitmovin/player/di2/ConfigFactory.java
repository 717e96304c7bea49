/*
 * Dagger factory that produces NetworkCapabilities2 by passing a PlayerConfig to
 * ConfigModule.INSTANCE.provideNetworkCapabilities. Each get() pulls a fresh PlayerConfig from its
 * provider and keeps no result.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.state.NetworkCapabilities2;

public final class ConfigFactory implements dagger.internal.Factory<NetworkCapabilities2> {

    private final javax.inject.Provider<PlayerConfig> playerConfigProvider;

    public ConfigFactory(javax.inject.Provider<PlayerConfig> playerConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
    }

    public static ConfigFactory create(javax.inject.Provider<PlayerConfig> playerConfigProvider) {
        return new ConfigFactory(playerConfigProvider);
    }

    public static NetworkCapabilities2 combine(PlayerConfig playerConfig) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
        // callers never receive null from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideNetworkCapabilities(playerConfig));
    }

    @Override
    public NetworkCapabilities2 get() {
        return combine(this.playerConfigProvider.get());
    }
}

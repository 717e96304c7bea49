/*
 * Dagger factory for AdVolumeSynchronizer. Each get() takes one value from each of three providers
 * and passes them to the constructor through newInstance, in the order ScopeProvider,
 * PlaybackStateHolder, AdPlayer. create only wraps providers in a new factory and calls none of
 * them.
 */
package com.bitmovin.player.ads2;

import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

public final class AdPlayerFactory implements dagger.internal.Factory<AdVolumeSynchronizer> {
    /**
     * Supplies the AdPlayer, the third constructor argument.
     */
    private final javax.inject.Provider<AdPlayer> adPlayerProvider;
    /**
     * Supplies the PlaybackStateHolder, the second argument.
     */
    private final javax.inject.Provider<PlaybackStateHolder> configProvider;
    /**
     * Supplies the ScopeProvider, the first argument.
     */
    private final javax.inject.Provider<ScopeProvider> playerSourceProvider;

    public AdPlayerFactory(javax.inject.Provider<ScopeProvider> playerSourceProvider,
                           javax.inject.Provider<PlaybackStateHolder> configProvider,
                           javax.inject.Provider<AdPlayer> adPlayerProvider) {
        this.playerSourceProvider = playerSourceProvider;
        this.configProvider = configProvider;
        this.adPlayerProvider = adPlayerProvider;
    }

    @Override
    public AdVolumeSynchronizer get() {
        return newInstance(
                this.playerSourceProvider.get(),
                this.configProvider.get(),
                this.adPlayerProvider.get());
    }

    public static AdPlayerFactory create(javax.inject.Provider<ScopeProvider> playerSourceProvider, javax.inject.Provider<PlaybackStateHolder> configProvider, javax.inject.Provider<AdPlayer> adPlayerProvider) {
        return new AdPlayerFactory(playerSourceProvider, configProvider, adPlayerProvider);
    }

    public static AdVolumeSynchronizer newInstance(ScopeProvider playerSource, PlaybackStateHolder config, AdPlayer adPlayer) {
        return new AdVolumeSynchronizer(playerSource, config, adPlayer);
    }
}

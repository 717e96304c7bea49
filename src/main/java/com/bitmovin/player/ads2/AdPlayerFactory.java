package com.bitmovin.player.ads2;

import com.bitmovin.player.state.PlaybackStateHolder;
import com.bitmovin.player.util.ScopeProvider;

/**
 * get() returns an AdVolumeSynchronizer, a new one on every call.
 */
public final class AdPlayerFactory implements eq.b_2<AdVolumeSynchronizer> {
    private final pr.a_2<AdPlayer> adPlayerProvider;
    private final pr.a_2<PlaybackStateHolder> configProvider;
    private final pr.a_2<ScopeProvider> playerSourceProvider;

    /**
     * A field's declared type and the parameter it is set from decide what it holds.
     */
    public AdPlayerFactory(pr.a_2<ScopeProvider> playerSourceProvider,
                           pr.a_2<PlaybackStateHolder> configProvider,
                           pr.a_2<AdPlayer> adPlayerProvider) {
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

    public static AdPlayerFactory create(pr.a_2<ScopeProvider> playerSourceProvider, pr.a_2<PlaybackStateHolder> configProvider, pr.a_2<AdPlayer> adPlayerProvider) {
        return new AdPlayerFactory(playerSourceProvider, configProvider, adPlayerProvider);
    }

    /**
     * Arguments reach AdVolumeSynchronizer in the same order as this factory's constructor takes
     * their providers.
     */
    public static AdVolumeSynchronizer newInstance(ScopeProvider playerSource, PlaybackStateHolder config, AdPlayer adPlayer) {
        return new AdVolumeSynchronizer(playerSource, config, adPlayer);
    }
}

/*
 * Dagger factory that builds a PlayerClockSource from a PlayerContext. get resolves the provider
 * on each call and passes the result to newInstance, so every call returns a new clock source.
 * create only wraps the provider without querying it.
 */
package com.bitmovin.player.dash;

import com.bitmovin.player.timer.PlayerContext;

public final class PlayerFactory implements dagger.internal.Factory<PlayerClockSource> {
    private final javax.inject.Provider<PlayerContext> playerProvider;

    public PlayerFactory(javax.inject.Provider<PlayerContext> provider) {
        this.playerProvider = provider;
    }

    @Override
    public PlayerClockSource get() {
        return newInstance(this.playerProvider.get());
    }

    public static PlayerFactory create(javax.inject.Provider<PlayerContext> provider) {
        return new PlayerFactory(provider);
    }

    public static PlayerClockSource newInstance(PlayerContext playerContext) {
        return new PlayerClockSource(playerContext);
    }
}

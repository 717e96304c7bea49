package com.bitmovin.player.dash;

import com.bitmovin.player.timer.PlayerContext;

/**
 * Injection factory that creates a new PlayerClockSource from the provided PlayerContext on every
 * get().
 */
public final class PlayerFactory implements eq.b_2<PlayerClockSource> {
    private final pr.a_2<PlayerContext> playerProvider;

    public PlayerFactory(pr.a_2<PlayerContext> provider) {
        this.playerProvider = provider;
    }

    @Override
    public PlayerClockSource get() {
        return newInstance(this.playerProvider.get());
    }

    public static PlayerFactory create(pr.a_2<PlayerContext> provider) {
        return new PlayerFactory(provider);
    }

    public static PlayerClockSource newInstance(PlayerContext playerContext) {
        return new PlayerClockSource(playerContext);
    }
}

package com.bitmovin.player.ads2;

import com.bitmovin.player.events.PlayerEventListener;

/**
 * Each get call asks the provider for its current listener and wraps it in a new
 * PlaybackEventForwarder; nothing is cached.
 */
public final class AdsManagerFactory implements eq.b_2<PlaybackEventForwarder> {

    private final pr.a_2<PlayerEventListener> provider;

    public AdsManagerFactory(pr.a_2<PlayerEventListener> provider) {
        this.provider = provider;
    }

    @Override
    public PlaybackEventForwarder get() {
        return createInstance(this.provider.get());
    }

    public static AdsManagerFactory create(pr.a_2<PlayerEventListener> provider) {
        return new AdsManagerFactory(provider);
    }

    public static PlaybackEventForwarder createInstance(PlayerEventListener listener) {
        return new PlaybackEventForwarder(listener);
    }
}

package com.bitmovin.player.ads2;

import com.bitmovin.player.events.PlayerEventListener;

/**
 * Dagger factory that builds a PlaybackEventForwarder around a PlayerEventListener. get takes the
 * listener from the provider on each call, while createInstance builds from a listener it is
 * given.
 */
public final class AdsManagerFactory implements dagger.internal.Factory<PlaybackEventForwarder> {

    private final javax.inject.Provider<PlayerEventListener> provider;

    public AdsManagerFactory(javax.inject.Provider<PlayerEventListener> provider) {
        this.provider = provider;
    }

    @Override
    public PlaybackEventForwarder get() {
        // Each call returns a new forwarder instance.
        return createInstance(this.provider.get());
    }

    public static AdsManagerFactory create(javax.inject.Provider<PlayerEventListener> provider) {
        return new AdsManagerFactory(provider);
    }

    public static PlaybackEventForwarder createInstance(PlayerEventListener listener) {
        return new PlaybackEventForwarder(listener);
    }
}

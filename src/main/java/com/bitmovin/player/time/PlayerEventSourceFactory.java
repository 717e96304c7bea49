/*
 * Dagger factory that builds a new CastTimeSource from the CastMessagingService supplied by its
 * single provider each time get() is called.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.cast.CastMessagingService;

public final class PlayerEventSourceFactory implements dagger.internal.Factory<CastTimeSource> {
    private final javax.inject.Provider<CastMessagingService> source;

    public PlayerEventSourceFactory(javax.inject.Provider<CastMessagingService> source) {
        this.source = source;
    }

    @Override
    public CastTimeSource get() {
        return create(this.source.get());
    }

    /**
     * Only wraps the provider; get() reads it.
     */
    public static PlayerEventSourceFactory create(javax.inject.Provider<CastMessagingService> source) {
        return new PlayerEventSourceFactory(source);
    }

    /**
     * Builds from a ready CastMessagingService without the provider.
     */
    public static CastTimeSource create(CastMessagingService castMessagingService) {
        return new CastTimeSource(castMessagingService);
    }
}

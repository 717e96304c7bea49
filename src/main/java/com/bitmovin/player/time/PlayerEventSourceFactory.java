package com.bitmovin.player.time;

import com.bitmovin.player.cast.CastMessagingService;

public final class PlayerEventSourceFactory implements eq.b_2<CastTimeSource> {
    private final pr.a_2<CastMessagingService> source;

    public PlayerEventSourceFactory(pr.a_2<CastMessagingService> source) {
        this.source = source;
    }

    /**
     * Builds a new CastTimeSource on every call and reads the messaging service from source each
     * time.
     */
    @Override
    public CastTimeSource get() {
        return create(this.source.get());
    }

    public static PlayerEventSourceFactory create(pr.a_2<CastMessagingService> source) {
        return new PlayerEventSourceFactory(source);
    }

    public static CastTimeSource create(CastMessagingService castMessagingService) {
        return new CastTimeSource(castMessagingService);
    }
}

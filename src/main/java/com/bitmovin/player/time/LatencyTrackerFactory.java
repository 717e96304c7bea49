package com.bitmovin.player.time;

import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.events.PlayerEventListener;

/**
 * Builds a new CastPlaybackTimeProvider per get(). playerCore supplies the messaging service,
 * configProvider the PlayerEventListener and sessionProvider the ConfigService.
 */
public final class LatencyTrackerFactory implements eq.b_2<CastPlaybackTimeProvider> {
    private final pr.a_2<CastMessagingService> playerCore;
    private final pr.a_2<PlayerEventListener> configProvider;
    private final pr.a_2<ConfigService> sessionProvider;

    public LatencyTrackerFactory(pr.a_2<CastMessagingService> playerCore, pr.a_2<PlayerEventListener> configProvider, pr.a_2<ConfigService> sessionProvider) {
        this.playerCore = playerCore;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CastPlaybackTimeProvider get() {
        return create(this.playerCore.get(), this.configProvider.get(), this.sessionProvider.get());
    }

    public static LatencyTrackerFactory create(pr.a_2<CastMessagingService> playerCore, pr.a_2<PlayerEventListener> configProvider, pr.a_2<ConfigService> sessionProvider) {
        return new LatencyTrackerFactory(playerCore, configProvider, sessionProvider);
    }

    public static CastPlaybackTimeProvider create(CastMessagingService castMessagingService, PlayerEventListener playerEventListener, ConfigService configService) {
        return new CastPlaybackTimeProvider(castMessagingService, playerEventListener, configService);
    }
}

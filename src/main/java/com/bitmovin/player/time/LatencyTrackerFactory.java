/*
 * Dagger factory for CastPlaybackTimeProvider. Each get() reads one CastMessagingService, one
 * PlayerEventListener and one ConfigService from the stored providers, in that order, and builds a
 * new instance through the static create.
 */
package com.bitmovin.player.time;

import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.events.PlayerEventListener;

public final class LatencyTrackerFactory implements dagger.internal.Factory<CastPlaybackTimeProvider> {
    /**
     * Supplies the CastMessagingService, the first constructor argument; configProvider gives the
     * PlayerEventListener and sessionProvider the ConfigService.
     */
    private final javax.inject.Provider<CastMessagingService> playerCore;
    private final javax.inject.Provider<PlayerEventListener> configProvider;
    private final javax.inject.Provider<ConfigService> sessionProvider;

    public LatencyTrackerFactory(javax.inject.Provider<CastMessagingService> playerCore, javax.inject.Provider<PlayerEventListener> configProvider, javax.inject.Provider<ConfigService> sessionProvider) {
        this.playerCore = playerCore;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CastPlaybackTimeProvider get() {
        return create(this.playerCore.get(), this.configProvider.get(), this.sessionProvider.get());
    }

    /**
     * Only wraps the providers; nothing is read from them until get().
     */
    public static LatencyTrackerFactory create(javax.inject.Provider<CastMessagingService> playerCore, javax.inject.Provider<PlayerEventListener> configProvider, javax.inject.Provider<ConfigService> sessionProvider) {
        return new LatencyTrackerFactory(playerCore, configProvider, sessionProvider);
    }

    /**
     * Builds from ready instances without the providers; the argument order matches the
     * CastPlaybackTimeProvider constructor.
     */
    public static CastPlaybackTimeProvider create(CastMessagingService castMessagingService, PlayerEventListener playerEventListener, ConfigService configService) {
        return new CastPlaybackTimeProvider(castMessagingService, playerEventListener, configService);
    }
}

/*
 * Dagger factory that builds a PlaybackController2 from a PlayerController and a LatencyController
 * through ChannelSettingsComponent.INSTANCE.providePlaybackController. get() resolves both
 * providers on each call and passes them to the static combine, which other code can call with
 * instances it already holds.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.core.PlayerController;
import com.bitmovin.player.time.LatencyController;

public final class ManagerFactory implements dagger.internal.Factory<PlaybackController2> {

    private final javax.inject.Provider<PlayerController> playerControllerProvider;

    private final javax.inject.Provider<LatencyController> latencyControllerProvider;

    public ManagerFactory(javax.inject.Provider<PlayerController> playerControllerProvider, javax.inject.Provider<LatencyController> latencyControllerProvider) {
        this.playerControllerProvider = playerControllerProvider;
        this.latencyControllerProvider = latencyControllerProvider;
    }

    public static ManagerFactory create(javax.inject.Provider<PlayerController> playerControllerProvider, javax.inject.Provider<LatencyController> latencyControllerProvider) {
        return new ManagerFactory(playerControllerProvider, latencyControllerProvider);
    }

    public static PlaybackController2 combine(PlayerController playerController, LatencyController latencyController) {
        // checkNotNullFromProvides turns a null result from the component into a
        // NullPointerException, so a PlaybackController2 obtained here is never null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ChannelSettingsComponent.INSTANCE.providePlaybackController(playerController, latencyController));
    }

    @Override
    public PlaybackController2 get() {
        // The player controller is fetched before the latency controller, matching combine's
        // parameter order.
        return combine(this.playerControllerProvider.get(), this.latencyControllerProvider.get());
    }
}

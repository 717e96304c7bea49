package com.bitmovin.player.di2;

import com.bitmovin.player.core.PlaybackController2;
import com.bitmovin.player.core.PlayerController;
import com.bitmovin.player.time.LatencyController;

/**
 * Builds a PlaybackController2 from a PlayerController and a LatencyController through
 * ChannelSettingsComponent.
 */
public final class ManagerFactory implements eq.b_2<PlaybackController2> {

    private final pr.a_2<PlayerController> playerControllerProvider;

    private final pr.a_2<LatencyController> latencyControllerProvider;

    public ManagerFactory(pr.a_2<PlayerController> playerControllerProvider, pr.a_2<LatencyController> latencyControllerProvider) {
        this.playerControllerProvider = playerControllerProvider;
        this.latencyControllerProvider = latencyControllerProvider;
    }

    public static ManagerFactory create(pr.a_2<PlayerController> playerControllerProvider, pr.a_2<LatencyController> latencyControllerProvider) {
        return new ManagerFactory(playerControllerProvider, latencyControllerProvider);
    }

    /**
     * The two arguments have different types, so a swapped order would not compile. The call stays
     * a plain positional delegation.
     */
    public static PlaybackController2 combine(PlayerController playerController, LatencyController latencyController) {
        return eq.d_2.d(ChannelSettingsComponent.INSTANCE.providePlaybackController(playerController, latencyController));
    }

    @Override
    public PlaybackController2 get() {
        // The player controller is fetched before the latency controller, and each get() call
        // happens once per invocation.
        return combine(this.playerControllerProvider.get(), this.latencyControllerProvider.get());
    }
}

package com.bitmovin.player.videoquality;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.util.Clock;

/**
 * Each get() builds a new VideoFrameRateCounter from the PlayerEngine and Clock fetched at that
 * time.
 */
public final class ManifestEventHandlerFactory implements eq.b_2<VideoFrameRateCounter> {
  private final pr.a_2<PlayerEngine> eventDispatcherProvider;
  private final pr.a_2<Clock> manifestProvider;

  public ManifestEventHandlerFactory(pr.a_2<PlayerEngine> provider, pr.a_2<Clock> provider2) {
    this.eventDispatcherProvider = provider;
    this.manifestProvider = provider2;
  }

  @Override
  public VideoFrameRateCounter get() {
    // manifestProvider holds the Clock source, despite its name.
    return newInstance(this.eventDispatcherProvider.get(), this.manifestProvider.get());
  }

  public static ManifestEventHandlerFactory create(pr.a_2<PlayerEngine> provider, pr.a_2<Clock> provider2) {
    return new ManifestEventHandlerFactory(provider, provider2);
  }

  public static VideoFrameRateCounter newInstance(PlayerEngine playerEngine, Clock clock) {
    return new VideoFrameRateCounter(playerEngine, clock);
  }
}

/*
 * Dagger factory for VideoFrameRateCounter, wiring in a PlayerEngine and a Clock. get() resolves
 * both providers on each call and passes them to newInstance, so every call creates a new counter.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.util.Clock;

public final class ManifestEventHandlerFactory implements dagger.internal.Factory<VideoFrameRateCounter> {
  /**
   * eventDispatcherProvider supplies the PlayerEngine and manifestProvider the Clock, in
   * constructor order.
   */
  private final javax.inject.Provider<PlayerEngine> eventDispatcherProvider;
  private final javax.inject.Provider<Clock> manifestProvider;

  public ManifestEventHandlerFactory(javax.inject.Provider<PlayerEngine> provider, javax.inject.Provider<Clock> provider2) {
    this.eventDispatcherProvider = provider;
    this.manifestProvider = provider2;
  }

  @Override
  public VideoFrameRateCounter get() {
    return newInstance(this.eventDispatcherProvider.get(), this.manifestProvider.get());
  }

  public static ManifestEventHandlerFactory create(javax.inject.Provider<PlayerEngine> provider, javax.inject.Provider<Clock> provider2) {
    return new ManifestEventHandlerFactory(provider, provider2);
  }

  public static VideoFrameRateCounter newInstance(PlayerEngine playerEngine, Clock clock) {
    return new VideoFrameRateCounter(playerEngine, clock);
  }
}

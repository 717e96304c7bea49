/*
 * Dagger factory yielding CastPlaybackController. get() and the static provide share one path, so
 * generated code can call provide directly with a ServiceModule and get the same result as from a
 * factory instance.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.cast.CastPlaybackController;
import dagger.internal.Factory;

/**
 * Each get() returns serviceModule.provideCastPlaybackController(), typed CastPlaybackController.
 * Nothing is cached and there is no Preconditions check.
 */
public final class DrmProvider implements Factory<CastPlaybackController> {
  private final ServiceModule serviceModule;
  
  public DrmProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }
  
  @Override
  public CastPlaybackController get() {
    return provide(this.serviceModule);
  }
  
  /**
   * Each call builds a new factory object; unlike the holder-based providers, no shared factory
   * instance exists.
   */
  public static DrmProvider create(ServiceModule serviceModule) {
    return new DrmProvider(serviceModule);
  }
  
  public static CastPlaybackController provide(ServiceModule serviceModule) {
    return serviceModule.provideCastPlaybackController();
  }
}

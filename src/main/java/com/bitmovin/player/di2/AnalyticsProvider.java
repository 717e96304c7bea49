package com.bitmovin.player.di2;

import com.bitmovin.player.core.CastPlayer2;
import dagger.internal.Factory;

/**
 * Delegates each get() to serviceModule.provideCastPlayer(), typed CastPlayer2. There is no
 * caching and no Preconditions check.
 */
public final class AnalyticsProvider implements Factory<CastPlayer2> {
  private final ServiceModule serviceModule;
  
  public AnalyticsProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }
  
  @Override
  public CastPlayer2 get() {
    return provide(this.serviceModule);
  }
  
  public static AnalyticsProvider create(ServiceModule serviceModule) {
    return new AnalyticsProvider(serviceModule);
  }
  
  public static CastPlayer2 provide(ServiceModule serviceModule) {
    return serviceModule.provideCastPlayer();
  }
}

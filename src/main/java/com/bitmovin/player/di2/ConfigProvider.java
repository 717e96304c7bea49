/*
 * Dagger factory for PlaybackTimeRange. The static provide lets generated code get the value from
 * a ServiceModule without building a factory, and get() routes through that same static path, so
 * both stay in step.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.time.PlaybackTimeRange;
import dagger.internal.Factory;

/**
 * Delegates every get() to serviceModule.providePlaybackTimeRange(), typed PlaybackTimeRange.
 * Nothing is cached.
 */
public final class ConfigProvider implements Factory<PlaybackTimeRange> {
  private final ServiceModule serviceModule;
  
  public ConfigProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }
  
  @Override
  public PlaybackTimeRange get() {
    return provide(this.serviceModule);
  }
  
  public static ConfigProvider create(ServiceModule serviceModule) {
    return new ConfigProvider(serviceModule);
  }
  
  /**
   * Whatever ServiceModule returns, null included, goes straight to the caller.
   */
  public static PlaybackTimeRange provide(ServiceModule serviceModule) {
    return serviceModule.providePlaybackTimeRange();
  }
}

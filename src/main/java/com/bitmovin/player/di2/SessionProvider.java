/*
 * Dagger factory typed PlaybackController2 over a ServiceModule held in a final field. The static
 * provide carries the whole logic, so get() and generated code that calls provide directly stay in
 * step.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.core.PlaybackController2;
import dagger.internal.Factory;

/**
 * Reads serviceModule.providePlaybackController2() on every get(); nothing is cached here.
 */
public final class SessionProvider implements Factory<PlaybackController2> {
  private final ServiceModule serviceModule;
  
  public SessionProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }
  
  @Override
  public PlaybackController2 get() {
    return provide(this.serviceModule);
  }
  
  public static SessionProvider create(ServiceModule serviceModule) {
    return new SessionProvider(serviceModule);
  }
  
  /**
   * The result is not null-checked; a null from the module passes through.
   */
  public static PlaybackController2 provide(ServiceModule serviceModule) {
    return serviceModule.providePlaybackController2();
  }
}

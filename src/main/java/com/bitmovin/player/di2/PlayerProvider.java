/*
 * Dagger factory for RemoteSelectedSubtitleTrackProcessor built on a ServiceModule fixed at
 * construction. The static create wraps a module in a new factory, and the static provide lets
 * callers skip the factory altogether.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.subtitle2.RemoteSelectedSubtitleTrackProcessor;
import dagger.internal.Factory;

/**
 * Every get() calls serviceModule.provideRemoteSelectedSubtitleTrackProcessor(), typed
 * RemoteSelectedSubtitleTrackProcessor. Only the service module decides whether instances are
 * shared.
 */
public final class PlayerProvider implements Factory<RemoteSelectedSubtitleTrackProcessor> {
  /**
   * Final, so one factory is always bound to the module it was built with.
   */
  private final ServiceModule serviceModule;
  
  public PlayerProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }
  
  @Override
  public RemoteSelectedSubtitleTrackProcessor get() {
    return provide(this.serviceModule);
  }
  
  public static PlayerProvider create(ServiceModule serviceModule) {
    return new PlayerProvider(serviceModule);
  }
  
  /**
   * No Preconditions check, so a null from the module is returned as is.
   */
  public static RemoteSelectedSubtitleTrackProcessor provide(ServiceModule serviceModule) {
    return serviceModule.provideRemoteSelectedSubtitleTrackProcessor();
  }
}

/*
 * Dagger factory for RemoteSelectedAudioTrackProcessor over a ServiceModule fixed at construction.
 * Both get() and the static provide end in the same module call, so replacing either path keeps
 * them consistent.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.audio.RemoteSelectedAudioTrackProcessor;
import dagger.internal.Factory;

/**
 * Each get() calls serviceModule.provideRemoteSelectedAudioTrackProcessor(), typed
 * RemoteSelectedAudioTrackProcessor. The result is neither cached nor passed through
 * Preconditions.
 */
public final class StoreProvider implements Factory<RemoteSelectedAudioTrackProcessor> {
  private final ServiceModule serviceModule;
  
  public StoreProvider(ServiceModule serviceModule) {
    this.serviceModule = serviceModule;
  }
  
  @Override
  public RemoteSelectedAudioTrackProcessor get() {
    return provide(this.serviceModule);
  }
  
  /**
   * A new factory is built on each call; there is no shared instance.
   */
  public static StoreProvider create(ServiceModule serviceModule) {
    return new StoreProvider(serviceModule);
  }
  
  /**
   * Any value, null included, goes back to the caller as the module returns it.
   */
  public static RemoteSelectedAudioTrackProcessor provide(ServiceModule serviceModule) {
    return serviceModule.provideRemoteSelectedAudioTrackProcessor();
  }
}

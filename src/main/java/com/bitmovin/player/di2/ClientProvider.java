/*
 * Dagger factory that asks NetworkModule for an ObservableViewGroup on every get().
 * NetworkModule.getClient builds a new instance per call, so each get() returns a fresh object
 * rather than a shared one.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.ObservableViewGroup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientProvider implements Factory<ObservableViewGroup> {
  private final NetworkModule networkModule;
  
  public ClientProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }
  
  @Override
  public ObservableViewGroup get() {
    return provide(this.networkModule);
  }
  
  public static ClientProvider create(NetworkModule networkModule) {
    return new ClientProvider(networkModule);
  }
  
  public static ObservableViewGroup provide(NetworkModule networkModule) {
    // checkNotNull throws NullPointerException if the module ever yields null.
    return Preconditions.checkNotNull(networkModule.getClient());
  }
}

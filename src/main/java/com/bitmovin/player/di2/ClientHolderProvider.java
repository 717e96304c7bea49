/*
 * Dagger factory whose get() returns ConfigHolder.getClient() on every call. The static provide
 * holds the only logic, and no null check is applied, so a null from the holder reaches the caller
 * unchanged.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.ads2.ObservableViewGroup;
import dagger.internal.Factory;

public final class ClientHolderProvider implements Factory<ObservableViewGroup> {
  private final ConfigHolder configHolder;
  
  public ClientHolderProvider(ConfigHolder configHolder) {
    this.configHolder = configHolder;
  }
  
  @Override
  public ObservableViewGroup get() {
    return provide(this.configHolder);
  }
  
  public static ClientHolderProvider create(ConfigHolder configHolder) {
    return new ClientHolderProvider(configHolder);
  }
  
  /**
   * Unlike ClientProvider, this path does not go through Preconditions.
   */
  public static ObservableViewGroup provide(ConfigHolder configHolder) {
    return configHolder.getClient();
  }
}

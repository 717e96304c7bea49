/*
 * Dagger factory producing a BufferLevelChecker from a source registry; each get() reads the
 * registry provider and constructs a new checker through newInstance.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.core.SourceRegistry;

public final class PlayerClock implements dagger.internal.Factory<BufferLevelChecker> {
  private final javax.inject.Provider<SourceRegistry> provider;

  public PlayerClock(javax.inject.Provider<SourceRegistry> provider) {
    this.provider = provider;
  }

  @Override
  public BufferLevelChecker get() {
    return newInstance(provider.get());
  }

  public static PlayerClock create(javax.inject.Provider<SourceRegistry> provider) {
    return new PlayerClock(provider);
  }

  /**
   * Static path for building a checker directly from an already resolved registry.
   */
  public static BufferLevelChecker newInstance(SourceRegistry provider) {
    return new BufferLevelChecker(provider);
  }
}

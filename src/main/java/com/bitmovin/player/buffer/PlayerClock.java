package com.bitmovin.player.buffer;

import com.bitmovin.player.core.SourceRegistry;

/**
 * Each get() resolves the SourceRegistry and constructs a new BufferLevelChecker; nothing is
 * cached.
 */
public final class PlayerClock implements eq.b_2<BufferLevelChecker> {
  private final pr.a_2<SourceRegistry> provider;

  public PlayerClock(pr.a_2<SourceRegistry> provider) {
    this.provider = provider;
  }

  @Override
  public BufferLevelChecker get() {
    return newInstance(provider.get());
  }

  public static PlayerClock create(pr.a_2<SourceRegistry> provider) {
    return new PlayerClock(provider);
  }

  public static BufferLevelChecker newInstance(SourceRegistry provider) {
    return new BufferLevelChecker(provider);
  }
}

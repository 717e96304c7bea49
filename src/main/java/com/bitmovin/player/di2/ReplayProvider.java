/*
 * Stateless singleton Dagger factory that hands out the Scheduler of MetadataHolder from
 * Reflection.Companion.replayScheduler(), null-checked on every get().
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.metadata.MetadataHolder;
import com.bitmovin.player.util.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReplayProvider implements Factory<Scheduler<MetadataHolder>> {
  public static ReplayProvider create() {
    return ReplayHolder.INSTANCE;
  }
  
  public static Scheduler<MetadataHolder> provide() {
    return Preconditions.checkNotNull(Reflection.Companion.replayScheduler());
  }
  
  @Override
  public Scheduler<MetadataHolder> get() {
    return provide();
  }
  
  /**
   * JVM class loading creates the single INSTANCE lazily and thread-safely.
   */
  private static final class ReplayHolder {
    private static final ReplayProvider INSTANCE = new ReplayProvider();
  }
}

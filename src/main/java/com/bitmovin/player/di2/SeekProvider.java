/*
 * Stateless singleton Dagger factory returning Reflection.Companion.seekScheduler() on every
 * get(), with a null check.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.metadata.MetadataHolder;
import com.bitmovin.player.util.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeekProvider implements Factory<Scheduler<MetadataHolder>> {
  public static SeekProvider create() {
    return SeekHolder.INSTANCE;
  }
  
  public static Scheduler<MetadataHolder> provide() {
    return Preconditions.checkNotNull(Reflection.Companion.seekScheduler());
  }
  
  @Override
  public Scheduler<MetadataHolder> get() {
    return provide();
  }
  
  /**
   * Created lazily and thread-safely by JVM class initialization.
   */
  private static final class SeekHolder {
    private static final SeekProvider INSTANCE = new SeekProvider();
  }
}

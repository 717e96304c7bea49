/*
 * Stateless singleton Dagger factory that hands out the Scheduler of MetadataHolder from
 * Reflection.Companion.eventBusScheduler(), rejecting null with NullPointerException via
 * checkNotNull.
 */
package com.bitmovin.player.di2;

import com.bitmovin.player.metadata.MetadataHolder;
import com.bitmovin.player.util.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusProvider implements Factory<Scheduler<MetadataHolder>> {
  public static EventBusProvider create() {
    return EventBusHolder.INSTANCE;
  }
  
  public static Scheduler<MetadataHolder> provide() {
    return Preconditions.checkNotNull(Reflection.Companion.eventBusScheduler());
  }
  
  @Override
  public Scheduler<MetadataHolder> get() {
    return provide();
  }
  
  /**
   * Initialized by the JVM on first access, giving one shared factory without locking.
   */
  private static final class EventBusHolder {
    private static final EventBusProvider INSTANCE = new EventBusProvider();
  }
}

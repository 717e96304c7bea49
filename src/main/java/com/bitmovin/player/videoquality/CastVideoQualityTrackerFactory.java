/*
 * Dagger factory that builds a CastVideoQualityTracker from a CastMessagingService, a
 * PlayerEventListener and a SourceRegistry. It stores the three providers, and each get() reads
 * one value from each and passes them to newInstance, which calls the tracker constructor. That
 * constructor also subscribes the tracker's listeners, so each get() yields a new, already
 * subscribed tracker.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.events.PlayerEventListener;

public final class CastVideoQualityTrackerFactory implements dagger.internal.Factory<CastVideoQualityTracker> {
  /**
   * castContextProvider gives the CastMessagingService, contextProvider the PlayerEventListener
   * and eventEmitterProvider the SourceRegistry.
   */
  private final javax.inject.Provider<CastMessagingService> castContextProvider;
  private final javax.inject.Provider<PlayerEventListener> contextProvider;
  private final javax.inject.Provider<SourceRegistry> eventEmitterProvider;

  public CastVideoQualityTrackerFactory(javax.inject.Provider<CastMessagingService> provider, javax.inject.Provider<PlayerEventListener> provider2, javax.inject.Provider<SourceRegistry> provider3) {
    this.castContextProvider = provider;
    this.contextProvider = provider2;
    this.eventEmitterProvider = provider3;
  }

  @Override
  public CastVideoQualityTracker get() {
    return newInstance(this.castContextProvider.get(), this.contextProvider.get(), this.eventEmitterProvider.get());
  }

  public static CastVideoQualityTrackerFactory create(javax.inject.Provider<CastMessagingService> provider, javax.inject.Provider<PlayerEventListener> provider2, javax.inject.Provider<SourceRegistry> provider3) {
    return new CastVideoQualityTrackerFactory(provider, provider2, provider3);
  }

  public static CastVideoQualityTracker newInstance(CastMessagingService castMessagingService, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry) {
    return new CastVideoQualityTracker(castMessagingService, playerEventListener, sourceRegistry);
  }
}

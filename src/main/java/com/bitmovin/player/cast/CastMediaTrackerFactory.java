/*
 * Dagger factory producing a CastMediaTracker from the Cast framework CastContext, a player event
 * listener and the source registry. get() resolves the three providers per call, and newInstance
 * always constructs a new tracker.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.events.PlayerEventListener;

public final class CastMediaTrackerFactory implements dagger.internal.Factory<CastMediaTracker> {
  /**
   * CastContext is taken through a provider, so it is obtained only when get() runs.
   */
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext;
  private final javax.inject.Provider<PlayerEventListener> playerEventListener;
  private final javax.inject.Provider<SourceRegistry> sourceRegistry;

  public CastMediaTrackerFactory(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<PlayerEventListener> playerEventListener, javax.inject.Provider<SourceRegistry> sourceRegistry) {
    this.castContext = castContext;
    this.playerEventListener = playerEventListener;
    this.sourceRegistry = sourceRegistry;
  }

  @Override
  public CastMediaTracker get() {
    return newInstance(castContext.get(), playerEventListener.get(), sourceRegistry.get());
  }

  public static CastMediaTrackerFactory create(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<PlayerEventListener> playerEventListener, javax.inject.Provider<SourceRegistry> sourceRegistry) {
    return new CastMediaTrackerFactory(castContext, playerEventListener, sourceRegistry);
  }

  /**
   * Order is cast context, event listener, registry, as the tracker constructor expects.
   */
  public static CastMediaTracker newInstance(com.google.android.gms.cast.framework.CastContext castContext, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry) {
    return new CastMediaTracker(castContext, playerEventListener, sourceRegistry);
  }
}

/*
 * Dagger factory producing a CastStateTracker from the CastContext, a PlaylistStateAggregator, two
 * PlayerEventListener providers and a Handler. Each get() resolves all five providers and forwards
 * them to newInstance, which always constructs a new tracker.
 */
package com.bitmovin.player.cast;

import android.os.Handler;

import com.bitmovin.player.events.PlayerEventListener;

public final class CastStateTrackerFactory implements dagger.internal.Factory<CastStateTracker> {
  private final javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext;
  private final javax.inject.Provider<PlaylistStateAggregator> playlistStateAggregator;
  /**
   * Two fields share the PlayerEventListener type, playerEventListener then publicEventListener;
   * only their relative order in the constructor, get() and newInstance keeps them apart.
   */
  private final javax.inject.Provider<PlayerEventListener> playerEventListener;
  private final javax.inject.Provider<PlayerEventListener> publicEventListener;
  private final javax.inject.Provider<Handler> mainHandler;

  public CastStateTrackerFactory(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<PlaylistStateAggregator> playlistStateAggregator, javax.inject.Provider<PlayerEventListener> playerEventListener, javax.inject.Provider<PlayerEventListener> publicEventListener, javax.inject.Provider<Handler> mainHandler) {
    this.castContext = castContext;
    this.playlistStateAggregator = playlistStateAggregator;
    this.playerEventListener = playerEventListener;
    this.publicEventListener = publicEventListener;
    this.mainHandler = mainHandler;
  }

  @Override
  public CastStateTracker get() {
    // Because the two listener arguments have the same type, swapping them here would still
    // compile, and the tracker would receive each listener in the other's slot.
    return newInstance(castContext.get(), playlistStateAggregator.get(), playerEventListener.get(), publicEventListener.get(), mainHandler.get());
  }

  public static CastStateTrackerFactory create(javax.inject.Provider<com.google.android.gms.cast.framework.CastContext> castContext, javax.inject.Provider<PlaylistStateAggregator> playlistStateAggregator, javax.inject.Provider<PlayerEventListener> playerEventListener, javax.inject.Provider<PlayerEventListener> publicEventListener, javax.inject.Provider<Handler> mainHandler) {
    return new CastStateTrackerFactory(castContext, playlistStateAggregator, playerEventListener, publicEventListener, mainHandler);
  }

  /**
   * Order must stay context, aggregator, player listener, public listener, handler to match the
   * CastStateTracker constructor.
   */
  public static CastStateTracker newInstance(com.google.android.gms.cast.framework.CastContext castContext, PlaylistStateAggregator playlistStateAggregator, PlayerEventListener playerEventListener, PlayerEventListener publicEventListener, Handler mainHandler) {
    return new CastStateTracker(castContext, playlistStateAggregator, playerEventListener, publicEventListener, mainHandler);
  }
}

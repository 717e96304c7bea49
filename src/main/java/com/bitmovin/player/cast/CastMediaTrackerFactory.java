package com.bitmovin.player.cast;

import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.events.PlayerEventListener;

/**
 * Each get() resolves the cast context, event listener and source registry, then constructs a new
 * CastMediaTracker.
 */
public final class CastMediaTrackerFactory implements eq.b_2<CastMediaTracker> {
  private final pr.a_2<ih.b_2> castContext;
  private final pr.a_2<PlayerEventListener> playerEventListener;
  private final pr.a_2<SourceRegistry> sourceRegistry;

  public CastMediaTrackerFactory(pr.a_2<ih.b_2> castContext, pr.a_2<PlayerEventListener> playerEventListener, pr.a_2<SourceRegistry> sourceRegistry) {
    this.castContext = castContext;
    this.playerEventListener = playerEventListener;
    this.sourceRegistry = sourceRegistry;
  }

  @Override
  public CastMediaTracker get() {
    return newInstance(castContext.get(), playerEventListener.get(), sourceRegistry.get());
  }

  /**
   * Stores the providers only; resolution is deferred to get().
   */
  public static CastMediaTrackerFactory create(pr.a_2<ih.b_2> castContext, pr.a_2<PlayerEventListener> playerEventListener, pr.a_2<SourceRegistry> sourceRegistry) {
    return new CastMediaTrackerFactory(castContext, playerEventListener, sourceRegistry);
  }

  public static CastMediaTracker newInstance(ih.b_2 castContext, PlayerEventListener playerEventListener, SourceRegistry sourceRegistry) {
    return new CastMediaTracker(castContext, playerEventListener, sourceRegistry);
  }
}

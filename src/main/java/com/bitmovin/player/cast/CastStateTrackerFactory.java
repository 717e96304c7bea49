package com.bitmovin.player.cast;

import android.os.Handler;

import com.bitmovin.player.events.PlayerEventListener;

/**
 * Takes two PlayerEventListener providers, playerEventListener and publicEventListener; they share
 * a type, so swapping them still compiles.
 */
public final class CastStateTrackerFactory implements eq.b_2<CastStateTracker> {
  private final pr.a_2<ih.b_2> castContext;
  private final pr.a_2<StatusCallback> statusCallback;
  private final pr.a_2<PlayerEventListener> playerEventListener;
  private final pr.a_2<PlayerEventListener> publicEventListener;
  private final pr.a_2<Handler> mainHandler;

  public CastStateTrackerFactory(pr.a_2<ih.b_2> castContext, pr.a_2<StatusCallback> statusCallback, pr.a_2<PlayerEventListener> playerEventListener, pr.a_2<PlayerEventListener> publicEventListener, pr.a_2<Handler> mainHandler) {
    this.castContext = castContext;
    this.statusCallback = statusCallback;
    this.playerEventListener = playerEventListener;
    this.publicEventListener = publicEventListener;
    this.mainHandler = mainHandler;
  }

  @Override
  public CastStateTracker get() {
    return newInstance(castContext.get(), statusCallback.get(), playerEventListener.get(), publicEventListener.get(), mainHandler.get());
  }

  public static CastStateTrackerFactory create(pr.a_2<ih.b_2> castContext, pr.a_2<StatusCallback> statusCallback, pr.a_2<PlayerEventListener> playerEventListener, pr.a_2<PlayerEventListener> publicEventListener, pr.a_2<Handler> mainHandler) {
    return new CastStateTrackerFactory(castContext, statusCallback, playerEventListener, publicEventListener, mainHandler);
  }

  /**
   * Arguments go to CastStateTracker by position; keep the two listeners in this order, since the
   * compiler cannot catch a swap.
   */
  public static CastStateTracker newInstance(ih.b_2 castContext, StatusCallback statusCallback, PlayerEventListener playerEventListener, PlayerEventListener publicEventListener, Handler mainHandler) {
    return new CastStateTracker(castContext, statusCallback, playerEventListener, publicEventListener, mainHandler);
  }
}

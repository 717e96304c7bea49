package com.bitmovin.player.cast;

import android.os.Handler;

import com.bitmovin.player.events.PlayerEventListener;

/**
 * Every get() builds a new CastController from the resolved Handler and event listener.
 */
public final class CastControllerFactory implements eq.b_2<CastController> {
  private final pr.a_2<Handler> mainHandler;
  private final pr.a_2<PlayerEventListener> playerEventListener;

  public CastControllerFactory(pr.a_2<Handler> mainHandler, pr.a_2<PlayerEventListener> playerEventListener) {
    this.mainHandler = mainHandler;
    this.playerEventListener = playerEventListener;
  }

  @Override
  public CastController get() {
    return newInstance(mainHandler.get(), playerEventListener.get());
  }

  public static CastControllerFactory create(pr.a_2<Handler> mainHandler, pr.a_2<PlayerEventListener> playerEventListener) {
    return new CastControllerFactory(mainHandler, playerEventListener);
  }

  public static CastController newInstance(Handler mainHandler, PlayerEventListener playerEventListener) {
    return new CastController(mainHandler, playerEventListener);
  }
}

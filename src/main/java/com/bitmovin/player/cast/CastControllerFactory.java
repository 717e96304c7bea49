/*
 * Dagger factory producing a CastController from the injected Handler and a player event listener;
 * get() resolves both providers per call, and newInstance always constructs a new controller.
 */
package com.bitmovin.player.cast;

import android.os.Handler;

import com.bitmovin.player.events.PlayerEventListener;

public final class CastControllerFactory implements dagger.internal.Factory<CastController> {
  /**
   * The Handler is resolved only when get() runs, not when the factory is built.
   */
  private final javax.inject.Provider<Handler> mainHandler;
  private final javax.inject.Provider<PlayerEventListener> playerEventListener;

  public CastControllerFactory(javax.inject.Provider<Handler> mainHandler, javax.inject.Provider<PlayerEventListener> playerEventListener) {
    this.mainHandler = mainHandler;
    this.playerEventListener = playerEventListener;
  }

  @Override
  public CastController get() {
    return newInstance(mainHandler.get(), playerEventListener.get());
  }

  public static CastControllerFactory create(javax.inject.Provider<Handler> mainHandler, javax.inject.Provider<PlayerEventListener> playerEventListener) {
    return new CastControllerFactory(mainHandler, playerEventListener);
  }

  /**
   * Handler first, event listener second, matching the CastController constructor.
   */
  public static CastController newInstance(Handler mainHandler, PlayerEventListener playerEventListener) {
    return new CastController(mainHandler, playerEventListener);
  }
}

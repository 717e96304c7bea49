/*
 * Dagger factory producing a CastSessionListener2 from the playback state holder, a player event
 * listener and the cast messaging service. Each get() resolves the three providers, and
 * newInstance always constructs a new listener, so every call returns a distinct instance.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;

public final class CastSessionListener2Factory implements dagger.internal.Factory<CastSessionListener2> {
  private final javax.inject.Provider<PlaybackStateHolder> playbackStateHolder;
  private final javax.inject.Provider<PlayerEventListener> playerEventListener;
  /**
   * Shares the CastMessagingService type with the state forwarder and media loader factories in
   * this package; each receives whatever its provider yields.
   */
  private final javax.inject.Provider<CastMessagingService> castMessagingService;

  public CastSessionListener2Factory(javax.inject.Provider<PlaybackStateHolder> playbackStateHolder, javax.inject.Provider<PlayerEventListener> playerEventListener, javax.inject.Provider<CastMessagingService> castMessagingService) {
    this.playbackStateHolder = playbackStateHolder;
    this.playerEventListener = playerEventListener;
    this.castMessagingService = castMessagingService;
  }

  @Override
  public CastSessionListener2 get() {
    return newInstance(playbackStateHolder.get(), playerEventListener.get(), castMessagingService.get());
  }

  public static CastSessionListener2Factory create(javax.inject.Provider<PlaybackStateHolder> playbackStateHolder, javax.inject.Provider<PlayerEventListener> playerEventListener, javax.inject.Provider<CastMessagingService> castMessagingService) {
    return new CastSessionListener2Factory(playbackStateHolder, playerEventListener, castMessagingService);
  }

  /**
   * Order is state holder, event listener, messaging service, matching the listener constructor.
   */
  public static CastSessionListener2 newInstance(PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, CastMessagingService castMessagingService) {
    return new CastSessionListener2(playbackStateHolder, playerEventListener, castMessagingService);
  }
}

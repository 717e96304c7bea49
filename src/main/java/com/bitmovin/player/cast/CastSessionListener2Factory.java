package com.bitmovin.player.cast;

import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Every get() resolves the playback state, event listener and messaging service, then constructs a
 * new CastSessionListener2.
 */
public final class CastSessionListener2Factory implements eq.b_2<CastSessionListener2> {
  private final pr.a_2<PlaybackStateHolder> playbackStateHolder;
  private final pr.a_2<PlayerEventListener> playerEventListener;
  private final pr.a_2<CastMessagingService> castMessagingService;

  public CastSessionListener2Factory(pr.a_2<PlaybackStateHolder> playbackStateHolder, pr.a_2<PlayerEventListener> playerEventListener, pr.a_2<CastMessagingService> castMessagingService) {
    this.playbackStateHolder = playbackStateHolder;
    this.playerEventListener = playerEventListener;
    this.castMessagingService = castMessagingService;
  }

  @Override
  public CastSessionListener2 get() {
    return newInstance(playbackStateHolder.get(), playerEventListener.get(), castMessagingService.get());
  }

  public static CastSessionListener2Factory create(pr.a_2<PlaybackStateHolder> playbackStateHolder, pr.a_2<PlayerEventListener> playerEventListener, pr.a_2<CastMessagingService> castMessagingService) {
    return new CastSessionListener2Factory(playbackStateHolder, playerEventListener, castMessagingService);
  }

  /**
   * Argument order matches the CastSessionListener2 constructor; the three types differ, so a swap
   * fails to compile.
   */
  public static CastSessionListener2 newInstance(PlaybackStateHolder playbackStateHolder, PlayerEventListener playerEventListener, CastMessagingService castMessagingService) {
    return new CastSessionListener2(playbackStateHolder, playerEventListener, castMessagingService);
  }
}

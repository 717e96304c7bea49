package com.bitmovin.player.cast;

import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Each get() builds a new CastPlayerStateForwarder from the resolved playback state holder and
 * messaging service.
 */
public final class CastPlayerStateForwarderFactory implements eq.b_2<CastPlayerStateForwarder> {
  private final pr.a_2<PlaybackStateHolder> playbackStateHolder;
  private final pr.a_2<CastMessagingService> castMessagingService;

  public CastPlayerStateForwarderFactory(pr.a_2<PlaybackStateHolder> playbackStateHolder, pr.a_2<CastMessagingService> castMessagingService) {
    this.playbackStateHolder = playbackStateHolder;
    this.castMessagingService = castMessagingService;
  }

  @Override
  public CastPlayerStateForwarder get() {
    return newInstance(playbackStateHolder.get(), castMessagingService.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static CastPlayerStateForwarderFactory create(pr.a_2<PlaybackStateHolder> playbackStateHolder, pr.a_2<CastMessagingService> castMessagingService) {
    return new CastPlayerStateForwarderFactory(playbackStateHolder, castMessagingService);
  }

  public static CastPlayerStateForwarder newInstance(PlaybackStateHolder playbackStateHolder, CastMessagingService castMessagingService) {
    return new CastPlayerStateForwarder(playbackStateHolder, castMessagingService);
  }
}

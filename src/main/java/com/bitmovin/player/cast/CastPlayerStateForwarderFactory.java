/*
 * Dagger factory producing a CastPlayerStateForwarder from the playback state holder and the cast
 * messaging service. get() resolves both providers per call, and newInstance always constructs a
 * new forwarder.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.state.PlaybackStateHolder;

public final class CastPlayerStateForwarderFactory implements dagger.internal.Factory<CastPlayerStateForwarder> {
  private final javax.inject.Provider<PlaybackStateHolder> playbackStateHolder;
  /**
   * The messaging service is the CastMessagingService interface, so the forwarder's outgoing
   * target is whatever implementation this provider supplies.
   */
  private final javax.inject.Provider<CastMessagingService> castMessagingService;

  public CastPlayerStateForwarderFactory(javax.inject.Provider<PlaybackStateHolder> playbackStateHolder, javax.inject.Provider<CastMessagingService> castMessagingService) {
    this.playbackStateHolder = playbackStateHolder;
    this.castMessagingService = castMessagingService;
  }

  @Override
  public CastPlayerStateForwarder get() {
    return newInstance(playbackStateHolder.get(), castMessagingService.get());
  }

  public static CastPlayerStateForwarderFactory create(javax.inject.Provider<PlaybackStateHolder> playbackStateHolder, javax.inject.Provider<CastMessagingService> castMessagingService) {
    return new CastPlayerStateForwarderFactory(playbackStateHolder, castMessagingService);
  }

  /**
   * State holder first, messaging service second.
   */
  public static CastPlayerStateForwarder newInstance(PlaybackStateHolder playbackStateHolder, CastMessagingService castMessagingService) {
    return new CastPlayerStateForwarder(playbackStateHolder, castMessagingService);
  }
}

package com.bitmovin.player.cast;

import com.bitmovin.player.state.PlaybackStateHolder;

/**
 * Builds a CastAvailableTracksForwarder from two held sources. Nothing is cached, so every get()
 * creates a new forwarder.
 */
public final class SubtitleStoreFactory implements eq.b_2<CastAvailableTracksForwarder> {
  private final pr.a_2<PlaybackStateHolder> sessionProvider;
  private final pr.a_2<CastMessagingService> configProvider;

  public SubtitleStoreFactory(pr.a_2<PlaybackStateHolder> provider, pr.a_2<CastMessagingService> provider2) {
    this.sessionProvider = provider;
    this.configProvider = provider2;
  }

  @Override
  public CastAvailableTracksForwarder get() {
    // Both values are fetched again on each call, in argument order.
    return newInstance(this.sessionProvider.get(), this.configProvider.get());
  }

  public static SubtitleStoreFactory create(pr.a_2<PlaybackStateHolder> provider, pr.a_2<CastMessagingService> provider2) {
    return new SubtitleStoreFactory(provider, provider2);
  }

  public static CastAvailableTracksForwarder newInstance(PlaybackStateHolder playbackStateHolder, CastMessagingService castMessagingService) {
    return new CastAvailableTracksForwarder(playbackStateHolder, castMessagingService);
  }
}

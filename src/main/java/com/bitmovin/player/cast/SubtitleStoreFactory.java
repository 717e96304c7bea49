/*
 * Dagger factory that creates a CastAvailableTracksForwarder from a PlaybackStateHolder and a
 * CastMessagingService. The constructor keeps both providers. Every get() resolves them in that
 * order and passes them to newInstance, producing a new forwarder each time.
 */
package com.bitmovin.player.cast;

import com.bitmovin.player.state.PlaybackStateHolder;

public final class SubtitleStoreFactory implements dagger.internal.Factory<CastAvailableTracksForwarder> {
  private final javax.inject.Provider<PlaybackStateHolder> sessionProvider;
  /**
   * configProvider is the source of the CastMessagingService, the second constructor argument.
   */
  private final javax.inject.Provider<CastMessagingService> configProvider;

  public SubtitleStoreFactory(javax.inject.Provider<PlaybackStateHolder> provider, javax.inject.Provider<CastMessagingService> provider2) {
    this.sessionProvider = provider;
    this.configProvider = provider2;
  }

  @Override
  public CastAvailableTracksForwarder get() {
    return newInstance(this.sessionProvider.get(), this.configProvider.get());
  }

  public static SubtitleStoreFactory create(javax.inject.Provider<PlaybackStateHolder> provider, javax.inject.Provider<CastMessagingService> provider2) {
    return new SubtitleStoreFactory(provider, provider2);
  }

  public static CastAvailableTracksForwarder newInstance(PlaybackStateHolder playbackStateHolder, CastMessagingService castMessagingService) {
    return new CastAvailableTracksForwarder(playbackStateHolder, castMessagingService);
  }
}

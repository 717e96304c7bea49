/*
 * Dagger factory creating a DefaultSubtitleMediaSourceFactory from a SourceErrorListener and the
 * PlayerEngine. get() pulls both providers on each call and passes them to newInstance, and create
 * builds the factory from providers.
 */
package com.bitmovin.player.mediasource;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.factory2.SourceErrorListener;

public final class TrackSelectorFactory implements dagger.internal.Factory<DefaultSubtitleMediaSourceFactory> {
  private final javax.inject.Provider<SourceErrorListener> playerProvider;
  private final javax.inject.Provider<PlayerEngine> rendererHolderProvider;

  public TrackSelectorFactory(javax.inject.Provider<SourceErrorListener> provider, javax.inject.Provider<PlayerEngine> provider2) {
    playerProvider = provider;
    rendererHolderProvider = provider2;
  }

  @Override
  public DefaultSubtitleMediaSourceFactory get() {
    // A new DefaultSubtitleMediaSourceFactory is built on every call; nothing is cached.
    return newInstance(playerProvider.get(), rendererHolderProvider.get());
  }

  public static TrackSelectorFactory create(javax.inject.Provider<SourceErrorListener> provider, javax.inject.Provider<PlayerEngine> provider2) {
    return new TrackSelectorFactory(provider, provider2);
  }

  public static DefaultSubtitleMediaSourceFactory newInstance(SourceErrorListener sourceErrorListener, PlayerEngine playerEngine) {
    return new DefaultSubtitleMediaSourceFactory(sourceErrorListener, playerEngine);
  }
}

package com.bitmovin.player.mediasource;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.factory2.SourceErrorListener;

/**
 * Produces a new DefaultSubtitleMediaSourceFactory on every get() call, built from a
 * SourceErrorListener and the PlayerEngine; no instance is kept.
 */
public final class TrackSelectorFactory implements eq.b_2<DefaultSubtitleMediaSourceFactory> {
  private final pr.a_2<SourceErrorListener> playerProvider;
  private final pr.a_2<PlayerEngine> rendererHolderProvider;

  public TrackSelectorFactory(pr.a_2<SourceErrorListener> provider, pr.a_2<PlayerEngine> provider2) {
    playerProvider = provider;
    rendererHolderProvider = provider2;
  }

  @Override
  public DefaultSubtitleMediaSourceFactory get() {
    return newInstance(playerProvider.get(), rendererHolderProvider.get());
  }

  public static TrackSelectorFactory create(pr.a_2<SourceErrorListener> provider, pr.a_2<PlayerEngine> provider2) {
    return new TrackSelectorFactory(provider, provider2);
  }

  public static DefaultSubtitleMediaSourceFactory newInstance(SourceErrorListener sourceErrorListener, PlayerEngine playerEngine) {
    return new DefaultSubtitleMediaSourceFactory(sourceErrorListener, playerEngine);
  }
}

package com.bitmovin.player.videoquality;

import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;
import com.bitmovin.player.events.SourceEventListener;

/**
 * Builds a new SelectedVideoQualityProcessor on every get(), resolving each dependency again
 * through its pr.a_2 handle.
 */
public final class SourceFactory implements eq.b_2<SelectedVideoQualityProcessor> {
  /**
   * The field names do not describe the held types. For example, playerProvider holds
   * ConfigStateHolder, so match fields by type and position.
   */
  private final pr.a_2<ConfigStateHolder> playerProvider;
  private final pr.a_2<SourceEventListener> sessionProvider;
  private final pr.a_2<com.bitmovin.player.trackselection.CodecTrackSelector> cacheProvider;
  private final pr.a_2<ScopeProvider> settingsProvider;

  public SourceFactory(pr.a_2<ConfigStateHolder> playerProvider,
      pr.a_2<SourceEventListener> sessionProvider,
      pr.a_2<com.bitmovin.player.trackselection.CodecTrackSelector> cacheProvider,
      pr.a_2<ScopeProvider> settingsProvider) {
    this.playerProvider = playerProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SelectedVideoQualityProcessor get() {
    // Java evaluates arguments left to right, so the four get() calls run in field order. A null
    // handle throws NullPointerException here, not at construction.
    return createInstance(playerProvider.get(), sessionProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static SourceFactory create(pr.a_2<ConfigStateHolder> playerProvider,
      pr.a_2<SourceEventListener> sessionProvider,
      pr.a_2<com.bitmovin.player.trackselection.CodecTrackSelector> cacheProvider,
      pr.a_2<ScopeProvider> settingsProvider) {
    return new SourceFactory(playerProvider, sessionProvider, cacheProvider, settingsProvider);
  }

  public static SelectedVideoQualityProcessor createInstance(ConfigStateHolder player,
      SourceEventListener session, com.bitmovin.player.trackselection.CodecTrackSelector cache,
      ScopeProvider settings) {
    return new SelectedVideoQualityProcessor(player, session, cache, settings);
  }
}

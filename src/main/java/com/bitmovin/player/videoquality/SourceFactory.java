/*
 * Creates SelectedVideoQualityProcessor instances for a Dagger graph. The constructor and the
 * static create store four handles. get() resolves them in field order, and createInstance
 * forwards the values in that order to the processor's constructor.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ScopeProvider;
import com.bitmovin.player.events.SourceEventListener;

/**
 * Builds a new SelectedVideoQualityProcessor on every get(), resolving each dependency again
 * through its javax.inject.Provider handle.
 */
public final class SourceFactory implements dagger.internal.Factory<SelectedVideoQualityProcessor> {
  /**
   * Yields the ConfigStateHolder passed first, as player; the field names in this class do not
   * follow the types they supply.
   */
  private final javax.inject.Provider<ConfigStateHolder> playerProvider;
  private final javax.inject.Provider<SourceEventListener> sessionProvider;
  /**
   * Yields the CodecTrackSelector from the trackselection package, passed third as cache.
   */
  private final javax.inject.Provider<com.bitmovin.player.trackselection.CodecTrackSelector> cacheProvider;
  private final javax.inject.Provider<ScopeProvider> settingsProvider;

  public SourceFactory(javax.inject.Provider<ConfigStateHolder> playerProvider,
      javax.inject.Provider<SourceEventListener> sessionProvider,
      javax.inject.Provider<com.bitmovin.player.trackselection.CodecTrackSelector> cacheProvider,
      javax.inject.Provider<ScopeProvider> settingsProvider) {
    this.playerProvider = playerProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SelectedVideoQualityProcessor get() {
    return createInstance(playerProvider.get(), sessionProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static SourceFactory create(javax.inject.Provider<ConfigStateHolder> playerProvider,
      javax.inject.Provider<SourceEventListener> sessionProvider,
      javax.inject.Provider<com.bitmovin.player.trackselection.CodecTrackSelector> cacheProvider,
      javax.inject.Provider<ScopeProvider> settingsProvider) {
    return new SourceFactory(playerProvider, sessionProvider, cacheProvider, settingsProvider);
  }

  /**
   * Takes the events package's SourceEventListener through the import, not the source package's
   * type that CorePlayerFactory asks for.
   */
  public static SelectedVideoQualityProcessor createInstance(ConfigStateHolder player,
      SourceEventListener session, com.bitmovin.player.trackselection.CodecTrackSelector cache,
      ScopeProvider settings) {
    return new SelectedVideoQualityProcessor(player, session, cache, settings);
  }
}

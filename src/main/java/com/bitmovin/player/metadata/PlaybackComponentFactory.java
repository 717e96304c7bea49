/*
 * Builds a DefaultMetadataService from a ScopeProvider, a PlaybackStateHolder, a
 * PlayerEventListener, a SourceRegistry and a PlayerEngine. The constructor or the static create
 * stores one javax.inject.Provider per dependency. get() resolves the handles in that order and
 * hands the values to the static createInstance, which passes them positionally to the
 * DefaultMetadataService constructor. Each get() builds a new service, and createInstance serves
 * callers that already hold the values.
 */
package com.bitmovin.player.metadata;

import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackComponentFactory implements dagger.internal.Factory<DefaultMetadataService> {
  private final javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider;
  private final javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider;
  private final javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider;
  private final javax.inject.Provider<com.bitmovin.player.core.SourceRegistry> sourceRegistryProvider;
  private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider;

  /**
   * Stores the handles only; nothing is resolved until get().
   */
  public PlaybackComponentFactory(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider,
      javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider,
      javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider,
      javax.inject.Provider<com.bitmovin.player.core.SourceRegistry> sourceRegistryProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider) {
    this.scopeProvider = scopeProvider;
    this.playbackStateHolderProvider = playbackStateHolderProvider;
    this.playerEventListenerProvider = playerEventListenerProvider;
    this.sourceRegistryProvider = sourceRegistryProvider;
    this.playerEngineProvider = playerEngineProvider;
  }

  @Override
  public DefaultMetadataService get() {
    // Left-to-right argument evaluation calls the providers in field order, and an exception from
    // any of them leaves no service built.
    return createInstance(scopeProvider.get(), playbackStateHolderProvider.get(), playerEventListenerProvider.get(), sourceRegistryProvider.get(), playerEngineProvider.get());
  }

  public static PlaybackComponentFactory create(
      javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider,
      javax.inject.Provider<com.bitmovin.player.state.PlaybackStateHolder> playbackStateHolderProvider,
      javax.inject.Provider<com.bitmovin.player.events.PlayerEventListener> playerEventListenerProvider,
      javax.inject.Provider<com.bitmovin.player.core.SourceRegistry> sourceRegistryProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider) {
    return new PlaybackComponentFactory(scopeProvider, playbackStateHolderProvider, playerEventListenerProvider, sourceRegistryProvider, playerEngineProvider);
  }

  /**
   * Parameter names here match their types, but the wiring is still positional, so the order must
   * track the DefaultMetadataService constructor.
   */
  public static DefaultMetadataService createInstance(ScopeProvider scopeProvider,
      com.bitmovin.player.state.PlaybackStateHolder playbackStateHolder,
      com.bitmovin.player.events.PlayerEventListener playerEventListener,
      com.bitmovin.player.core.SourceRegistry sourceRegistry,
      com.bitmovin.player.engine.PlayerEngine playerEngine) {
    return new DefaultMetadataService(scopeProvider, playbackStateHolder, playerEventListener, sourceRegistry, playerEngine);
  }
}

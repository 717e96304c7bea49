/*
 * Produces a ScteMetadataTranslator by constructing a DefaultScteMetadataTranslator from six
 * dependencies, with a String source id first. The constructor and the static create store one
 * javax.inject.Provider per dependency. get() resolves all six in field order and hands the values
 * to createInstance. get() and createInstance declare only the ScteMetadataTranslator type, and
 * the concrete class appears only inside createInstance.
 */
package com.bitmovin.player.metadata;

import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackStateFactory implements dagger.internal.Factory<ScteMetadataTranslator> {
  /**
   * get() reads this handle first. This factory takes the source id before the scope, the reverse
   * of PlaybackSessionFactory.
   */
  private final javax.inject.Provider<String> sourceIdProvider;
  private final javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider;
  private final javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider;
  private final javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> eventListenerProvider;
  private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider;
  /**
   * Supplies the scheduler typed with MetadataHolder that the translator receives last.
   */
  private final javax.inject.Provider<com.bitmovin.player.util.Scheduler<MetadataHolder>> schedulerProvider;

  public PlaybackStateFactory(javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider,
      javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> eventListenerProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider,
      javax.inject.Provider<com.bitmovin.player.util.Scheduler<MetadataHolder>> schedulerProvider) {
    this.sourceIdProvider = sourceIdProvider;
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.playerEngineProvider = playerEngineProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ScteMetadataTranslator get() {
    // Each call resolves every handle, so a provider that returns a new object each time gives
    // each translator its own instance of that dependency.
    return createInstance(sourceIdProvider.get(), scopeProvider.get(), configProvider.get(), eventListenerProvider.get(), playerEngineProvider.get(), schedulerProvider.get());
  }

  /**
   * Takes the same six handles in the same order as the constructor.
   */
  public static PlaybackStateFactory create(javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider,
      javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> eventListenerProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider,
      javax.inject.Provider<com.bitmovin.player.util.Scheduler<MetadataHolder>> schedulerProvider) {
    return new PlaybackStateFactory(sourceIdProvider, scopeProvider, configProvider, eventListenerProvider, playerEngineProvider, schedulerProvider);
  }

  /**
   * Wiring into DefaultScteMetadataTranslator is positional, with no null checks.
   */
  public static ScteMetadataTranslator createInstance(String sourceId, ScopeProvider scopeProvider,
      com.bitmovin.player.state.ConfigStateHolder configStateHolder,
      com.bitmovin.player.events.SourceEventListener sourceEventListener,
      com.bitmovin.player.engine.PlayerEngine playerEngine,
      com.bitmovin.player.util.Scheduler<MetadataHolder> scheduler) {
    return new DefaultScteMetadataTranslator(sourceId, scopeProvider, configStateHolder, sourceEventListener, playerEngine, scheduler);
  }
}

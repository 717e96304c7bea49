/*
 * Builds a DashEventStreamMetadataTranslator from six dependencies, one of them a plain String
 * source id obtained from a Provider<String>. Instances come from the constructor or the static
 * create, and both only store the handles. get() resolves the handles in field order and passes
 * the values to createInstance, which calls the translator's constructor in the same order. Every
 * get() produces a new translator.
 */
package com.bitmovin.player.metadata;

import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackSessionFactory implements dagger.internal.Factory<DashEventStreamMetadataTranslator> {
  private final javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider;
  /**
   * This handle is resolved on every get(), so each translator takes whatever id the handle
   * returns at that moment.
   */
  private final javax.inject.Provider<String> sourceIdProvider;
  private final javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider;
  private final javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> eventListenerProvider;
  private final javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider;
  /**
   * Supplies a Scheduler parameterised with MetadataHolder, the same type that
   * PlaybackStateFactory passes to its translator.
   */
  private final javax.inject.Provider<com.bitmovin.player.util.Scheduler<MetadataHolder>> schedulerProvider;

  public PlaybackSessionFactory(javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider,
      javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> eventListenerProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider,
      javax.inject.Provider<com.bitmovin.player.util.Scheduler<MetadataHolder>> schedulerProvider) {
    this.scopeProvider = scopeProvider;
    this.sourceIdProvider = sourceIdProvider;
    this.configProvider = configProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.playerEngineProvider = playerEngineProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DashEventStreamMetadataTranslator get() {
    return createInstance(scopeProvider.get(), sourceIdProvider.get(), configProvider.get(), eventListenerProvider.get(), playerEngineProvider.get(), schedulerProvider.get());
  }

  /**
   * Argument order is scope first, then source id. PlaybackStateFactory.create takes the source id
   * first, so the two cannot be called with the same argument list.
   */
  public static PlaybackSessionFactory create(
      javax.inject.Provider<com.bitmovin.player.util.ScopeProvider> scopeProvider,
      javax.inject.Provider<String> sourceIdProvider,
      javax.inject.Provider<com.bitmovin.player.state.ConfigStateHolder> configProvider,
      javax.inject.Provider<com.bitmovin.player.events.SourceEventListener> eventListenerProvider,
      javax.inject.Provider<com.bitmovin.player.engine.PlayerEngine> playerEngineProvider,
      javax.inject.Provider<com.bitmovin.player.util.Scheduler<MetadataHolder>> schedulerProvider) {
    return new PlaybackSessionFactory(scopeProvider, sourceIdProvider, configProvider, eventListenerProvider, playerEngineProvider, schedulerProvider);
  }

  /**
   * Passes the values through unchanged, and in order, to the DashEventStreamMetadataTranslator
   * constructor.
   */
  public static DashEventStreamMetadataTranslator createInstance(ScopeProvider scopeProvider,
      String sourceId,
      com.bitmovin.player.state.ConfigStateHolder configStateHolder,
      com.bitmovin.player.events.SourceEventListener sourceEventListener,
      com.bitmovin.player.engine.PlayerEngine playerEngine,
      com.bitmovin.player.util.Scheduler<MetadataHolder> scheduler) {
    return new DashEventStreamMetadataTranslator(scopeProvider, sourceId, configStateHolder, sourceEventListener, playerEngine, scheduler);
  }
}

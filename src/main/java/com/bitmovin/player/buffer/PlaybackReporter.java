/*
 * Dagger factory that assembles a DefaultBufferRangeUpdateService from seven dependencies: a
 * source id string, config state, a scope provider, a BufferPositionTranslator, the player engine,
 * a source event listener and a component factory. get() resolves all seven providers on each call
 * and forwards them to newInstance, which always constructs a new service. Each call therefore
 * yields a separate instance bound to whatever source id the string provider supplies at that
 * moment.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ComponentFactory;
import com.bitmovin.player.util.ScopeProvider;

public final class PlaybackReporter implements dagger.internal.Factory<DefaultBufferRangeUpdateService> {
  /**
   * The source id arrives through a Provider<String>, so the binding that supplies it decides
   * which source each built service reports on.
   */
  private final javax.inject.Provider<String> sourceId;
  private final javax.inject.Provider<ConfigStateHolder> configStateHolder;
  private final javax.inject.Provider<ScopeProvider> scopeProvider;
  private final javax.inject.Provider<BufferPositionTranslator> bufferPositionTranslator;
  private final javax.inject.Provider<PlayerEngine> playerEngine;
  private final javax.inject.Provider<SourceEventListener> sourceEventListener;
  private final javax.inject.Provider<ComponentFactory> componentFactory;

  public PlaybackReporter(javax.inject.Provider<String> sourceId, javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<BufferPositionTranslator> bufferPositionTranslator, javax.inject.Provider<PlayerEngine> playerEngine, javax.inject.Provider<SourceEventListener> sourceEventListener, javax.inject.Provider<ComponentFactory> componentFactory) {
    this.sourceId = sourceId;
    this.configStateHolder = configStateHolder;
    this.scopeProvider = scopeProvider;
    this.bufferPositionTranslator = bufferPositionTranslator;
    this.playerEngine = playerEngine;
    this.sourceEventListener = sourceEventListener;
    this.componentFactory = componentFactory;
  }

  @Override
  public DefaultBufferRangeUpdateService get() {
    // Each provider is called once per get(), in the order listed, before the service is
    // constructed.
    return newInstance(sourceId.get(), configStateHolder.get(), scopeProvider.get(), bufferPositionTranslator.get(), playerEngine.get(), sourceEventListener.get(), componentFactory.get());
  }

  public static PlaybackReporter create(javax.inject.Provider<String> sourceId, javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<ScopeProvider> scopeProvider, javax.inject.Provider<BufferPositionTranslator> bufferPositionTranslator, javax.inject.Provider<PlayerEngine> playerEngine, javax.inject.Provider<SourceEventListener> sourceEventListener, javax.inject.Provider<ComponentFactory> componentFactory) {
    return new PlaybackReporter(sourceId, configStateHolder, scopeProvider, bufferPositionTranslator, playerEngine, sourceEventListener, componentFactory);
  }

  /**
   * The positional parameters provider through provider6 follow the same order as the fields:
   * config, scope, translator, engine, listener, component factory.
   */
  public static DefaultBufferRangeUpdateService newInstance(String sourceId, ConfigStateHolder provider, ScopeProvider provider2, BufferPositionTranslator provider3, PlayerEngine provider4, SourceEventListener provider5, ComponentFactory provider6) {
    return new DefaultBufferRangeUpdateService(sourceId, provider, provider2, provider3, provider4, provider5, provider6);
  }
}

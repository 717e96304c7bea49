package com.bitmovin.player.buffer;

import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.SourceEventListener;
import com.bitmovin.player.state.ConfigStateHolder;
import com.bitmovin.player.util.ComponentFactory;
import com.bitmovin.player.util.ScopeProvider;

/**
 * Assembles a DefaultBufferRangeUpdateService from seven providers; each get() resolves all of
 * them and builds a fresh instance.
 */
public final class PlaybackReporter implements eq.b_2<DefaultBufferRangeUpdateService> {
  private final pr.a_2<String> sourceId;
  private final pr.a_2<ConfigStateHolder> configStateHolder;
  private final pr.a_2<ScopeProvider> scopeProvider;
  private final pr.a_2<BufferPositionTranslator> bufferPositionTranslator;
  private final pr.a_2<PlayerEngine> playerEngine;
  private final pr.a_2<SourceEventListener> sourceEventListener;
  private final pr.a_2<ComponentFactory> componentFactory;

  public PlaybackReporter(pr.a_2<String> sourceId, pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<ScopeProvider> scopeProvider, pr.a_2<BufferPositionTranslator> bufferPositionTranslator, pr.a_2<PlayerEngine> playerEngine, pr.a_2<SourceEventListener> sourceEventListener, pr.a_2<ComponentFactory> componentFactory) {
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
    return newInstance(sourceId.get(), configStateHolder.get(), scopeProvider.get(), bufferPositionTranslator.get(), playerEngine.get(), sourceEventListener.get(), componentFactory.get());
  }

  /**
   * Only stores the providers; none is resolved until get() is called.
   */
  public static PlaybackReporter create(pr.a_2<String> sourceId, pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<ScopeProvider> scopeProvider, pr.a_2<BufferPositionTranslator> bufferPositionTranslator, pr.a_2<PlayerEngine> playerEngine, pr.a_2<SourceEventListener> sourceEventListener, pr.a_2<ComponentFactory> componentFactory) {
    return new PlaybackReporter(sourceId, configStateHolder, scopeProvider, bufferPositionTranslator, playerEngine, sourceEventListener, componentFactory);
  }

  /**
   * provider through provider6 are ConfigStateHolder, ScopeProvider, BufferPositionTranslator,
   * PlayerEngine, SourceEventListener and ComponentFactory, in that order; the types all differ,
   * so a swap fails to compile.
   */
  public static DefaultBufferRangeUpdateService newInstance(String sourceId, ConfigStateHolder provider, ScopeProvider provider2, BufferPositionTranslator provider3, PlayerEngine provider4, SourceEventListener provider5, ComponentFactory provider6) {
    return new DefaultBufferRangeUpdateService(sourceId, provider, provider2, provider3, provider4, provider5, provider6);
  }
}

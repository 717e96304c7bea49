package com.bitmovin.player.buffer;

import com.bitmovin.player.source.CompositeLoaderFactory;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Produces a new DefaultSourceBufferPositionTranslator on every get(), bound to the source id
 * resolved at that moment.
 */
public final class ThroughputEstimator implements eq.b_2<DefaultSourceBufferPositionTranslator> {
  private final pr.a_2<String> sourceId;
  private final pr.a_2<ConfigStateHolder> configStateHolder;
  private final pr.a_2<CompositeLoaderFactory> compositeLoaderFactory;

  public ThroughputEstimator(pr.a_2<String> sourceId, pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<CompositeLoaderFactory> compositeLoaderFactory) {
    this.sourceId = sourceId;
    this.configStateHolder = configStateHolder;
    this.compositeLoaderFactory = compositeLoaderFactory;
  }

  @Override
  public DefaultSourceBufferPositionTranslator get() {
    return newInstance(sourceId.get(), configStateHolder.get(), compositeLoaderFactory.get());
  }

  public static ThroughputEstimator create(pr.a_2<String> sourceId, pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<CompositeLoaderFactory> compositeLoaderFactory) {
    return new ThroughputEstimator(sourceId, configStateHolder, compositeLoaderFactory);
  }

  /**
   * provider is the ConfigStateHolder and provider2 the CompositeLoaderFactory; order must match
   * the constructor.
   */
  public static DefaultSourceBufferPositionTranslator newInstance(String sourceId, ConfigStateHolder provider, CompositeLoaderFactory provider2) {
    return new DefaultSourceBufferPositionTranslator(sourceId, provider, provider2);
  }
}

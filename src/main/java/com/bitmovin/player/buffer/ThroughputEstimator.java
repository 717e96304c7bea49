/*
 * Dagger factory producing a DefaultSourceBufferPositionTranslator for one source, built from a
 * source id, config state and a CompositeLoaderFactory. Each get() resolves the three providers
 * and passes them in that order to newInstance, which always constructs a new translator.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.source.CompositeLoaderFactory;
import com.bitmovin.player.state.ConfigStateHolder;

public final class ThroughputEstimator implements dagger.internal.Factory<DefaultSourceBufferPositionTranslator> {
  /**
   * The source id comes from a string provider, so each translator is tied to whichever source id
   * the binding supplies.
   */
  private final javax.inject.Provider<String> sourceId;
  private final javax.inject.Provider<ConfigStateHolder> configStateHolder;
  private final javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactory;

  public ThroughputEstimator(javax.inject.Provider<String> sourceId, javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactory) {
    this.sourceId = sourceId;
    this.configStateHolder = configStateHolder;
    this.compositeLoaderFactory = compositeLoaderFactory;
  }

  @Override
  public DefaultSourceBufferPositionTranslator get() {
    return newInstance(sourceId.get(), configStateHolder.get(), compositeLoaderFactory.get());
  }

  public static ThroughputEstimator create(javax.inject.Provider<String> sourceId, javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<CompositeLoaderFactory> compositeLoaderFactory) {
    return new ThroughputEstimator(sourceId, configStateHolder, compositeLoaderFactory);
  }

  /**
   * Parameters map positionally onto the translator constructor: id, config, loader factory.
   */
  public static DefaultSourceBufferPositionTranslator newInstance(String sourceId, ConfigStateHolder provider, CompositeLoaderFactory provider2) {
    return new DefaultSourceBufferPositionTranslator(sourceId, provider, provider2);
  }
}

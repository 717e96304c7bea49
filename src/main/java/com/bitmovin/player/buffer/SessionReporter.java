/*
 * Dagger factory producing a LocalBufferLevelProvider bound to one source id, the config state and
 * a configurable load control. get() resolves all three providers per call, and newInstance always
 * constructs a new provider.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.engine.ConfigurableLoadControl;
import com.bitmovin.player.state.ConfigStateHolder;

public final class SessionReporter implements dagger.internal.Factory<LocalBufferLevelProvider> {
  /**
   * The source id is injected as a plain string provider; the built provider keeps whatever id
   * that provider returns when get() runs.
   */
  private final javax.inject.Provider<String> sourceId;
  private final javax.inject.Provider<ConfigStateHolder> configStateHolder;
  private final javax.inject.Provider<ConfigurableLoadControl> loadControl;

  public SessionReporter(javax.inject.Provider<String> sourceId, javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<ConfigurableLoadControl> loadControl) {
    this.sourceId = sourceId;
    this.configStateHolder = configStateHolder;
    this.loadControl = loadControl;
  }

  @Override
  public LocalBufferLevelProvider get() {
    return newInstance(sourceId.get(), configStateHolder.get(), loadControl.get());
  }

  public static SessionReporter create(javax.inject.Provider<String> sourceId, javax.inject.Provider<ConfigStateHolder> configStateHolder, javax.inject.Provider<ConfigurableLoadControl> loadControl) {
    return new SessionReporter(sourceId, configStateHolder, loadControl);
  }

  /**
   * Order is source id, config, load control, as the LocalBufferLevelProvider constructor takes
   * them.
   */
  public static LocalBufferLevelProvider newInstance(String sourceId, ConfigStateHolder provider, ConfigurableLoadControl provider2) {
    return new LocalBufferLevelProvider(sourceId, provider, provider2);
  }
}

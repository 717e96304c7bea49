package com.bitmovin.player.buffer;

import com.bitmovin.player.engine.ConfigurableLoadControl;
import com.bitmovin.player.state.ConfigStateHolder;

/**
 * Builds a LocalBufferLevelProvider for the resolved source id; every get() constructs a new
 * instance.
 */
public final class SessionReporter implements eq.b_2<LocalBufferLevelProvider> {
  private final pr.a_2<String> sourceId;
  private final pr.a_2<ConfigStateHolder> configStateHolder;
  private final pr.a_2<ConfigurableLoadControl> loadControl;

  public SessionReporter(pr.a_2<String> sourceId, pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<ConfigurableLoadControl> loadControl) {
    this.sourceId = sourceId;
    this.configStateHolder = configStateHolder;
    this.loadControl = loadControl;
  }

  @Override
  public LocalBufferLevelProvider get() {
    return newInstance(sourceId.get(), configStateHolder.get(), loadControl.get());
  }

  public static SessionReporter create(pr.a_2<String> sourceId, pr.a_2<ConfigStateHolder> configStateHolder, pr.a_2<ConfigurableLoadControl> loadControl) {
    return new SessionReporter(sourceId, configStateHolder, loadControl);
  }

  /**
   * Argument order must match LocalBufferLevelProvider: source id, config state, then load
   * control.
   */
  public static LocalBufferLevelProvider newInstance(String sourceId, ConfigStateHolder provider, ConfigurableLoadControl provider2) {
    return new LocalBufferLevelProvider(sourceId, provider, provider2);
  }
}

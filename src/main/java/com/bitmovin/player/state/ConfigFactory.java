package com.bitmovin.player.state;

/**
 * Builds a new SourceStore from the provider's string each time get is called.
 */
public final class ConfigFactory implements eq.b_2<SourceStore> {
  private final pr.a_2<String> valueProvider;

  public ConfigFactory(pr.a_2<String> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public SourceStore get() {
    return createInstance(valueProvider.get());
  }

  public static ConfigFactory create(pr.a_2<String> valueProvider) {
    return new ConfigFactory(valueProvider);
  }

  public static SourceStore createInstance(String value) {
    return new SourceStore(value);
  }
}

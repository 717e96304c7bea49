/*
 * Dagger factory that makes a new SourceStore from a single String provider.
 */
package com.bitmovin.player.state;

public final class ConfigFactory implements dagger.internal.Factory<SourceStore> {
  private final javax.inject.Provider<String> valueProvider;

  public ConfigFactory(javax.inject.Provider<String> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public SourceStore get() {
    // The string is read from its provider on every call, not once at construction.
    return createInstance(valueProvider.get());
  }

  public static ConfigFactory create(javax.inject.Provider<String> valueProvider) {
    return new ConfigFactory(valueProvider);
  }

  public static SourceStore createInstance(String value) {
    return new SourceStore(value);
  }
}

/*
 * Dagger factory that builds a SourceStateStore from a playback state holder and a SourceStore,
 * both read from providers.
 */
package com.bitmovin.player.state;

public final class SessionFactory implements dagger.internal.Factory<SourceStateStore> {
  private final javax.inject.Provider<PlaybackStateHolder> stateProvider;
  private final javax.inject.Provider<SourceStore> configProvider;

  public SessionFactory(javax.inject.Provider<PlaybackStateHolder> stateProvider,
      javax.inject.Provider<SourceStore> configProvider) {
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SourceStateStore get() {
    // Both providers are asked on every call, so each store is new, while its two arguments are
    // shared only if their providers are scoped.
    return createInstance(stateProvider.get(), configProvider.get());
  }

  public static SessionFactory create(javax.inject.Provider<PlaybackStateHolder> stateProvider,
      javax.inject.Provider<SourceStore> configProvider) {
    return new SessionFactory(stateProvider, configProvider);
  }

  public static SourceStateStore createInstance(PlaybackStateHolder state, SourceStore store) {
    return new SourceStateStore(state, store);
  }
}

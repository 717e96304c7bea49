package com.bitmovin.player.state;

/**
 * Each get resolves both providers and returns a new SourceStateStore. createInstance builds one
 * from values that are already resolved.
 */
public final class SessionFactory implements eq.b_2<SourceStateStore> {
  private final pr.a_2<PlaybackStateHolder> stateProvider;
  private final pr.a_2<SourceStore> configProvider;

  public SessionFactory(pr.a_2<PlaybackStateHolder> stateProvider,
      pr.a_2<SourceStore> configProvider) {
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SourceStateStore get() {
    return createInstance(stateProvider.get(), configProvider.get());
  }

  public static SessionFactory create(pr.a_2<PlaybackStateHolder> stateProvider,
      pr.a_2<SourceStore> configProvider) {
    return new SessionFactory(stateProvider, configProvider);
  }

  public static SourceStateStore createInstance(PlaybackStateHolder state, SourceStore store) {
    return new SourceStateStore(state, store);
  }
}

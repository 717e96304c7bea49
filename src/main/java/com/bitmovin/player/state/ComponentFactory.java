package com.bitmovin.player.state;

/**
 * Providers are read on each get, not at construction, so each call builds a new PlayerStateStore.
 * createInstance skips the providers.
 */
public final class ComponentFactory implements eq.b_2<PlayerStateStore> {
  private final pr.a_2<ComponentRegistry> storeProvider;
  private final pr.a_2<NetworkCapabilities2> stateProvider;

  public ComponentFactory(pr.a_2<ComponentRegistry> storeProvider,
      pr.a_2<NetworkCapabilities2> stateProvider) {
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PlayerStateStore get() {
    return createInstance(storeProvider.get(), stateProvider.get());
  }

  public static ComponentFactory create(pr.a_2<ComponentRegistry> storeProvider,
      pr.a_2<NetworkCapabilities2> stateProvider) {
    return new ComponentFactory(storeProvider, stateProvider);
  }

  public static PlayerStateStore createInstance(ComponentRegistry store,
      NetworkCapabilities2 initialCapabilities) {
    return new PlayerStateStore(store, initialCapabilities);
  }
}

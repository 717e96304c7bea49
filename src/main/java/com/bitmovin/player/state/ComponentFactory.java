/*
 * Dagger factory that builds a new PlayerStateStore on every get. It builds each store from a
 * registry and an initial NetworkCapabilities2 value, both pulled fresh from their providers.
 */
package com.bitmovin.player.state;

public final class ComponentFactory implements dagger.internal.Factory<PlayerStateStore> {
  private final javax.inject.Provider<ComponentRegistry> storeProvider;
  private final javax.inject.Provider<NetworkCapabilities2> stateProvider;

  public ComponentFactory(javax.inject.Provider<ComponentRegistry> storeProvider,
      javax.inject.Provider<NetworkCapabilities2> stateProvider) {
    this.storeProvider = storeProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PlayerStateStore get() {
    // Both providers are asked again on each call and nothing is cached here, so shared arguments
    // depend only on how the providers are scoped.
    return createInstance(storeProvider.get(), stateProvider.get());
  }

  public static ComponentFactory create(javax.inject.Provider<ComponentRegistry> storeProvider,
      javax.inject.Provider<NetworkCapabilities2> stateProvider) {
    return new ComponentFactory(storeProvider, stateProvider);
  }

  public static PlayerStateStore createInstance(ComponentRegistry store,
      NetworkCapabilities2 initialCapabilities) {
    return new PlayerStateStore(store, initialCapabilities);
  }
}

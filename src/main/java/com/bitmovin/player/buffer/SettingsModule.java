/*
 * Dagger factory producing a StoreBackedBufferApi over a ComponentStore; get() resolves the store
 * provider, and newInstance always constructs a new api object around it.
 */
package com.bitmovin.player.buffer;

import com.bitmovin.player.state.ComponentStore;

public final class SettingsModule implements dagger.internal.Factory<StoreBackedBufferApi> {
  private final javax.inject.Provider<ComponentStore> componentStore;

  public SettingsModule(javax.inject.Provider<ComponentStore> componentStore) {
    this.componentStore = componentStore;
  }

  @Override
  public StoreBackedBufferApi get() {
    return newInstance(componentStore.get());
  }

  public static SettingsModule create(javax.inject.Provider<ComponentStore> componentStore) {
    return new SettingsModule(componentStore);
  }

  /**
   * Direct construction path for callers already holding a store.
   */
  public static StoreBackedBufferApi newInstance(ComponentStore store) {
    return new StoreBackedBufferApi(store);
  }
}

package com.bitmovin.player.buffer;

import com.bitmovin.player.state.ComponentStore;

/**
 * Each get() wraps the resolved ComponentStore in a new StoreBackedBufferApi.
 */
public final class SettingsModule implements eq.b_2<StoreBackedBufferApi> {
  private final pr.a_2<ComponentStore> componentStore;

  public SettingsModule(pr.a_2<ComponentStore> componentStore) {
    this.componentStore = componentStore;
  }

  @Override
  public StoreBackedBufferApi get() {
    return newInstance(componentStore.get());
  }

  public static SettingsModule create(pr.a_2<ComponentStore> componentStore) {
    return new SettingsModule(componentStore);
  }

  public static StoreBackedBufferApi newInstance(ComponentStore store) {
    return new StoreBackedBufferApi(store);
  }
}

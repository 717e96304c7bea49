/*
 * Fills the event bus field of a BroadcastTabsAdapterDelegate, asking the provider kept from
 * construction for a value on every injectMembers call.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BroadcastTabsAdapterDelegate_MembersInjector implements MembersInjector<BroadcastTabsAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public BroadcastTabsAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<BroadcastTabsAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new BroadcastTabsAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(BroadcastTabsAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
  }

  /**
   * Public and static so the field can be set directly without an injector instance; the value is
   * stored as given.
   */
  public static void inject_bus(BroadcastTabsAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

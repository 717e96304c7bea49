/*
 * Assigns the event bus to the _bus field of a DashboardSearchButtonAdapterDelegate and serves as
 * the Dagger MembersInjector for that type.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DashboardSearchButtonAdapterDelegate_MembersInjector implements
    MembersInjector<DashboardSearchButtonAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public DashboardSearchButtonAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<DashboardSearchButtonAdapterDelegate> create(Provider<EventBus> _busProvider) {
    return new DashboardSearchButtonAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(DashboardSearchButtonAdapterDelegate instance) {
    // get() is called on the provider at every injection, so whether delegates share one bus
    // depends on the provider's scope. The static inject_bus below does the same assignment for a
    // bus obtained elsewhere.
    inject_bus(instance, _busProvider.get());
  }
  
  public static void inject_bus(DashboardSearchButtonAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}

/*
 * Assigns the event bus to the _bus field of a DashboardSocialButtonsAdapterDelegate and serves as
 * its Dagger MembersInjector.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DashboardSocialButtonsAdapterDelegate_MembersInjector implements
    MembersInjector<DashboardSocialButtonsAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public DashboardSocialButtonsAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<DashboardSocialButtonsAdapterDelegate> create(Provider<EventBus> _busProvider) {
    return new DashboardSocialButtonsAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(DashboardSocialButtonsAdapterDelegate instance) {
    // The provider is looked up once per injected instance. The static inject_bus performs the
    // same field write when the caller already holds a bus.
    inject_bus(instance, _busProvider.get());
  }
  
  public static void inject_bus(DashboardSocialButtonsAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}

/*
 * Sets the bus field of a DniSearchResultItemAdapterDelegate and implements Dagger's
 * MembersInjector for that type.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DniSearchResultItemAdapterDelegate_MembersInjector
    implements MembersInjector<DniSearchResultItemAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  public DniSearchResultItemAdapterDelegate_MembersInjector(Provider<EventBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DniSearchResultItemAdapterDelegate> create(
      Provider<EventBus> busProvider) {
    return new DniSearchResultItemAdapterDelegate_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DniSearchResultItemAdapterDelegate instance) {
    // Each injection takes one value from busProvider and passes it to injectBus. A caller that
    // already holds a bus can also call injectBus directly to set the field without a provider.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(
      DniSearchResultItemAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}

/*
 * Puts the event bus into the _bus field of a LinkToSectionAdapterDelegate through Dagger's
 * MembersInjector.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LinkToSectionAdapterDelegate_MembersInjector implements
	MembersInjector<LinkToSectionAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public LinkToSectionAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<LinkToSectionAdapterDelegate> create(Provider<EventBus> _busProvider) {
    return new LinkToSectionAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(LinkToSectionAdapterDelegate instance) {
    // busProvider is read once per instance. inject_bus can also be called directly with a bus the
    // caller already has, skipping the provider.
    inject_bus(instance, _busProvider.get());
  }
  
  public static void inject_bus(LinkToSectionAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}

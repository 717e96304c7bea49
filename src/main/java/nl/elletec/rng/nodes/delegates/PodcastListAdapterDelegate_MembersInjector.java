/*
 * Sets a PodcastListAdapterDelegate's _bus field from a Dagger provider. create or the constructor
 * stores the provider, and injectMembers draws one bus per call and assigns it through the static
 * inject_bus.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PodcastListAdapterDelegate_MembersInjector implements MembersInjector<PodcastListAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public PodcastListAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<PodcastListAdapterDelegate> create(Provider<EventBus> _busProvider) {
    return new PodcastListAdapterDelegate_MembersInjector(_busProvider);
  }

  @Override
  public void injectMembers(PodcastListAdapterDelegate instance) {
    // Replaces any bus already on the instance.
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(PodcastListAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

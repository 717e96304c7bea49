/*
 * Injects Picasso and the event bus into the _picasso and _bus fields of an
 * EventHeaderAdapterDelegate as its Dagger MembersInjector. injectMembers takes one value from
 * each provider and hands it to the static setter for that field.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventHeaderAdapterDelegate_MembersInjector implements
	MembersInjector<EventHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public EventHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<EventHeaderAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new EventHeaderAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(EventHeaderAdapterDelegate instance) {
    // Picasso is assigned first and then the bus. Each setter touches only its own field, so the
    // order carries no dependency, and both providers are queried on every injection.
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
  }
  
  public static void inject_picasso(EventHeaderAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }

  public static void inject_bus(EventHeaderAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}

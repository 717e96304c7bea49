/*
 * Injects Picasso and the event bus into the _picasso and _bus fields of a
 * LiveStreamingHeaderAdapterDelegate as its Dagger MembersInjector. injectMembers draws one value
 * from each provider and passes it to the static setter for that field.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveStreamingHeaderAdapterDelegate_MembersInjector implements
	MembersInjector<LiveStreamingHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public LiveStreamingHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<LiveStreamingHeaderAdapterDelegate> create(Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new LiveStreamingHeaderAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(LiveStreamingHeaderAdapterDelegate instance) {
    // Picasso is set before the bus. Neither setter reads the other field, so the order has no
    // effect, and each call draws fresh values from both providers.
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
  }
  
  public static void inject_picasso(LiveStreamingHeaderAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }

  public static void inject_bus(LiveStreamingHeaderAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}

/*
 * Fills the _bus and _picasso fields of a YoutubeAdapterDelegate. The providers given to the
 * constructor or create() are read on each injectMembers call, bus first. Their values go to the
 * static setters, which assign the fields without checks.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class YoutubeAdapterDelegate_MembersInjector implements MembersInjector<YoutubeAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public YoutubeAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<YoutubeAdapterDelegate> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    return new YoutubeAdapterDelegate_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(YoutubeAdapterDelegate instance) {
    // A provider that throws stops injection here; if the bus provider fails, _picasso is not set
    // either.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_bus(YoutubeAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(YoutubeAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}

/*
 * Fills in the EventBus and Picasso fields of a PodcastListAdapter. Each injectMembers call takes
 * one value from each provider, bus first. The bus is stored in the adapter's navigator field and
 * Picasso in _picasso, and each static helper can also set its field alone.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PodcastListAdapter_MembersInjector implements MembersInjector<PodcastListAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public PodcastListAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<PodcastListAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    return new PodcastListAdapter_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(PodcastListAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * The bus lands in navigator, so this helper and the adapter's field name must change together.
   */
  public static void inject_bus(PodcastListAdapter instance, EventBus _bus) {
    instance.navigator = _bus;
  }

  public static void inject_picasso(PodcastListAdapter instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}

/*
 * Fills in the EventBus and Picasso fields of a RatingProsConsAdapter, bus first. Each
 * injectMembers call takes one value from each provider.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RatingProsConsAdapter_MembersInjector implements MembersInjector<RatingProsConsAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  public RatingProsConsAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<RatingProsConsAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider) {
    return new RatingProsConsAdapter_MembersInjector(_busProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(RatingProsConsAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * The bus is stored as the adapter's listener field and Picasso as imageLoader, so these helpers
   * break if those fields are renamed or retyped.
   */
  public static void inject_bus(RatingProsConsAdapter instance, EventBus _bus) {
    instance.listener = _bus;
  }

  public static void inject_picasso(RatingProsConsAdapter instance, Picasso _picasso) {
    instance.imageLoader = _picasso;
  }
}

/*
 * Injects a BundleItemBigAdapterDelegate by fetching an image loader and an event bus from its two
 * providers. It writes them through the setters of BundleItemBaseAdapterDelegate_MembersInjector,
 * which take this type because it is a BundleItemBaseAdapterDelegate.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BundleItemBigAdapterDelegate_MembersInjector implements MembersInjector<BundleItemBigAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public BundleItemBigAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<BundleItemBigAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new BundleItemBigAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(BundleItemBigAdapterDelegate instance) {
    // Picasso is fetched and set before the bus is fetched, so an exception from the bus provider
    // leaves only the image loader assigned.
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
  }
}

/*
 * Fills the image loader and event bus fields of BundleItemBaseAdapterDelegate from two providers
 * held since construction. The injectors for BundleItemBigAdapterDelegate and
 * BundleItemSmallAdapterDelegate call its public static setters, which accept those types because
 * they are BundleItemBaseAdapterDelegate subtypes. Those delegates therefore get both fields
 * through this class.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BundleItemBaseAdapterDelegate_MembersInjector implements MembersInjector<BundleItemBaseAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public BundleItemBaseAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<BundleItemBaseAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    return new BundleItemBaseAdapterDelegate_MembersInjector(_picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(BundleItemBaseAdapterDelegate instance) {
    BundleItemBaseAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    BundleItemBaseAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
  }

  /**
   * Assigns the field directly with no check, so whatever the provider returned, null included, is
   * stored as is.
   */
  public static void inject_picasso(BundleItemBaseAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(BundleItemBaseAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

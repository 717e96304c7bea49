/*
 * Supplies a BundleHeaderAdapterDelegate with an image loader, an event bus and a subscription
 * manager. The three providers are stored at construction. Each injectMembers call fetches one
 * value from each provider and passes it to the matching public static setter, which writes the
 * field directly. The setters can also be called on their own to set a single field.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public final class BundleHeaderAdapterDelegate_MembersInjector implements MembersInjector<BundleHeaderAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * Yields the SubscriptionManager that is written into the _followService field.
   */
  private final Provider<SubscriptionManager> _followServiceProvider;

  public BundleHeaderAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<SubscriptionManager> _followServiceProvider) {
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
  }

  public static MembersInjector<BundleHeaderAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider,
      Provider<SubscriptionManager> _followServiceProvider) {
    return new BundleHeaderAdapterDelegate_MembersInjector(_picassoProvider, _busProvider, _followServiceProvider);
  }

  @Override
  public void injectMembers(BundleHeaderAdapterDelegate instance) {
    // Values are fetched in the order picasso, bus, subscription manager, each right before its
    // setter, so an exception from a later provider leaves the earlier fields already set.
    BundleHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    BundleHeaderAdapterDelegate_MembersInjector.inject_followService(instance, _followServiceProvider.get());
  }

  public static void inject_picasso(BundleHeaderAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(BundleHeaderAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_followService(BundleHeaderAdapterDelegate instance,
      SubscriptionManager _followService) {
    instance._followService = _followService;
  }
}

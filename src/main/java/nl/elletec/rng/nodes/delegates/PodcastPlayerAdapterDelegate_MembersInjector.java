/*
 * Fills a PodcastPlayerAdapterDelegate's Picasso, SubscriptionManager and event bus fields from
 * three Dagger providers. create forwards the providers unchanged to the constructor.
 * injectMembers draws one value from each provider and assigns it through a matching public static
 * setter, which writes the delegate's field directly.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public final class PodcastPlayerAdapterDelegate_MembersInjector implements MembersInjector<PodcastPlayerAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  /**
   * Named for a follow service, but it provides a SubscriptionManager, stored in the delegate's
   * _followService field.
   */
  private final Provider<SubscriptionManager> _followServiceProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * The parameter order is Picasso, SubscriptionManager, EventBus, and create takes the same order.
   * Because the types differ, swapped arguments fail to compile instead of injecting the wrong
   * value.
   */
  public PodcastPlayerAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<SubscriptionManager> _followServiceProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._followServiceProvider = _followServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<PodcastPlayerAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<SubscriptionManager> _followServiceProvider,
      Provider<EventBus> _busProvider) {
    return new PodcastPlayerAdapterDelegate_MembersInjector(_picassoProvider, _followServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(PodcastPlayerAdapterDelegate instance) {
    // Fields are set in the order Picasso, subscription manager, bus. A throwing get() leaves the
    // later fields unset.
    inject_picasso(instance, _picassoProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_picasso(PodcastPlayerAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  /**
   * The parameter type is SubscriptionManager, so only that type can reach _followService.
   */
  public static void inject_followService(PodcastPlayerAdapterDelegate instance,
      SubscriptionManager _followService) {
    instance._followService = _followService;
  }

  public static void inject_bus(PodcastPlayerAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

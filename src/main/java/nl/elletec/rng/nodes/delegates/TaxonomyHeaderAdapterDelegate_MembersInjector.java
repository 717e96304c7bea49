/*
 * Fills three fields of a TaxonomyHeaderAdapterDelegate: a SubscriptionManager into
 * _followService, a Picasso into _picasso and an EventBus into _bus. The three providers are kept
 * from the constructor or create(), in that same order. injectMembers reads each provider once and
 * passes the result to its static setter. Each setter is a plain field write, so the values land
 * exactly as the providers return them.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public final class TaxonomyHeaderAdapterDelegate_MembersInjector implements MembersInjector<TaxonomyHeaderAdapterDelegate> {
  private final Provider<SubscriptionManager> _followServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * Parameter order matches create(), and each provider has a different type, so swapping two of
   * them fails to compile.
   */
  public TaxonomyHeaderAdapterDelegate_MembersInjector(
      Provider<SubscriptionManager> _followServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    this._followServiceProvider = _followServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<TaxonomyHeaderAdapterDelegate> create(
      Provider<SubscriptionManager> _followServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    return new TaxonomyHeaderAdapterDelegate_MembersInjector(_followServiceProvider, _picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(TaxonomyHeaderAdapterDelegate instance) {
    // The order is subscription manager, Picasso, then bus; a provider that throws stops injection
    // and leaves the later fields unset.
    inject_followService(instance, _followServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_followService(TaxonomyHeaderAdapterDelegate instance,
      SubscriptionManager _followService) {
    instance._followService = _followService;
  }

  public static void inject_picasso(TaxonomyHeaderAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(TaxonomyHeaderAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

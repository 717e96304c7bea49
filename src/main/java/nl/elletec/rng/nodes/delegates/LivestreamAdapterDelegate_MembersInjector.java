/*
 * Fills the three @Inject fields of LivestreamAdapterDelegate (_bus, _followService holding a
 * SubscriptionManager, and _picasso) as its Dagger MembersInjector. injectMembers takes one value
 * from each provider and hands it to that field's static setter. The delegate requests injection
 * in its constructor, and its onCreateViewHolder then passes _bus and _followService to every
 * VideoViewHolder, so all three fields must be set before any row is created.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public final class LivestreamAdapterDelegate_MembersInjector implements
    MembersInjector<LivestreamAdapterDelegate> {
  /**
   * Providers are stored rather than values, so each injected delegate gets whatever get() returns
   * at that moment, according to each provider's scope.
   */
  private final Provider<EventBus> _busProvider;

  private final Provider<SubscriptionManager> _followServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  public LivestreamAdapterDelegate_MembersInjector(
      Provider<EventBus> _busProvider,
      Provider<SubscriptionManager> _followServiceProvider,
      Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<LivestreamAdapterDelegate> create(
      Provider<EventBus> _busProvider,
      Provider<SubscriptionManager> _followServiceProvider,
      Provider<Picasso> _picassoProvider) {
    return new LivestreamAdapterDelegate_MembersInjector(
        _busProvider, _followServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(LivestreamAdapterDelegate instance) {
    // The order is bus, follow service, then Picasso. Each setter writes only its own field, so no
    // step depends on an earlier one.
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }
  
  public static void inject_bus(LivestreamAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }

  public static void inject_followService(LivestreamAdapterDelegate instance, SubscriptionManager service) {
    instance._followService = service;
  }

  public static void inject_picasso(LivestreamAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }
}

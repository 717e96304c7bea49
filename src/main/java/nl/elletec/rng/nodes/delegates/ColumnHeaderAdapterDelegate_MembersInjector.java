/*
 * Gives a ColumnHeaderAdapterDelegate a subscription manager, an image loader and an event bus.
 * The constructor and the static create factory store three providers. injectMembers fetches from
 * each in turn and passes the result to a public static setter that assigns the matching field.
 * Those setters can also be called alone to set one field.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

public final class ColumnHeaderAdapterDelegate_MembersInjector implements MembersInjector<ColumnHeaderAdapterDelegate> {
  /**
   * Yields the SubscriptionManager that is written into the _followService field.
   */
  private final Provider<SubscriptionManager> _followServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  public ColumnHeaderAdapterDelegate_MembersInjector(Provider<SubscriptionManager> _followServiceProvider,
      Provider<Picasso> _picassoProvider, Provider<EventBus> _busProvider) {
    this._followServiceProvider = _followServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<ColumnHeaderAdapterDelegate> create(
      Provider<SubscriptionManager> _followServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider) {
    return new ColumnHeaderAdapterDelegate_MembersInjector(_followServiceProvider, _picassoProvider, _busProvider);
  }

  @Override
  public void injectMembers(ColumnHeaderAdapterDelegate instance) {
    // The subscription manager goes in first, then picasso, then the bus; a provider that throws
    // stops injection with the earlier fields set and the later ones left as they were.
    ColumnHeaderAdapterDelegate_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    ColumnHeaderAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
  }

  public static void inject_followService(ColumnHeaderAdapterDelegate instance,
      SubscriptionManager _followService) {
    instance._followService = _followService;
  }

  public static void inject_picasso(ColumnHeaderAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_bus(ColumnHeaderAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

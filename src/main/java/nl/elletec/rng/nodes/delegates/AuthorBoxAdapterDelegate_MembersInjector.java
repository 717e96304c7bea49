/*
 * Provides dependency injection for AuthorBoxAdapterDelegate: create wraps three providers,
 * injectMembers reads from them, and three static setters assign the same fields from values a
 * caller already holds.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the Picasso, SubscriptionManager and EventBus fields of AuthorBoxAdapterDelegate. Each comes from
 * its own provider, once per injectMembers call.
 */
public final class AuthorBoxAdapterDelegate_MembersInjector implements MembersInjector<AuthorBoxAdapterDelegate> {
  private final Provider<Picasso> _picassoProvider;

  /**
   * The SubscriptionManager provider feeds the field named _followService, so the type and the
   * field name differ.
   */
  private final Provider<SubscriptionManager> _followServiceProvider;

  private final Provider<EventBus> _busProvider;

  /**
   * Providers are only stored here; creating the injector asks no provider for a value.
   */
  public AuthorBoxAdapterDelegate_MembersInjector(Provider<Picasso> _picassoProvider,
      Provider<SubscriptionManager> _followServiceProvider, Provider<EventBus> _busProvider) {
    this._picassoProvider = _picassoProvider;
    this._followServiceProvider = _followServiceProvider;
    this._busProvider = _busProvider;
  }

  public static MembersInjector<AuthorBoxAdapterDelegate> create(
      Provider<Picasso> _picassoProvider, Provider<SubscriptionManager> _followServiceProvider,
      Provider<EventBus> _busProvider) {
    return new AuthorBoxAdapterDelegate_MembersInjector(
        _picassoProvider, _followServiceProvider, _busProvider);
  }

  @Override
  public void injectMembers(AuthorBoxAdapterDelegate instance) {
    instance._picasso = _picassoProvider.get();
    instance._followService = _followServiceProvider.get();
    instance._bus = _busProvider.get();
  }

  public static void inject_picasso(AuthorBoxAdapterDelegate instance, Picasso picasso) {
    instance._picasso = picasso;
  }

  /**
   * Each static setter writes one field and leaves the other two untouched.
   */
  public static void inject_followService(AuthorBoxAdapterDelegate instance, SubscriptionManager followService) {
    instance._followService = followService;
  }

  public static void inject_bus(AuthorBoxAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }
}

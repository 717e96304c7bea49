/*
 * Holds one provider per injected field and applies them to a SubscriptionListAdapter when
 * injectMembers runs, first the bus, then the manager; create is only a static shorthand for the
 * constructor.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the EventBus and SubscriptionManager into SubscriptionListAdapter's followRepository and
 * followManager fields, so those fields must stay non-private.
 */
public final class SubscriptionListAdapter_MembersInjector implements MembersInjector<SubscriptionListAdapter> {
  private final Provider<EventBus> _busProvider;

  /**
   * This provider is typed SubscriptionManager; its value goes to followManager through
   * inject_followService.
   */
  private final Provider<SubscriptionManager> _followServiceProvider;

  public SubscriptionListAdapter_MembersInjector(Provider<EventBus> _busProvider, Provider<SubscriptionManager> _followServiceProvider) {
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
  }

  public static MembersInjector<SubscriptionListAdapter> create(Provider<EventBus> _busProvider, Provider<SubscriptionManager> _followServiceProvider) {
    return new SubscriptionListAdapter_MembersInjector(_busProvider, _followServiceProvider);
  }

  @Override
  public void injectMembers(SubscriptionListAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
  }

  public static void inject_bus(SubscriptionListAdapter instance, EventBus _bus) {
    // The EventBus lands in the field named followRepository, so that field's declared type must
    // accept an EventBus.
    instance.followRepository = _bus;
  }

  /**
   * The value is stored as given, with no null check.
   */
  public static void inject_followService(SubscriptionListAdapter instance, SubscriptionManager _followService) {
    instance.followManager = _followService;
  }

}

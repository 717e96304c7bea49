/*
 * Injects a single dependency, the EventBus, into a SubscriptionAdapter's _bus field, which must
 * stay non-private for the direct write in inject_bus to compile.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SubscriptionAdapter_MembersInjector implements MembersInjector<SubscriptionAdapter> {
  private final Provider<EventBus> _busProvider;

  public SubscriptionAdapter_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<SubscriptionAdapter> create(Provider<EventBus> _busProvider) {
    return new SubscriptionAdapter_MembersInjector(_busProvider);
  }

  /**
   * Provider get runs on every call, so repeated injection replaces the field with whatever the
   * provider returns then.
   */
  @Override
  public void injectMembers(SubscriptionAdapter instance) {
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(SubscriptionAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

}

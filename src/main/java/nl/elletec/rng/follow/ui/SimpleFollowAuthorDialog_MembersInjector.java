/*
 * Fills a SimpleFollowAuthorDialog's _bus and _followService fields from two providers held since
 * construction. Each injectMembers call asks both providers for a value, bus first, then follow
 * service, and routes each through a public static setter, which can also be called alone to set
 * or replace one field.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

import org.greenrobot.eventbus.EventBus;

public final class SimpleFollowAuthorDialog_MembersInjector implements MembersInjector<SimpleFollowAuthorDialog> {
  private final Provider<EventBus> _busProvider;

  private final Provider<FollowService> _followServiceProvider;

  public SimpleFollowAuthorDialog_MembersInjector(Provider<EventBus> _busProvider, Provider<FollowService> _followServiceProvider) {
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
  }

  public static MembersInjector<SimpleFollowAuthorDialog> create(Provider<EventBus> _busProvider, Provider<FollowService> _followServiceProvider) {
    return new SimpleFollowAuthorDialog_MembersInjector(_busProvider, _followServiceProvider);
  }

  /**
   * Calling this again re-reads both providers and overwrites whatever the fields held before.
   */
  @Override
  public void injectMembers(SimpleFollowAuthorDialog instance) {
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
  }

  public static void inject_bus(SimpleFollowAuthorDialog instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_followService(SimpleFollowAuthorDialog instance, FollowService _followService) {
    instance._followService = _followService;
  }

}

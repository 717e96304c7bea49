/*
 * Fills a ReminderListAdapter's _bus and _followService fields from two held providers.
 * injectMembers calls get on each provider once per call, bus first, and hands each value to a
 * static setter that writes the field directly, so both fields must stay visible within this
 * package.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;

import org.greenrobot.eventbus.EventBus;

public final class ReminderListAdapter_MembersInjector implements MembersInjector<ReminderListAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<FollowService> _followServiceProvider;

  public ReminderListAdapter_MembersInjector(Provider<EventBus> _busProvider, Provider<FollowService> _followServiceProvider) {
    this._busProvider = _busProvider;
    this._followServiceProvider = _followServiceProvider;
  }

  public static MembersInjector<ReminderListAdapter> create(Provider<EventBus> _busProvider, Provider<FollowService> _followServiceProvider) {
    return new ReminderListAdapter_MembersInjector(_busProvider, _followServiceProvider);
  }

  @Override
  public void injectMembers(ReminderListAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
  }

  public static void inject_bus(ReminderListAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  /**
   * ReminderListAdapter's delete listener calls unfollow on this field, so it must be set before
   * any block's delete action runs.
   */
  public static void inject_followService(ReminderListAdapter instance, FollowService _followService) {
    instance._followService = _followService;
  }

}

/*
 * Injects ChannelsAdapter, which asks for this in its constructor through the application
 * component. On each injectMembers call it takes one instance from each of its two providers and
 * writes them into _followService and _trackerService. The target fields must be package-visible,
 * because they are assigned directly. The static inject_ methods set one field at a time without a
 * provider.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.TrackerService;

public final class ChannelsAdapter_MembersInjector implements MembersInjector<ChannelsAdapter> {
  private final Provider<FollowService> _followServiceProvider;

  private final Provider<TrackerService> _trackerServiceProvider;

  public ChannelsAdapter_MembersInjector(Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> _trackerServiceProvider) {
    this._followServiceProvider = _followServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ChannelsAdapter> create(
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> _trackerServiceProvider) {
    return new ChannelsAdapter_MembersInjector(_followServiceProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(ChannelsAdapter instance) {
    // _followService is assigned before _trackerService; both are set before the ChannelsAdapter
    // constructor reads its resources.
    inject_followService(instance, _followServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_followService(ChannelsAdapter instance,
      FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_trackerService(ChannelsAdapter instance,
      TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }
}

/*
 * Injects ChannelsAdapterNew. It keeps one Provider each for FollowService and AnalyticsTracker,
 * and on every injectMembers call it takes an instance from each provider and assigns it to the
 * target's followService and trackerService fields. Providers are only queried at injection time,
 * not at construction. The static inject methods set a single field directly, so that a field can
 * be filled without a provider.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.AnalyticsTracker;

public final class ChannelsAdapterNew_MembersInjector implements MembersInjector<ChannelsAdapterNew> {
  private final Provider<FollowService> followServiceProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  public ChannelsAdapterNew_MembersInjector(Provider<FollowService> followServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    this.followServiceProvider = followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<ChannelsAdapterNew> create(Provider<FollowService> followServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new ChannelsAdapterNew_MembersInjector(followServiceProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(ChannelsAdapterNew instance) {
    // followService is assigned before trackerService; each get() call happens once per injected
    // instance.
    injectFollowService(instance, followServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
  }

  public static void injectFollowService(ChannelsAdapterNew instance,
      FollowService followService) {
    // Writes the field directly, so the field must be visible from this package.
    instance.followService = followService;
  }

  public static void injectTrackerService(ChannelsAdapterNew instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }
}

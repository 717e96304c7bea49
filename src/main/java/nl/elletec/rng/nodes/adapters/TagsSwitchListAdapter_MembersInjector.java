/*
 * Sets the bus, follow service and tracker service of a TagsSwitchListAdapter from three Dagger
 * providers. injectMembers pulls one value from each provider per call, in that order, and hands
 * it to a static setter that assigns the field directly. The tracker here is a TrackerService, a
 * different type from the AnalyticsTracker that the search adapter receives.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.TrackerService;

import org.greenrobot.eventbus.EventBus;

public final class TagsSwitchListAdapter_MembersInjector implements MembersInjector<TagsSwitchListAdapter> {
  private final Provider<EventBus> busProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  public TagsSwitchListAdapter_MembersInjector(Provider<EventBus> busProvider,
      Provider<FollowService> followServiceProvider,
      Provider<TrackerService> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.followServiceProvider = followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  /**
   * Keeps the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<TagsSwitchListAdapter> create(Provider<EventBus> busProvider,
      Provider<FollowService> followServiceProvider,
      Provider<TrackerService> trackerServiceProvider) {
    return new TagsSwitchListAdapter_MembersInjector(busProvider, followServiceProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(TagsSwitchListAdapter instance) {
    injectBus(instance, busProvider.get());
    injectFollowService(instance, followServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
  }

  public static void injectBus(TagsSwitchListAdapter instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectFollowService(TagsSwitchListAdapter instance,
      FollowService followService) {
    instance.followService = followService;
  }

  public static void injectTrackerService(TagsSwitchListAdapter instance,
      TrackerService trackerService) {
    instance.trackerService = trackerService;
  }
}

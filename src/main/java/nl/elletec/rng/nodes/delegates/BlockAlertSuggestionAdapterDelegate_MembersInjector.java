/*
 * Populates a BlockAlertSuggestionAdapterDelegate with a FollowService, an AnalyticsTracker and an
 * EventBus. The constructor and create() only store the three providers. Later, injectMembers asks
 * each provider for a value and passes it to the matching static setter, which assigns one
 * package-visible field on the delegate. Because the setters are static, a caller can also set any
 * one of these fields without the others.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockAlertSuggestionAdapterDelegate_MembersInjector implements MembersInjector<BlockAlertSuggestionAdapterDelegate> {
  private final Provider<FollowService> followServiceProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  private final Provider<EventBus> busProvider;

  public BlockAlertSuggestionAdapterDelegate_MembersInjector(
      Provider<FollowService> followServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider, Provider<EventBus> busProvider) {
    this.followServiceProvider = followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BlockAlertSuggestionAdapterDelegate> create(
      Provider<FollowService> followServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider, Provider<EventBus> busProvider) {
    return new BlockAlertSuggestionAdapterDelegate_MembersInjector(followServiceProvider, trackerServiceProvider, busProvider);
  }

  /**
   * If a provider throws from get(), injection stops partway: fields earlier in this sequence are
   * already set, and later ones keep their old values.
   */
  @Override
  public void injectMembers(BlockAlertSuggestionAdapterDelegate instance) {
    injectFollowService(instance, followServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectFollowService(BlockAlertSuggestionAdapterDelegate instance,
      FollowService followService) {
    instance.followService = followService;
  }

  public static void injectTrackerService(BlockAlertSuggestionAdapterDelegate instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }

  public static void injectBus(BlockAlertSuggestionAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}

/*
 * Gives AutoscaleColumnListItemAdapterDelegate its bus, picasso and trackerService fields from
 * three stored providers. Nothing is fetched when the injector is built. Each injectMembers call
 * reads every provider exactly once, in the order bus, Picasso, tracker.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class AutoscaleColumnListItemAdapterDelegate_MembersInjector implements MembersInjector<AutoscaleColumnListItemAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  /**
   * The three providers must be passed as EventBus, Picasso, AnalyticsTracker; create forwards
   * them unchanged to this constructor.
   */
  public AutoscaleColumnListItemAdapterDelegate_MembersInjector(Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static MembersInjector<AutoscaleColumnListItemAdapterDelegate> create(
      Provider<EventBus> busProvider, Provider<Picasso> picassoProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new AutoscaleColumnListItemAdapterDelegate_MembersInjector(
        busProvider, picassoProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(AutoscaleColumnListItemAdapterDelegate instance) {
    instance.bus = busProvider.get();
    instance.picasso = picassoProvider.get();
    instance.trackerService = trackerServiceProvider.get();
  }

  /**
   * These setters bypass the providers and write one field each, for callers that already hold the
   * dependency.
   */
  public static void injectBus(AutoscaleColumnListItemAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(AutoscaleColumnListItemAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectTrackerService(AutoscaleColumnListItemAdapterDelegate instance, AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }
}

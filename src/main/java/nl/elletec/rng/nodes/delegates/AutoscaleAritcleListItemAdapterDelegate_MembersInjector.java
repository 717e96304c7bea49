/*
 * Fills three fields of AutoscaleAritcleListItemAdapterDelegate, bus, picasso and trackerService,
 * from an EventBus, a Picasso and an AnalyticsTracker provider. create and the constructor only
 * store the providers. injectMembers asks each provider once and assigns the results in that
 * order.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class AutoscaleAritcleListItemAdapterDelegate_MembersInjector implements MembersInjector<AutoscaleAritcleListItemAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  /**
   * Parameter order is bus, Picasso, tracker; create passes them through in the same order, so
   * callers must match it.
   */
  public AutoscaleAritcleListItemAdapterDelegate_MembersInjector(Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static MembersInjector<AutoscaleAritcleListItemAdapterDelegate> create(
      Provider<EventBus> busProvider, Provider<Picasso> picassoProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new AutoscaleAritcleListItemAdapterDelegate_MembersInjector(
        busProvider, picassoProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(AutoscaleAritcleListItemAdapterDelegate instance) {
    instance.bus = busProvider.get();
    instance.picasso = picassoProvider.get();
    instance.trackerService = trackerServiceProvider.get();
  }

  /**
   * Each static setter assigns a single field from a value the caller already has, without
   * touching the providers.
   */
  public static void injectBus(AutoscaleAritcleListItemAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(AutoscaleAritcleListItemAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectTrackerService(AutoscaleAritcleListItemAdapterDelegate instance, AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }
}

/*
 * Supplies a BlockGridItemAdapterDelegate with the event bus, Picasso loader and analytics tracker
 * it declares as injectable fields. The three providers are stored by the constructor, or by
 * create(), which simply calls it. injectMembers then fetches one value from each provider and
 * assigns it through a static setter that touches exactly one field.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockGridItemAdapterDelegate_MembersInjector implements MembersInjector<BlockGridItemAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  public BlockGridItemAdapterDelegate_MembersInjector(Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static MembersInjector<BlockGridItemAdapterDelegate> create(
      Provider<EventBus> busProvider, Provider<Picasso> picassoProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new BlockGridItemAdapterDelegate_MembersInjector(busProvider, picassoProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockGridItemAdapterDelegate instance) {
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
  }

  /**
   * The setters are public and static, so a caller can set one field alone, for example only the
   * bus. They assign whatever is passed in, including null.
   */
  public static void injectBus(BlockGridItemAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(BlockGridItemAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectTrackerService(BlockGridItemAdapterDelegate instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }
}

/*
 * Sets the bus, picasso and trackerService fields of a Block4NodesAdapterDelegate from three
 * providers captured by the constructor. injectMembers calls only the three static setters in this
 * file, and each one assigns a single field. Values are fetched from the providers when injection
 * runs, not when the injector is built.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class Block4NodesAdapterDelegate_MembersInjector implements MembersInjector<Block4NodesAdapterDelegate> {
  private final Provider<EventBus> busProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  public Block4NodesAdapterDelegate_MembersInjector(Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider, Provider<AnalyticsTracker> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static MembersInjector<Block4NodesAdapterDelegate> create(
      Provider<EventBus> busProvider, Provider<Picasso> picassoProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new Block4NodesAdapterDelegate_MembersInjector(busProvider, picassoProvider, trackerServiceProvider);
  }

  /**
   * The setters do not depend on each other, so this order only decides which provider's get()
   * runs first.
   */
  @Override
  public void injectMembers(Block4NodesAdapterDelegate instance) {
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
  }

  public static void injectBus(Block4NodesAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectPicasso(Block4NodesAdapterDelegate instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectTrackerService(Block4NodesAdapterDelegate instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }
}

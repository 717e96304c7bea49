/*
 * Wires an EventBus, a Picasso image loader and an AnalyticsTracker into the underscore-prefixed
 * fields of a BlockAutoscaleCombinedAdapterDelegate. create() is a static factory that does the
 * same as the constructor: both only keep the providers. The work happens in injectMembers, which
 * reads each provider once per call and assigns the results through the three static inject_
 * setters.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BlockAutoscaleCombinedAdapterDelegate_MembersInjector implements MembersInjector<BlockAutoscaleCombinedAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BlockAutoscaleCombinedAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<BlockAutoscaleCombinedAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockAutoscaleCombinedAdapterDelegate_MembersInjector(_busProvider, _picassoProvider, _trackerServiceProvider);
  }

  /**
   * Values come from the providers at injection time. A delegate injected later can therefore
   * receive different objects than an earlier one, unless a provider returns a single shared
   * instance.
   */
  @Override
  public void injectMembers(BlockAutoscaleCombinedAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_bus(BlockAutoscaleCombinedAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(BlockAutoscaleCombinedAdapterDelegate instance,
      Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_trackerService(BlockAutoscaleCombinedAdapterDelegate instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}

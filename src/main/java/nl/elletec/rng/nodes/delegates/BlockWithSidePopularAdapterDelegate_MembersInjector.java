/*
 * Supplies BlockWithSidePopularAdapterDelegate with the event bus, Picasso and the analytics
 * tracker. The injector holds one provider per dependency. On each injectMembers call it takes a
 * value from every provider and writes it through its own static setters into the delegate's _bus,
 * _picasso and _trackerService fields. Its structure matches the combined opening injector apart
 * from the target type.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only the three providers, so one injector can fill any number of delegates.
 */
public final class BlockWithSidePopularAdapterDelegate_MembersInjector implements MembersInjector<BlockWithSidePopularAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BlockWithSidePopularAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory with the order bus, Picasso, tracker, the same as the constructor.
   */
  public static MembersInjector<BlockWithSidePopularAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockWithSidePopularAdapterDelegate_MembersInjector(
        _busProvider, _picassoProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockWithSidePopularAdapterDelegate instance) {
    // Each provider is queried on every call, so whether delegates share instances is decided by
    // the providers.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_bus(BlockWithSidePopularAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(
      BlockWithSidePopularAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  /**
   * Can be called directly to swap in another tracker on an existing delegate.
   */
  public static void inject_trackerService(
      BlockWithSidePopularAdapterDelegate instance, AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}

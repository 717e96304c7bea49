/*
 * Supplies BlockOpeningCombinedAdapterDelegate with the event bus, Picasso and the analytics
 * tracker. The injector keeps one provider per dependency. On each injectMembers call it takes a
 * value from every provider and writes it through its own static setters straight into the
 * delegate's fields. This differs from the opening big and small injectors, which route through
 * another injector's setters.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless apart from the three providers, so it can inject any number of delegates.
 */
public final class BlockOpeningCombinedAdapterDelegate_MembersInjector implements MembersInjector<BlockOpeningCombinedAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  public BlockOpeningCombinedAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  /**
   * Static factory with the provider order bus, Picasso, tracker, which differs from the order
   * used by the opening big and small injectors.
   */
  public static MembersInjector<BlockOpeningCombinedAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider,
      Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new BlockOpeningCombinedAdapterDelegate_MembersInjector(
        _busProvider, _picassoProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(BlockOpeningCombinedAdapterDelegate instance) {
    // Values are fetched from the providers at injection time, one call each.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  public static void inject_bus(BlockOpeningCombinedAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  /**
   * Each static setter can also be called directly to place a single dependency on an existing
   * delegate.
   */
  public static void inject_picasso(
      BlockOpeningCombinedAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_trackerService(
      BlockOpeningCombinedAdapterDelegate instance, AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}

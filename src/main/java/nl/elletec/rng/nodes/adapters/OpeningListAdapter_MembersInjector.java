/*
 * Fills in the EventBus, Picasso and AnalyticsTracker fields of an OpeningListAdapter, in that
 * order. Each injectMembers call takes one value from each provider. The static helpers each
 * assign a single field and need no provider, so a caller can set one field directly.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class OpeningListAdapter_MembersInjector implements MembersInjector<OpeningListAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  /**
   * Only the providers are stored. Values are requested at injection time, not when this injector
   * is built.
   */
  public OpeningListAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
  }

  public static MembersInjector<OpeningListAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider) {
    return new OpeningListAdapter_MembersInjector(_busProvider, _picassoProvider, _trackerServiceProvider);
  }

  @Override
  public void injectMembers(OpeningListAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
  }

  /**
   * Writes straight to the adapter's protected field, which is why this injector shares the
   * adapter's package.
   */
  public static void inject_bus(OpeningListAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(OpeningListAdapter instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_trackerService(OpeningListAdapter instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }
}

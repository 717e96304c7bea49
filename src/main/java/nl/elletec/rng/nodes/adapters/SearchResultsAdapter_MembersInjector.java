/*
 * Sets the four injected fields of a SearchResultsAdapter from Dagger providers. create builds an
 * injector that only holds the providers, and injectMembers asks each provider for a value on
 * every call and passes it to the matching static setter. Each setter assigns the field directly,
 * which works because the fields are protected and this class shares the adapter's package.
 */
package nl.elletec.rng.nodes.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultsAdapter_MembersInjector implements MembersInjector<SearchResultsAdapter> {
  /**
   * Each provider is queried once per injectMembers call, so whether two adapters share an
   * instance depends on how the provider is scoped.
   */
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  public SearchResultsAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<ConfigService> _configServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._configServiceProvider = _configServiceProvider;
  }

  public static MembersInjector<SearchResultsAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<ConfigService> _configServiceProvider) {
    return new SearchResultsAdapter_MembersInjector(_busProvider, _picassoProvider, _trackerServiceProvider, _configServiceProvider);
  }

  @Override
  public void injectMembers(SearchResultsAdapter instance) {
    // Order is bus, Picasso, tracker, config; each setter is a plain assignment, so the order does
    // not change the result.
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  public static void inject_bus(SearchResultsAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(SearchResultsAdapter instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_trackerService(SearchResultsAdapter instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_configService(SearchResultsAdapter instance,
      ConfigService _configService) {
    instance._configService = _configService;
  }
}

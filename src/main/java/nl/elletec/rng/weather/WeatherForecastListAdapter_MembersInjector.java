/*
 * Dagger members injector for WeatherForecastListAdapter that keeps providers for an EventBus,
 * Picasso and WeatherService and copies one value from each into the adapter's underscore-prefixed
 * fields. The constructor and the static create factory do the same thing, and each static inject_
 * method assigns a single field directly.
 */
package nl.elletec.rng.weather;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.WeatherService;

import org.greenrobot.eventbus.EventBus;

public final class WeatherForecastListAdapter_MembersInjector implements MembersInjector<WeatherForecastListAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<WeatherService> _weatherServiceProvider;

  public WeatherForecastListAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<WeatherService> _weatherServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._weatherServiceProvider = _weatherServiceProvider;
  }

  public static MembersInjector<WeatherForecastListAdapter> create(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<WeatherService> _weatherServiceProvider) {
    return new WeatherForecastListAdapter_MembersInjector(_busProvider, _picassoProvider, _weatherServiceProvider);
  }

  /**
   * Assigns bus, then Picasso, then weather service. Every call asks each provider again, so
   * injecting twice can hand the adapter new instances unless the providers are scoped.
   */
  @Override
  public void injectMembers(WeatherForecastListAdapter instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_weatherService(instance, _weatherServiceProvider.get());
  }

  public static void inject_bus(WeatherForecastListAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(WeatherForecastListAdapter instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_weatherService(WeatherForecastListAdapter instance,
      WeatherService _weatherService) {
    instance._weatherService = _weatherService;
  }
}

/*
 * Fills the three injected fields of WeatherActualAdapterDelegate from one Provider each.
 * injectMembers asks every provider for a value and writes it into the delegate's bus, weather
 * service and Picasso fields. The static inject_ methods let a single field be set on its own.
 */
package nl.elletec.rng.weather.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.WeatherService;

import org.greenrobot.eventbus.EventBus;

public final class WeatherActualAdapterDelegate_MembersInjector implements MembersInjector<WeatherActualAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<WeatherService> _weatherServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  public WeatherActualAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<WeatherService> _weatherServiceProvider, Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._weatherServiceProvider = _weatherServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<WeatherActualAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<WeatherService> _weatherServiceProvider,
      Provider<Picasso> _picassoProvider) {
    return new WeatherActualAdapterDelegate_MembersInjector(
        _busProvider, _weatherServiceProvider, _picassoProvider);
  }

  /**
   * Each call asks the providers again, so whether the delegate gets a shared or a fresh instance
   * depends on how each Provider is bound. Fields are set in the order bus, weather service,
   * Picasso.
   */
  @Override
  public void injectMembers(WeatherActualAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
    inject_weatherService(instance, _weatherServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  /**
   * Writes straight into the protected field, which is reachable because this class sits in the
   * delegate's own package.
   */
  public static void inject_bus(WeatherActualAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_weatherService(WeatherActualAdapterDelegate instance,
      WeatherService _weatherService) {
    instance._weatherService = _weatherService;
  }

  public static void inject_picasso(WeatherActualAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}

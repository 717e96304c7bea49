/*
 * Fills the three injected fields of WeatherCombinedAdapterDelegate from one Provider each.
 * injectMembers asks every provider for a value and writes it into the delegate's bus, Picasso and
 * weather service fields. The static inject_ methods let a single field be set on its own.
 */
package nl.elletec.rng.weather.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.WeatherService;

import org.greenrobot.eventbus.EventBus;

public final class WeatherCombinedAdapterDelegate_MembersInjector implements MembersInjector<WeatherCombinedAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<WeatherService> _weatherServiceProvider;

  /**
   * Takes the Picasso provider before the weather service provider, unlike the other injectors in
   * this package; create passes them through in the same order, so callers must follow it.
   */
  public WeatherCombinedAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<Picasso> _picassoProvider, Provider<WeatherService> _weatherServiceProvider) {
    this._busProvider = _busProvider;
    this._picassoProvider = _picassoProvider;
    this._weatherServiceProvider = _weatherServiceProvider;
  }

  public static MembersInjector<WeatherCombinedAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<Picasso> _picassoProvider,
      Provider<WeatherService> _weatherServiceProvider) {
    return new WeatherCombinedAdapterDelegate_MembersInjector(
        _busProvider, _picassoProvider, _weatherServiceProvider);
  }

  /**
   * Each call asks the providers again, so whether the delegate gets a shared or a fresh instance
   * depends on how each Provider is bound. Fields are set in the order bus, Picasso, weather
   * service.
   */
  @Override
  public void injectMembers(WeatherCombinedAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
    inject_picasso(instance, _picassoProvider.get());
    inject_weatherService(instance, _weatherServiceProvider.get());
  }

  /**
   * Writes straight into the protected field, which is reachable because this class sits in the
   * delegate's package.
   */
  public static void inject_bus(WeatherCombinedAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_picasso(WeatherCombinedAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }

  public static void inject_weatherService(WeatherCombinedAdapterDelegate instance,
      WeatherService _weatherService) {
    instance._weatherService = _weatherService;
  }
}

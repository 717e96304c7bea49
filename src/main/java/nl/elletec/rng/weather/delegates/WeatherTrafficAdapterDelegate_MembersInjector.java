/*
 * Fills the four injected fields of WeatherTrafficAdapterDelegate from one Provider each.
 * injectMembers asks every provider for a value and writes it into the delegate's bus, weather
 * service, traffic service and Picasso fields. The static inject_ methods let a single field be
 * set on its own.
 */
package nl.elletec.rng.weather.delegates;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.TrafficService;
import nl.elletec.rng.service.WeatherService;

import org.greenrobot.eventbus.EventBus;

public final class WeatherTrafficAdapterDelegate_MembersInjector implements MembersInjector<WeatherTrafficAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  private final Provider<WeatherService> _weatherServiceProvider;

  private final Provider<TrafficService> _trafficServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  /**
   * The providers come in the order bus, weather service, traffic service, Picasso; create passes
   * them through in the same order, so both weather and traffic providers must be supplied.
   */
  public WeatherTrafficAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<WeatherService> _weatherServiceProvider,
      Provider<TrafficService> _trafficServiceProvider, Provider<Picasso> _picassoProvider) {
    this._busProvider = _busProvider;
    this._weatherServiceProvider = _weatherServiceProvider;
    this._trafficServiceProvider = _trafficServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<WeatherTrafficAdapterDelegate> create(
      Provider<EventBus> _busProvider, Provider<WeatherService> _weatherServiceProvider,
      Provider<TrafficService> _trafficServiceProvider, Provider<Picasso> _picassoProvider) {
    return new WeatherTrafficAdapterDelegate_MembersInjector(
        _busProvider, _weatherServiceProvider, _trafficServiceProvider, _picassoProvider);
  }

  /**
   * Each call asks the providers again, so whether the delegate gets a shared or a fresh instance
   * depends on how each Provider is bound. Fields are set in the same order as the constructor's
   * parameters.
   */
  @Override
  public void injectMembers(WeatherTrafficAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
    inject_weatherService(instance, _weatherServiceProvider.get());
    inject_trafficService(instance, _trafficServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_bus(WeatherTrafficAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_weatherService(WeatherTrafficAdapterDelegate instance,
      WeatherService _weatherService) {
    instance._weatherService = _weatherService;
  }

  /**
   * Writes straight into the protected field, which is reachable because this class sits in the
   * delegate's package; the delegate's own constructor later copies this value into
   * trafficRepository.
   */
  public static void inject_trafficService(WeatherTrafficAdapterDelegate instance,
      TrafficService _trafficService) {
    instance._trafficService = _trafficService;
  }

  public static void inject_picasso(WeatherTrafficAdapterDelegate instance, Picasso _picasso) {
    instance._picasso = _picasso;
  }
}

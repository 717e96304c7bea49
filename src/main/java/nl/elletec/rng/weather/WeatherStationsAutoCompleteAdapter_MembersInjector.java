/*
 * Dagger members injector that gives a WeatherStationsAutoCompleteAdapter its WeatherService from
 * a provider, asked once per injectMembers call. The static create factory does the same as the
 * constructor, and inject_weatherService assigns a given service directly without the provider.
 */
package nl.elletec.rng.weather;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.WeatherService;

public final class WeatherStationsAutoCompleteAdapter_MembersInjector implements MembersInjector<WeatherStationsAutoCompleteAdapter> {
  private final Provider<WeatherService> _weatherServiceProvider;

  public WeatherStationsAutoCompleteAdapter_MembersInjector(
      Provider<WeatherService> _weatherServiceProvider) {
    this._weatherServiceProvider = _weatherServiceProvider;
  }

  public static MembersInjector<WeatherStationsAutoCompleteAdapter> create(
      Provider<WeatherService> _weatherServiceProvider) {
    return new WeatherStationsAutoCompleteAdapter_MembersInjector(_weatherServiceProvider);
  }

  @Override
  public void injectMembers(WeatherStationsAutoCompleteAdapter instance) {
    inject_weatherService(instance, _weatherServiceProvider.get());
  }

  public static void inject_weatherService(WeatherStationsAutoCompleteAdapter instance,
      WeatherService _weatherService) {
    instance._weatherService = _weatherService;
  }
}

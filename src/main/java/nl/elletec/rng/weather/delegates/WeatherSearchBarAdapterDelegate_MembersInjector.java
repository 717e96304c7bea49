/*
 * Fills the single injected event bus field of WeatherSearchBarAdapterDelegate from one Provider,
 * either through injectMembers or through the static inject_bus.
 */
package nl.elletec.rng.weather.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WeatherSearchBarAdapterDelegate_MembersInjector implements MembersInjector<WeatherSearchBarAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  public WeatherSearchBarAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider) {
    this._busProvider = _busProvider;
  }

  public static MembersInjector<WeatherSearchBarAdapterDelegate> create(
      Provider<EventBus> _busProvider) {
    return new WeatherSearchBarAdapterDelegate_MembersInjector(_busProvider);
  }

  /**
   * Asks the provider anew on every call, so whether the bus is shared depends on how the Provider
   * is bound.
   */
  @Override
  public void injectMembers(WeatherSearchBarAdapterDelegate instance) {
    inject_bus(instance, _busProvider.get());
  }

  public static void inject_bus(WeatherSearchBarAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }
}

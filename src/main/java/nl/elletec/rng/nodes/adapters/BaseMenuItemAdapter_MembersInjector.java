/*
 * Fills BaseMenuItemAdapter's bus and config service fields from two Dagger providers.
 * injectMembers takes one value from each and passes it to a static setter that assigns the field
 * directly.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;

import org.greenrobot.eventbus.EventBus;

public final class BaseMenuItemAdapter_MembersInjector implements MembersInjector<BaseMenuItemAdapter> {
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  public BaseMenuItemAdapter_MembersInjector(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider) {
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static MembersInjector<BaseMenuItemAdapter> create(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider) {
    return new BaseMenuItemAdapter_MembersInjector(_busProvider, _configServiceProvider);
  }

  @Override
  public void injectMembers(BaseMenuItemAdapter instance) {
    // Sets the bus first, then the config service; if the config provider throws, the bus is
    // already assigned.
    inject_bus(instance, _busProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  /**
   * Direct field writes like this one require the adapter's fields to be non-private within this
   * package.
   */
  public static void inject_bus(BaseMenuItemAdapter instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_configService(BaseMenuItemAdapter instance,
      ConfigService _configService) {
    instance._configService = _configService;
  }
}

/*
 * Fills a PlaylistAdapterDelegate's _bus and _configService fields from two Dagger providers.
 * create builds the injector, and injectMembers takes one value from each provider per call. The
 * injector passes those values to public static setters that assign the fields directly.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;

import org.greenrobot.eventbus.EventBus;

public final class PlaylistAdapterDelegate_MembersInjector implements MembersInjector<PlaylistAdapterDelegate> {
  private final Provider<EventBus> _busProvider;

  /**
   * The name says config service, but the provider supplies an AppConfig, and that is what lands
   * in the delegate's _configService field.
   */
  private final Provider<AppConfig> _configServiceProvider;

  public PlaylistAdapterDelegate_MembersInjector(Provider<EventBus> _busProvider,
      Provider<AppConfig> _configServiceProvider) {
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
  }

  public static MembersInjector<PlaylistAdapterDelegate> create(Provider<EventBus> _busProvider,
      Provider<AppConfig> _configServiceProvider) {
    return new PlaylistAdapterDelegate_MembersInjector(_busProvider, _configServiceProvider);
  }

  @Override
  public void injectMembers(PlaylistAdapterDelegate instance) {
    // The bus is set before the config. Each get() runs on every injectMembers call.
    inject_bus(instance, _busProvider.get());
    inject_configService(instance, _configServiceProvider.get());
  }

  public static void inject_bus(PlaylistAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  /**
   * Takes an AppConfig, matching the field type rather than its name.
   */
  public static void inject_configService(PlaylistAdapterDelegate instance,
      AppConfig _configService) {
    instance._configService = _configService;
  }
}

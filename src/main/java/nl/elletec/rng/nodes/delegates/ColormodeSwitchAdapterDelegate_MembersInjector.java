/*
 * Gives a ColormodeSwitchAdapterDelegate an AppConfig and an event bus. Two providers are stored
 * at construction. injectMembers fetches one value from each and writes it through
 * injectConfigService and injectBus, which assign the configService and bus fields directly.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;

import org.greenrobot.eventbus.EventBus;

public final class ColormodeSwitchAdapterDelegate_MembersInjector implements MembersInjector<ColormodeSwitchAdapterDelegate> {
  /**
   * Supplies the AppConfig that is written into configService.
   */
  private final Provider<AppConfig> configServiceProvider;

  private final Provider<EventBus> busProvider;

  public ColormodeSwitchAdapterDelegate_MembersInjector(Provider<AppConfig> configServiceProvider,
      Provider<EventBus> busProvider) {
    this.configServiceProvider = configServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ColormodeSwitchAdapterDelegate> create(
      Provider<AppConfig> configServiceProvider, Provider<EventBus> busProvider) {
    return new ColormodeSwitchAdapterDelegate_MembersInjector(configServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(ColormodeSwitchAdapterDelegate instance) {
    // Config is fetched and set before the bus, so an exception from the bus provider leaves
    // configService already assigned.
    injectConfigService(instance, configServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectConfigService(ColormodeSwitchAdapterDelegate instance,
      AppConfig configService) {
    instance.configService = configService;
  }

  public static void injectBus(ColormodeSwitchAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}

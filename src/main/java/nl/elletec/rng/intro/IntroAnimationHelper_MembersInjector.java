/*
 * Supplies an IntroAnimationHelper with an AppConfig and an EventBus, each taken from a Provider
 * stored when the injector is built. injectMembers reads the config provider first and the bus
 * provider second. Static setters write the helper's fields directly, so those fields must stay
 * reachable from this package.
 */
package nl.elletec.rng.intro;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;

import org.greenrobot.eventbus.EventBus;

public final class IntroAnimationHelper_MembersInjector
    implements MembersInjector<IntroAnimationHelper> {
  private final Provider<AppConfig> configServiceProvider;

  private final Provider<EventBus> busProvider;

  public IntroAnimationHelper_MembersInjector(Provider<AppConfig> configServiceProvider,
      Provider<EventBus> busProvider) {
    this.configServiceProvider = configServiceProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<IntroAnimationHelper> create(
      Provider<AppConfig> configServiceProvider, Provider<EventBus> busProvider) {
    return new IntroAnimationHelper_MembersInjector(configServiceProvider, busProvider);
  }

  @Override
  public void injectMembers(IntroAnimationHelper instance) {
    // If the config provider throws, the bus is never set.
    injectConfigService(instance, configServiceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectConfigService(IntroAnimationHelper instance,
      AppConfig configService) {
    instance.configService = configService;
  }

  public static void injectBus(IntroAnimationHelper instance, EventBus bus) {
    instance.bus = bus;
  }
}

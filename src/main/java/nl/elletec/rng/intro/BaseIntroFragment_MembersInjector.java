/*
 * Supplies a BaseIntroFragment with its EventBus, AppConfig and AnalyticsTracker, each taken from
 * a Provider stored at construction. injectMembers asks each provider for a value in the order
 * bus, config, tracker, and passes it to a static setter that assigns the fragment's field
 * directly. The injectors of IntroFragment1, IntroFragment2, IntroFragment3 and AdFreeFragment
 * call these same static setters, so changing one also changes how those fragments are filled.
 */
package nl.elletec.rng.intro;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class BaseIntroFragment_MembersInjector implements MembersInjector<BaseIntroFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<AppConfig> configServiceProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  public BaseIntroFragment_MembersInjector(Provider<EventBus> busProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.configServiceProvider = configServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static MembersInjector<BaseIntroFragment> create(Provider<EventBus> busProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new BaseIntroFragment_MembersInjector(busProvider, configServiceProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(BaseIntroFragment instance) {
    // Each provider is asked again on every injection, so whether two fragments share one object
    // depends on the provider, not on this class.
    injectBus(instance, busProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
  }

  /**
   * Whatever the provider returns, including null, is stored without a check; the field must stay
   * reachable from this package for the assignment to compile.
   */
  public static void injectBus(BaseIntroFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectConfigService(BaseIntroFragment instance,
      AppConfig configService) {
    instance.configService = configService;
  }

  public static void injectTrackerService(BaseIntroFragment instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }
}

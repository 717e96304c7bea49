/*
 * Fills an IntroFragment2 with an EventBus, AppConfig and AnalyticsTracker from three providers
 * held since construction. It declares no setters: injectMembers sends each provider's value
 * through the static setters of BaseIntroFragment_MembersInjector in the order bus, config,
 * tracker. Those setters write fields that IntroFragment2 inherits from BaseIntroFragment.
 */
package nl.elletec.rng.intro;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class IntroFragment2_MembersInjector implements MembersInjector<IntroFragment2> {
  private final Provider<EventBus> busProvider;

  private final Provider<AppConfig> configServiceProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  public IntroFragment2_MembersInjector(Provider<EventBus> busProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    this.busProvider = busProvider;
    this.configServiceProvider = configServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  public static MembersInjector<IntroFragment2> create(Provider<EventBus> busProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider) {
    return new IntroFragment2_MembersInjector(busProvider, configServiceProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(IntroFragment2 instance) {
    // Only fields inherited from BaseIntroFragment are filled. Each provider is queried once per
    // call, so injecting the same fragment twice replaces its fields with whatever the providers
    // return the second time.
    BaseIntroFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
  }
}

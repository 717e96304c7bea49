/*
 * Fills an AdFreeFragment with five values from providers captured at construction. injectMembers
 * first sets the three fields inherited from BaseIntroFragment through that class's injector. It
 * then sets the fragment's own viewModelFactory and adFreeManager fields through static setters
 * here. All five provider calls happen in one pass, so a provider that throws leaves every field
 * after it unset.
 */
package nl.elletec.rng.intro.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.billing.BillingManager;
import nl.elletec.rng.intro.BaseIntroFragment_MembersInjector;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class AdFreeFragment_MembersInjector implements MembersInjector<AdFreeFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<AppConfig> configServiceProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  /**
   * This provider yields a BillingManager, which injectViewModelFactory stores in the fragment's
   * viewModelFactory field.
   */
  private final Provider<BillingManager> viewModelFactoryProvider;

  private final Provider<AdFreeManager> adFreeManagerProvider;

  public AdFreeFragment_MembersInjector(Provider<EventBus> busProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider,
      Provider<BillingManager> viewModelFactoryProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    this.busProvider = busProvider;
    this.configServiceProvider = configServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<AdFreeFragment> create(Provider<EventBus> busProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider,
      Provider<BillingManager> viewModelFactoryProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    return new AdFreeFragment_MembersInjector(
        busProvider, configServiceProvider, trackerServiceProvider, viewModelFactoryProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(AdFreeFragment instance) {
    BaseIntroFragment_MembersInjector.injectBus(instance, busProvider.get());
    BaseIntroFragment_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    BaseIntroFragment_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
    // The fragment's own fields are set after the inherited ones. No setter reads another field,
    // so the order only matters when a provider fails part-way.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdFreeManager(instance, adFreeManagerProvider.get());
  }

  /**
   * The setter is static so that code holding a BillingManager can set the field directly without
   * an injector instance.
   */
  public static void injectViewModelFactory(AdFreeFragment instance,
      BillingManager viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdFreeManager(AdFreeFragment instance,
      AdFreeManager adFreeManager) {
    instance.adFreeManager = adFreeManager;
  }
}

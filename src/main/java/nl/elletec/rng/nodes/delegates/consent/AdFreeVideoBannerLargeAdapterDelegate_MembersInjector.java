/*
 * Sets the bus, tracker service and config service fields of an
 * AdFreeVideoBannerLargeAdapterDelegate from three stored Providers. Unlike the other injectors
 * here, it writes every field through its own static methods and touches no consent service or
 * billing manager.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public final class AdFreeVideoBannerLargeAdapterDelegate_MembersInjector implements MembersInjector<AdFreeVideoBannerLargeAdapterDelegate> {
  private final javax.inject.Provider<EventBus> busProvider;

  private final javax.inject.Provider<AnalyticsTracker> trackerServiceProvider;

  private final javax.inject.Provider<ConfigService> configServiceProvider;

  /**
   * The providers are kept unevaluated and nothing is fetched until injectMembers, so a null
   * provider fails only there, with a NullPointerException.
   */
  public AdFreeVideoBannerLargeAdapterDelegate_MembersInjector(javax.inject.Provider<EventBus> busProvider, javax.inject.Provider<AnalyticsTracker> trackerServiceProvider, javax.inject.Provider<ConfigService> configServiceProvider) {
    this.busProvider = busProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<AdFreeVideoBannerLargeAdapterDelegate> create(javax.inject.Provider<EventBus> busProvider, javax.inject.Provider<AnalyticsTracker> trackerServiceProvider, javax.inject.Provider<ConfigService> configServiceProvider) {
    return new AdFreeVideoBannerLargeAdapterDelegate_MembersInjector(busProvider, trackerServiceProvider, configServiceProvider);
  }

  @Override
  public void injectMembers(AdFreeVideoBannerLargeAdapterDelegate instance) {
    // Each get() is called again on every injection, so repeated injections share objects only
    // when the binding supplies the same one each time.
    injectBus(instance, busProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  /**
   * The static injectors assign the fields directly, so those fields must stay accessible from
   * this package.
   */
  public static void injectBus(AdFreeVideoBannerLargeAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectTrackerService(AdFreeVideoBannerLargeAdapterDelegate instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }

  public static void injectConfigService(AdFreeVideoBannerLargeAdapterDelegate instance,
      ConfigService configService) {
    instance.configService = configService;
  }
}

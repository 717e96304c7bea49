/*
 * Dagger members injector for PlayerHelper that holds one provider each for the event bus,
 * tracker, consent and ad-free services and copies a value from each into the matching
 * PlayerHelper field. The static create factory does the same as the constructor. Each static
 * inject method assigns exactly one field directly, so it can be used alone without the providers.
 */
package nl.elletec.rng.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class PlayerHelper_MembersInjector implements MembersInjector<PlayerHelper> {
  private final Provider<EventBus> busProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<AdFreeManager> adFreeManagerProvider;

  public PlayerHelper_MembersInjector(Provider<EventBus> busProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    this.busProvider = busProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<PlayerHelper> create(Provider<EventBus> busProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    return new PlayerHelper_MembersInjector(busProvider, trackerServiceProvider,
        consentServiceProvider, adFreeManagerProvider);
  }

  /**
   * Fetches from each provider and assigns in a fixed order: bus, tracker, consent, ad-free
   * manager. The fields are assigned directly, so they must stay visible to this package. If a
   * provider throws, the fields assigned before it are already set and the later ones are not.
   */
  @Override
  public void injectMembers(PlayerHelper instance) {
    injectBus(instance, busProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
    injectAdFreeManager(instance, adFreeManagerProvider.get());
  }

  public static void injectBus(PlayerHelper instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectTrackerService(PlayerHelper instance, TrackerService trackerService) {
    instance.trackerService = trackerService;
  }

  public static void injectConsentService(PlayerHelper instance, ConsentService consentService) {
    instance.consentService = consentService;
  }

  public static void injectAdFreeManager(PlayerHelper instance, AdFreeManager adFreeManager) {
    instance.adFreeManager = adFreeManager;
  }
}

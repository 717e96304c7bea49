/*
 * Fills the four injectable fields of an AdBlockAdapter from Dagger providers. The constructor or
 * create stores one provider per dependency, and injectMembers asks each provider for a value and
 * passes it to the matching static setter. The static setters write the field directly, so they
 * can also be called alone with a value already in hand. Each provider's get runs again on every
 * injectMembers call, so whether the adapter shares an instance with others depends on how that
 * provider is bound.
 */
package nl.elletec.rng.nodes.adapters;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class AdBlockAdapter_MembersInjector implements MembersInjector<AdBlockAdapter> {
  private final Provider<EventBus> busProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<AdFreeManager> adFreeManagerProvider;

  public AdBlockAdapter_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    this.busProvider = busProvider;
    this.configServiceProvider = configServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  /**
   * Static factory that returns the same thing as the constructor, taking the four providers in
   * the same order.
   */
  public static MembersInjector<AdBlockAdapter> create(
      Provider<EventBus> busProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    return new AdBlockAdapter_MembersInjector(
        busProvider, configServiceProvider, consentServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(AdBlockAdapter instance) {
    // Fields are set in this order: bus, config, consent, ad-free manager. If one provider's get
    // throws, the fields before it are already set and the ones after it keep their previous
    // values.
    injectBus(instance, busProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
    injectAdFreeManager(instance, adFreeManagerProvider.get());
  }

  public static void injectBus(AdBlockAdapter instance, EventBus bus) {
    // The field is written directly from outside AdBlockAdapter, so it must stay non-private and
    // visible within this package.
    instance.bus = bus;
  }

  public static void injectConfigService(
      AdBlockAdapter instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectConsentService(
      AdBlockAdapter instance, ConsentService consentService) {
    instance.consentService = consentService;
  }

  public static void injectAdFreeManager(
      AdBlockAdapter instance, AdFreeManager adFreeManager) {
    instance.adFreeManager = adFreeManager;
  }
}

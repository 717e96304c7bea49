/*
 * Fills the injectable fields of AdAdapterDelegate in two layers: first those reached through
 * ConsentAdapterDelegate's injector, then the fields AdAdapterDelegate declares itself. Five
 * providers are held. The consent, bus and tracker providers are asked twice per injection, once
 * for each layer. The ad-free manager of each layer comes from a different provider.
 */
package nl.elletec.rng.nodes.delegates;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate_MembersInjector;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.adfree.AdFreeManager;

import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class AdAdapterDelegate_MembersInjector implements MembersInjector<AdAdapterDelegate> {
  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<AnalyticsTracker> _trackerServiceProvider;

  private final Provider<AdFreeManager> _adFreeManagerProvider;

  // ConsentAdapterDelegate's adFreeManager is the program's BillingManager.
  private final Provider<BillingManager> adFreeManagerProvider;

  /**
   * The constructor and create take the providers in the same order; the last one is the
   * BillingManager provider, whose name differs from the AdFreeManager one before it only by the
   * leading underscore.
   */
  public AdAdapterDelegate_MembersInjector(
      Provider<ConsentService> _consentServiceProvider,
      Provider<EventBus> _busProvider, Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<AdFreeManager> _adFreeManagerProvider, Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<AdAdapterDelegate> create(
      Provider<ConsentService> _consentServiceProvider,
      Provider<EventBus> _busProvider, Provider<AnalyticsTracker> _trackerServiceProvider,
      Provider<AdFreeManager> _adFreeManagerProvider, Provider<BillingManager> adFreeManagerProvider) {
    return new AdAdapterDelegate_MembersInjector(
        _consentServiceProvider, _busProvider, _trackerServiceProvider, _adFreeManagerProvider,
        adFreeManagerProvider);
  }

  @Override
  public void injectMembers(AdAdapterDelegate instance) {
    // The inherited layer is filled first, so the assignments below run on an object whose
    // base-class dependencies are already set.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(
        instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(
        instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(
        instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(
        instance, adFreeManagerProvider.get());
    // These assign the fields declared in AdAdapterDelegate itself, which its create and bind
    // methods read.
    instance._bus = _busProvider.get();
    instance._trackerService = _trackerServiceProvider.get();
    instance._consentService = _consentServiceProvider.get();
    instance._adFreeManager = _adFreeManagerProvider.get();
  }

  /**
   * Static setters for single fields, so an injector of a subclass can fill them the same way this
   * class fills ConsentAdapterDelegate through its injector.
   */
  public static void inject_bus(AdAdapterDelegate instance, EventBus bus) {
    instance._bus = bus;
  }

  public static void inject_trackerService(AdAdapterDelegate instance, AnalyticsTracker trackerService) {
    instance._trackerService = trackerService;
  }

  public static void inject_consentService(AdAdapterDelegate instance, ConsentService consentService) {
    instance._consentService = consentService;
  }

  public static void inject_adFreeManager(AdAdapterDelegate instance, AdFreeManager adFreeManager) {
    instance._adFreeManager = adFreeManager;
  }
}

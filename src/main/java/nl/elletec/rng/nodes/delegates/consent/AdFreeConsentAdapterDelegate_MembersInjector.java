/*
 * Fills the four fields an AdFreeConsentAdapterDelegate inherits from ConsentAdapterDelegate,
 * taking one value from each stored Provider at injection time. It declares no setters of its own,
 * and every write goes through ConsentAdapterDelegate_MembersInjector's static methods.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class AdFreeConsentAdapterDelegate_MembersInjector implements MembersInjector<AdFreeConsentAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  /**
   * The providers are only stored here. Their get() runs on each injectMembers call, so a later
   * injection may receive different objects when a binding is not scoped to a single instance.
   */
  public AdFreeConsentAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<AdFreeConsentAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    return new AdFreeConsentAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(AdFreeConsentAdapterDelegate instance) {
    // The static helpers take a ConsentAdapterDelegate, so this instance must be one of its
    // subtypes. The four calls set the consent service, the bus, the tracker and then the billing
    // manager.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
  }
}

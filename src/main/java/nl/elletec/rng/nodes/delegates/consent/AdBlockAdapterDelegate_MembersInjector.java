/*
 * Fills the dependency fields of an AdBlockAdapterDelegate, taking one value from each stored
 * javax.inject Provider when injectMembers runs. The four fields it shares with
 * ConsentAdapterDelegate are set through that class's static injector methods, and then the
 * delegate's own bus field is set.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class AdBlockAdapterDelegate_MembersInjector implements MembersInjector<AdBlockAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  /**
   * The providers are only stored here and none is called before injectMembers, so a null provider
   * fails there with a NullPointerException rather than at construction.
   */
  public AdBlockAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<AdBlockAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    return new AdBlockAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(AdBlockAdapterDelegate instance) {
    // These helpers take a ConsentAdapterDelegate, so this call compiles only while
    // AdBlockAdapterDelegate is its subtype.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
    // _busProvider.get() runs a second time here, so bus and the inherited _bus hold the same
    // EventBus only if the binding returns one object on each get().
    injectBus(instance, _busProvider.get());
  }

  public static void injectBus(AdBlockAdapterDelegate instance, EventBus bus) {
    instance.bus = bus;
  }
}

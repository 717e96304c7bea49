/*
 * Fills the four fields an HtmlAdapterDelegate inherits from ConsentAdapterDelegate, pulling a
 * value from each stored Provider whenever injectMembers is called. It adds no fields of its own,
 * so all writes go through ConsentAdapterDelegate_MembersInjector.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class HtmlAdapterDelegate_MembersInjector implements MembersInjector<HtmlAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  /**
   * The providers are stored without checks, so a null one fails only when injectMembers calls
   * get() on it.
   */
  public HtmlAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  /**
   * Only wraps the constructor and returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<HtmlAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    return new HtmlAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(HtmlAdapterDelegate instance) {
    // Passing an HtmlAdapterDelegate to these helpers compiles only because it is a
    // ConsentAdapterDelegate. A failing get() leaves the earlier fields already set and the later
    // ones untouched.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
  }
}

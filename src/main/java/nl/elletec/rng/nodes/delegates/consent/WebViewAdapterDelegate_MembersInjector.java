/*
 * Fills the four fields a WebViewAdapterDelegate inherits from ConsentAdapterDelegate, making one
 * get() call per field on each injectMembers call. All writes are delegated to
 * ConsentAdapterDelegate_MembersInjector's static methods, so a change to their names or parameter
 * types needs matching changes here.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class WebViewAdapterDelegate_MembersInjector implements MembersInjector<WebViewAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  /**
   * Only stores the providers; a null provider fails with a NullPointerException when
   * injectMembers calls get() on it.
   */
  public WebViewAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  /**
   * Wraps the constructor and returns the result typed as MembersInjector.
   */
  public static MembersInjector<WebViewAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    return new WebViewAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(WebViewAdapterDelegate instance) {
    // The instance must be a ConsentAdapterDelegate subtype for these calls to compile. If a get()
    // throws, the fields set before it stay set and the rest are left unchanged.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
  }
}

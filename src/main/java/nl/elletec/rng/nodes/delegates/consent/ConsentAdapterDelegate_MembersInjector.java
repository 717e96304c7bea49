/*
 * Fills the consent service, event bus, tracker and billing manager fields of a
 * ConsentAdapterDelegate from four stored Providers. Its static inject methods are also called by
 * the injectors of the other delegates in this package. Those injectors pass their own instances
 * and so set these same inherited fields, which means changing a method's name or parameter type
 * affects each of those callers.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class ConsentAdapterDelegate_MembersInjector implements MembersInjector<ConsentAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  /**
   * Only stores the providers; values are fetched on every injectMembers call, not here.
   */
  public ConsentAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<ConsentAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    return new ConsentAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(ConsentAdapterDelegate instance) {
    // Each get() runs just before its own write. If any get() throws, the fields written before it
    // keep their new values and the rest stay as they were.
    inject_consentService(instance, _consentServiceProvider.get());
    inject_bus(instance, _busProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    injectAdFreeManager(instance, adFreeManagerProvider.get());
  }

  /**
   * Takes ConsentAdapterDelegate rather than a subclass, so any subtype instance can be passed.
   * The field is written directly, so it must stay non-private.
   */
  public static void inject_consentService(ConsentAdapterDelegate instance,
      ConsentService _consentService) {
    instance._consentService = _consentService;
  }

  public static void inject_bus(ConsentAdapterDelegate instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_trackerService(ConsentAdapterDelegate instance,
      AnalyticsTracker _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void injectAdFreeManager(ConsentAdapterDelegate instance,
      BillingManager adFreeManager) {
    instance.adFreeManager = adFreeManager;
  }
}

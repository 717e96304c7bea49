/*
 * Fills the four fields a TweetAdapterDelegate inherits from ConsentAdapterDelegate, drawing a
 * value from each stored Provider when injectMembers runs. It has no setters of its own and
 * delegates every write to ConsentAdapterDelegate_MembersInjector.
 */
package nl.elletec.rng.nodes.delegates.consent;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class TweetAdapterDelegate_MembersInjector implements MembersInjector<TweetAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  /**
   * Stores the providers unevaluated, so a null provider fails only at injection, with a
   * NullPointerException.
   */
  public TweetAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  /**
   * Wraps the constructor and returns the result typed as MembersInjector.
   */
  public static MembersInjector<TweetAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider) {
    return new TweetAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(TweetAdapterDelegate instance) {
    // These helpers accept a ConsentAdapterDelegate, so the call compiles only while
    // TweetAdapterDelegate is a subtype. Each injection calls get() again, so objects repeat
    // across injections only when a binding returns the same one.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
  }
}

/*
 * Fills the dependencies of an InstagramAdapterDelegate: four fields inherited from
 * ConsentAdapterDelegate, plus an InstagramRepository and a Picasso instance. The inherited fields
 * are written through ConsentAdapterDelegate_MembersInjector's static methods, and then the two
 * own fields through this class's methods. Each value is taken from a stored Provider at injection
 * time.
 */
package nl.elletec.rng.nodes.delegates.consent;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.AnalyticsTracker;
import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

public final class InstagramAdapterDelegate_MembersInjector implements MembersInjector<InstagramAdapterDelegate> {
  private final javax.inject.Provider<ConsentService> _consentServiceProvider;

  private final javax.inject.Provider<EventBus> _busProvider;

  private final javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider;

  private final javax.inject.Provider<BillingManager> adFreeManagerProvider;

  private final javax.inject.Provider<InstagramRepository> _instagramServiceProvider;

  private final javax.inject.Provider<Picasso> _picassoProvider;

  /**
   * Only stores the six providers; nothing is fetched until injectMembers.
   */
  public InstagramAdapterDelegate_MembersInjector(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider, javax.inject.Provider<InstagramRepository> _instagramServiceProvider, javax.inject.Provider<Picasso> _picassoProvider) {
    this._consentServiceProvider = _consentServiceProvider;
    this._busProvider = _busProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
    this._instagramServiceProvider = _instagramServiceProvider;
    this._picassoProvider = _picassoProvider;
  }

  public static MembersInjector<InstagramAdapterDelegate> create(javax.inject.Provider<ConsentService> _consentServiceProvider, javax.inject.Provider<EventBus> _busProvider, javax.inject.Provider<AnalyticsTracker> _trackerServiceProvider, javax.inject.Provider<BillingManager> adFreeManagerProvider, javax.inject.Provider<InstagramRepository> _instagramServiceProvider, javax.inject.Provider<Picasso> _picassoProvider) {
    return new InstagramAdapterDelegate_MembersInjector(_consentServiceProvider, _busProvider, _trackerServiceProvider, adFreeManagerProvider, _instagramServiceProvider, _picassoProvider);
  }

  @Override
  public void injectMembers(InstagramAdapterDelegate instance) {
    // The base fields are set before the two fields declared on InstagramAdapterDelegate. If any
    // get() throws, the fields already written keep their values and the rest stay unset.
    ConsentAdapterDelegate_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_bus(instance, _busProvider.get());
    ConsentAdapterDelegate_MembersInjector.inject_trackerService(instance, _trackerServiceProvider.get());
    ConsentAdapterDelegate_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
    // These two helpers take an InstagramAdapterDelegate, so unlike the inherited-field helpers
    // they cannot be reused for other delegate types.
    inject_instagramService(instance, _instagramServiceProvider.get());
    inject_picasso(instance, _picassoProvider.get());
  }

  public static void inject_instagramService(InstagramAdapterDelegate instance,
      InstagramRepository _instagramService) {
    // This is a direct field write, so _instagramService must stay visible within this package.
    instance._instagramService = _instagramService;
  }

  public static void inject_picasso(InstagramAdapterDelegate instance, Picasso _picasso) {
    // The same visibility rule applies to _picasso. Each injection calls get() again, so the
    // Picasso object is shared across injections only if the binding returns one instance.
    instance._picasso = _picasso;
  }
}

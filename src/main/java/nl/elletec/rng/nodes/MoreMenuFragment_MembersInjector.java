/*
 * Injects a MoreMenuFragment in two layers. The seven inherited fields are set first through
 * ContentFragment_MembersInjector's static setters. After them come the three fields declared on
 * MoreMenuFragment, through the setters at the end of this class. Providers are handed in once
 * through create or the constructor, and each get() happens only when injectMembers runs.
 */
package nl.elletec.rng.nodes;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import app.billing.BillingManager;

import javax.inject.Provider;

import nl.elletec.rng.ContentFragment_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<AdFreeManager> _adFreeManagerProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;

  /**
   * The class's own adFreeManager is the program's BillingManager; the inherited _adFreeManager is
   * the older AdFreeManager.
   */
  private final Provider<BillingManager> adFreeManagerProvider;

  /**
   * Every parameter has a different Provider type, so passing the providers in the wrong order
   * fails to compile rather than injecting the wrong service.
   */
  public MoreMenuFragment_MembersInjector(Provider<ContentService> _contentServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<AnalyticsTracker> trackerServiceProvider,
      Provider<BillingManager> adFreeManagerProvider) {
    this._contentServiceProvider = _contentServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor and only wraps them in a
   * new injector.
   */
  public static MembersInjector<MoreMenuFragment> create(
      Provider<ContentService> _contentServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider, Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider, Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<AnalyticsTracker> trackerServiceProvider,
      Provider<BillingManager> adFreeManagerProvider) {
    return new MoreMenuFragment_MembersInjector(_contentServiceProvider, _consentServiceProvider, _followServiceProvider, _configServiceProvider, _picassoProvider, _busProvider, _adFreeManagerProvider, trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(MoreMenuFragment instance) {
    // Inherited fields are set before this class's own; once injectMembers returns, all ten
    // assignments have been made, while a provider that throws in get() stops the remaining ones.
    ContentFragment_MembersInjector.inject_contentService(instance, _contentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, _busProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, _adFreeManagerProvider.get());
    // The content service provider is read a second time. The superclass field and this class's
    // field get separate get() calls, and they share one object only if the binding is scoped.
    injectContentService(instance, _contentServiceProvider.get());
    // AnalyticsTracker goes into trackerService; none of the seven inherited setters called above
    // takes that type.
    injectTrackerService(instance, trackerServiceProvider.get());
    // Uses the BillingManager provider, not _adFreeManagerProvider, which already fed the
    // inherited setter.
    injectAdFreeManager(instance, adFreeManagerProvider.get());
  }

  /**
   * Public static setters assign straight to the fields, so those fields must be visible from this
   * package. Another injector can call them the way this class calls ContentFragment's.
   */
  public static void injectContentService(MoreMenuFragment instance,
      ContentService contentService) {
    instance.contentService = contentService;
  }

  public static void injectTrackerService(MoreMenuFragment instance,
      AnalyticsTracker trackerService) {
    instance.trackerService = trackerService;
  }

  public static void injectAdFreeManager(MoreMenuFragment instance,
      BillingManager adFreeManager) {
    instance.adFreeManager = adFreeManager;
  }
}

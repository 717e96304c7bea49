/*
 * Dagger members injector that fills a DniFragment's injected fields from nine providers. The
 * providers are stored at construction, and their objects are only obtained when injectMembers
 * runs. injectMembers first fills the fields DniFragment inherits from ContentFragment, using
 * ContentFragment_MembersInjector's static helpers. It then fills DniFragment's own fields through
 * this class's static inject methods. The content and consent providers serve both levels, so each
 * of them is asked twice per injection.
 */
package nl.elletec.rng.dni;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.ContentFragment_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class DniFragment_MembersInjector implements MembersInjector<DniFragment> {
  /**
   * Feeds both the inherited content service field and DniFragment's own contentService field, so
   * get() is called twice for each injection.
   */
  private final Provider<ContentService> _contentServiceAndContentServiceProvider;

  /**
   * Shared in the same way as the content provider: one get() call for the superclass consent
   * field and one for DniFragment's consentService.
   */
  private final Provider<ConsentService> _consentServiceAndConsentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<Picasso> _picassoProvider;

  private final Provider<EventBus> _busProvider;

  private final Provider<AdFreeManager> _adFreeManagerProvider;

  private final Provider<DniService> dniServiceProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  /**
   * Only stores the providers; no get() happens here, so dependencies are resolved lazily at
   * injection time.
   */
  public DniFragment_MembersInjector(
      Provider<ContentService> _contentServiceAndContentServiceProvider,
      Provider<ConsentService> _consentServiceAndConsentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<DniService> dniServiceProvider,
      Provider<TrackerService> trackerServiceProvider) {
    this._contentServiceAndContentServiceProvider = _contentServiceAndContentServiceProvider;
    this._consentServiceAndConsentServiceProvider = _consentServiceAndConsentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this._configServiceProvider = _configServiceProvider;
    this._picassoProvider = _picassoProvider;
    this._busProvider = _busProvider;
    this._adFreeManagerProvider = _adFreeManagerProvider;
    this.dniServiceProvider = dniServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and passes them
   * straight through.
   */
  public static MembersInjector<DniFragment> create(
      Provider<ContentService> _contentServiceAndContentServiceProvider,
      Provider<ConsentService> _consentServiceAndConsentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<Picasso> _picassoProvider,
      Provider<EventBus> _busProvider,
      Provider<AdFreeManager> _adFreeManagerProvider,
      Provider<DniService> dniServiceProvider,
      Provider<TrackerService> trackerServiceProvider) {
    return new DniFragment_MembersInjector(_contentServiceAndContentServiceProvider, _consentServiceAndConsentServiceProvider, _followServiceProvider, _configServiceProvider, _picassoProvider, _busProvider, _adFreeManagerProvider, dniServiceProvider, trackerServiceProvider);
  }

  @Override
  public void injectMembers(DniFragment instance) {
    // Superclass fields are injected before DniFragment's own, so subclass fields are set on a
    // fragment whose inherited services are already present.
    ContentFragment_MembersInjector.inject_contentService(instance, _contentServiceAndContentServiceProvider.get());
    ContentFragment_MembersInjector.inject_consentService(instance, _consentServiceAndConsentServiceProvider.get());
    ContentFragment_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    ContentFragment_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    ContentFragment_MembersInjector.inject_picasso(instance, _picassoProvider.get());
    ContentFragment_MembersInjector.inject_bus(instance, _busProvider.get());
    ContentFragment_MembersInjector.inject_adFreeManager(instance, _adFreeManagerProvider.get());
    injectDniService(instance, dniServiceProvider.get());
    // Calls the content provider a second time; this field receives the same object as the
    // inherited one only if that provider returns one shared instance.
    injectContentService(instance, _contentServiceAndContentServiceProvider.get());
    injectConsentService(instance, _consentServiceAndConsentServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
  }

  /**
   * Writes the field directly, so dniService must be visible to this package rather than private;
   * being static, the method can also be called without an injector instance.
   */
  public static void injectDniService(DniFragment instance, DniService dniService) {
    instance.dniService = dniService;
  }

  public static void injectContentService(DniFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }

  public static void injectConsentService(DniFragment instance, ConsentService consentService) {
    instance.consentService = consentService;
  }

  public static void injectTrackerService(DniFragment instance, TrackerService trackerService) {
    instance.trackerService = trackerService;
  }
}

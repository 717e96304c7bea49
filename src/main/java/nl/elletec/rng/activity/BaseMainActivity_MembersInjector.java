/*
 * Fills the dependency fields of a BaseMainActivity from eight providers. The providers are fixed
 * at construction, through the constructor or create, and injectMembers later takes a value from
 * each and writes it into the activity. The fields the activity inherits are set first through
 * BaseActivity_MembersInjector, then the fields BaseMainActivity declares itself, through the
 * static inject_ methods here. The bus, config, consent and follow providers feed both levels, so
 * each of them is read twice per injection.
 */
package nl.elletec.rng.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  /**
   * Each provider is left unread until injectMembers runs, so values are fetched at injection time
   * rather than when this injector is built.
   */
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  /**
   * The tracker and ad-free providers feed only the inherited fields, because BaseMainActivity has
   * no field of its own for them.
   */
  private final Provider<AdFreeManager> adFreeManagerProvider;

  /**
   * The content and premium providers feed only BaseMainActivity's own fields, not the inherited
   * ones.
   */
  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<PremiumService> _premiumServiceProvider;

  public BaseMainActivity_MembersInjector(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider,
      Provider<ContentService> _contentServiceProvider,
      Provider<PremiumService> _premiumServiceProvider) {
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
    this._contentServiceProvider = _contentServiceProvider;
    this._premiumServiceProvider = _premiumServiceProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<BaseMainActivity> create(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider,
      Provider<ContentService> _contentServiceProvider,
      Provider<PremiumService> _premiumServiceProvider) {
    return new BaseMainActivity_MembersInjector(_busProvider, _configServiceProvider, _consentServiceProvider, _followServiceProvider, trackerServiceProvider, adFreeManagerProvider, _contentServiceProvider, _premiumServiceProvider);
  }

  @Override
  public void injectMembers(BaseMainActivity instance) {
    // Inherited fields come first, so the base-level fields already hold values when the subclass
    // fields are written. Each get() is a separate call, so a provider that does not hand back one
    // shared instance may give the base and subclass fields different objects.
    BaseActivity_MembersInjector.inject_bus(instance, _busProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
    // These are the fields BaseMainActivity declares itself. Each write sets one field and reads
    // none of the others, so their order among themselves has no effect.
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_contentService(instance, _contentServiceProvider.get());
    inject_consentService(instance, _consentServiceProvider.get());
    inject_premiumService(instance, _premiumServiceProvider.get());
  }

  /**
   * Each static inject_ method is a plain field assignment with no null check. It can be called on
   * its own to set a single field, as injectMembers does.
   */
  public static void inject_bus(BaseMainActivity instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_followService(BaseMainActivity instance, FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_configService(BaseMainActivity instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_contentService(BaseMainActivity instance,
      ContentService _contentService) {
    instance._contentService = _contentService;
  }

  public static void inject_consentService(BaseMainActivity instance,
      ConsentService _consentService) {
    instance._consentService = _consentService;
  }

  public static void inject_premiumService(BaseMainActivity instance,
      PremiumService _premiumService) {
    instance._premiumService = _premiumService;
  }
}

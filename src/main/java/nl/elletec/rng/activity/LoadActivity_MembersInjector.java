/*
 * Supplies a LoadActivity with its dependencies in two passes. The first pass fills the six fields
 * declared by BaseActivity through that class's static setters; the second fills the six fields
 * LoadActivity declares itself through the static inject_ methods below. Eight providers cover the
 * twelve assignments, because the follow, config, tracker and ad-free providers each feed both a
 * base field and a LoadActivity field. Each assignment calls get() separately, so whether the base
 * field and the subclass field hold the same instance depends on how that provider is scoped.
 */
package nl.elletec.rng.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.CampaignService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class LoadActivity_MembersInjector implements MembersInjector<LoadActivity> {
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  /**
   * A single provider serves both the base tracker field and LoadActivity's own _trackerService.
   */
  private final Provider<TrackerService> _trackerServiceAndTrackerServiceProvider;

  /**
   * Likewise shared between the base ad-free field and LoadActivity's own _adFreeManager.
   */
  private final Provider<AdFreeManager> _adFreeManagerAndAdFreeManagerProvider;

  private final Provider<ContentService> _contentServiceProvider;

  private final Provider<CampaignService> _campaignServiceProvider;

  public LoadActivity_MembersInjector(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> _trackerServiceAndTrackerServiceProvider,
      Provider<AdFreeManager> _adFreeManagerAndAdFreeManagerProvider,
      Provider<ContentService> _contentServiceProvider,
      Provider<CampaignService> _campaignServiceProvider) {
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this._trackerServiceAndTrackerServiceProvider = _trackerServiceAndTrackerServiceProvider;
    this._adFreeManagerAndAdFreeManagerProvider = _adFreeManagerAndAdFreeManagerProvider;
    this._contentServiceProvider = _contentServiceProvider;
    this._campaignServiceProvider = _campaignServiceProvider;
  }

  /**
   * Static factory that returns the same object the constructor would build; the eight providers
   * are passed by position, so their order must match the constructor's parameters.
   */
  public static MembersInjector<LoadActivity> create(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> _trackerServiceAndTrackerServiceProvider,
      Provider<AdFreeManager> _adFreeManagerAndAdFreeManagerProvider,
      Provider<ContentService> _contentServiceProvider,
      Provider<CampaignService> _campaignServiceProvider) {
    return new LoadActivity_MembersInjector(_busProvider, _configServiceProvider, _consentServiceProvider, _followServiceProvider, _trackerServiceAndTrackerServiceProvider, _adFreeManagerAndAdFreeManagerProvider, _contentServiceProvider, _campaignServiceProvider);
  }

  @Override
  public void injectMembers(LoadActivity instance) {
    // All six base-class fields are assigned before any of the subclass fields below.
    BaseActivity_MembersInjector.inject_bus(instance, _busProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, _trackerServiceAndTrackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, _adFreeManagerAndAdFreeManagerProvider.get());
    // These six lines write LoadActivity's own protected fields, which onCreate reads after its
    // inject call through the application component.
    inject_followService(instance, _followServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_contentService(instance, _contentServiceProvider.get());
    inject_trackerService(instance, _trackerServiceAndTrackerServiceProvider.get());
    inject_campaignService(instance, _campaignServiceProvider.get());
    inject_adFreeManager(instance, _adFreeManagerAndAdFreeManagerProvider.get());
  }

  /**
   * Each static setter writes directly into a protected field, which is allowed because this class
   * is in the activity's package. A null argument is stored as null.
   */
  public static void inject_followService(LoadActivity instance, FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_configService(LoadActivity instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_contentService(LoadActivity instance, ContentService _contentService) {
    instance._contentService = _contentService;
  }

  public static void inject_trackerService(LoadActivity instance, TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_campaignService(LoadActivity instance,
      CampaignService _campaignService) {
    instance._campaignService = _campaignService;
  }

  public static void inject_adFreeManager(LoadActivity instance, AdFreeManager _adFreeManager) {
    instance._adFreeManager = _adFreeManager;
  }
}

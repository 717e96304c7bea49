/*
 * Fills an AdFreePromptActivity with six values: an EventBus, ConfigService, ConsentService,
 * FollowService, TrackerService and AdFreeManager, each from a provider stored at construction.
 * The class has no setters of its own. injectMembers hands each value to a static method of
 * BaseActivity_MembersInjector, one per provider, in the order the fields are declared here. Its
 * config and tracker types are ConfigService and TrackerService, not the AppConfig and
 * AnalyticsTracker that the intro fragment injectors use.
 */
package nl.elletec.rng.intro.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.activity.BaseActivity_MembersInjector;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class AdFreePromptActivity_MembersInjector
    implements MembersInjector<AdFreePromptActivity> {
  /**
   * Fields with and without the underscore prefix are handled the same way. The prefix matches the
   * names of the BaseActivity_MembersInjector methods the first four fields feed.
   */
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  private final Provider<AdFreeManager> adFreeManagerProvider;

  public AdFreePromptActivity_MembersInjector(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._consentServiceProvider = _consentServiceProvider;
    this._followServiceProvider = _followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.adFreeManagerProvider = adFreeManagerProvider;
  }

  public static MembersInjector<AdFreePromptActivity> create(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    // The six providers all have different types, so passing them in the wrong order would fail to
    // compile rather than mix up the values.
    return new AdFreePromptActivity_MembersInjector(
        _busProvider,
        _configServiceProvider,
        _consentServiceProvider,
        _followServiceProvider,
        trackerServiceProvider,
        adFreeManagerProvider);
  }

  @Override
  public void injectMembers(AdFreePromptActivity instance) {
    BaseActivity_MembersInjector.inject_bus(instance, _busProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    // The tracker and ad-free manager go through the same base injector as the first four values,
    // after them, so a failure in an earlier provider leaves both unset.
    BaseActivity_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
  }
}

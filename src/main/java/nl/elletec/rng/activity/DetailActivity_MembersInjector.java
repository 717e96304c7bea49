/*
 * Fills DetailActivity's injected fields from six providers that are kept from construction.
 * injectMembers first sets the inherited fields through BaseActivity_MembersInjector, then
 * DetailActivity's own bus, follow, config and tracker fields through the static methods here.
 */
package nl.elletec.rng.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;

import org.greenrobot.eventbus.EventBus;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  /**
   * This provider feeds both the inherited tracker field and DetailActivity's own _trackerService.
   */
  private final Provider<TrackerService> trackerServiceProvider;

  /**
   * The consent and ad-free providers feed only inherited fields, because DetailActivity has no
   * field of its own for them.
   */
  private final Provider<AdFreeManager> adFreeManagerProvider;

  public DetailActivity_MembersInjector(Provider<EventBus> _busProvider,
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

  /**
   * Static factory that takes its arguments in the constructor's order.
   */
  public static MembersInjector<DetailActivity> create(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    return new DetailActivity_MembersInjector(_busProvider, _configServiceProvider, _consentServiceProvider, _followServiceProvider, trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // Each field write makes its own get() call, so the bus, config, follow and tracker providers
    // are each read twice. Unless a provider hands back one shared instance, the base and subclass
    // copies may be different objects.
    BaseActivity_MembersInjector.inject_bus(instance, _busProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
    // The class's own fields are written after the inherited ones. None of these writes reads
    // another field, so their order among themselves does not matter.
    inject_bus(instance, _busProvider.get());
    inject_followService(instance, _followServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_trackerService(instance, trackerServiceProvider.get());
  }

  /**
   * These are plain field assignments with no null check, and each can be called on its own to set
   * one field.
   */
  public static void inject_bus(DetailActivity instance, EventBus _bus) {
    instance._bus = _bus;
  }

  public static void inject_followService(DetailActivity instance, FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_configService(DetailActivity instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_trackerService(DetailActivity instance, TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }
}

/*
 * Fills an IntroActivity's injected fields from six providers, and every value lands on a field
 * declared by BaseActivity through that class's static setters. The constructor and create only
 * store the providers, so nothing is resolved until injectMembers runs. injectMembers then calls
 * get() on each provider once per activity instance and passes the result to the matching
 * BaseActivity setter.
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

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<ConsentService> _consentServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  private final Provider<TrackerService> trackerServiceProvider;

  private final Provider<AdFreeManager> adFreeManagerProvider;

  public IntroActivity_MembersInjector(Provider<EventBus> _busProvider,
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
   * Static factory that builds the same object as the constructor; the six providers are passed by
   * position, so their order must match the constructor's parameters.
   */
  public static MembersInjector<IntroActivity> create(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<ConsentService> _consentServiceProvider,
      Provider<FollowService> _followServiceProvider,
      Provider<TrackerService> trackerServiceProvider,
      Provider<AdFreeManager> adFreeManagerProvider) {
    return new IntroActivity_MembersInjector(_busProvider, _configServiceProvider, _consentServiceProvider, _followServiceProvider, trackerServiceProvider, adFreeManagerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Each get() runs here, at injection time. A provider that throws aborts injectMembers, and
    // the setters on the lines after it never run.
    BaseActivity_MembersInjector.inject_bus(instance, _busProvider.get());
    BaseActivity_MembersInjector.inject_configService(instance, _configServiceProvider.get());
    BaseActivity_MembersInjector.inject_consentService(instance, _consentServiceProvider.get());
    BaseActivity_MembersInjector.inject_followService(instance, _followServiceProvider.get());
    BaseActivity_MembersInjector.injectTrackerService(instance, trackerServiceProvider.get());
    BaseActivity_MembersInjector.injectAdFreeManager(instance, adFreeManagerProvider.get());
  }
}

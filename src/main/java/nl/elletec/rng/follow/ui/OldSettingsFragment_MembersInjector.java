/*
 * Dagger members injector for OldSettingsFragment that sets its four injected fields from
 * providers. create wraps the providers. injectMembers calls get() on each one and passes the
 * result to that field's static inject method, in the order follow service, config, tracker, Gson.
 * The fragment requests injection in onAttach, which runs before onCreateView and the fetches that
 * use these fields.
 */
package nl.elletec.rng.follow.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.TrackerService;

public final class OldSettingsFragment_MembersInjector implements MembersInjector<OldSettingsFragment> {

  private final Provider<FollowService> _followServiceProvider;
  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<TrackerService> _trackerServiceProvider;
  private final Provider<Gson> _gsonProvider;

  public OldSettingsFragment_MembersInjector(Provider<FollowService> _followServiceProvider, Provider<ConfigService> _configServiceProvider, Provider<TrackerService> _trackerServiceProvider, Provider<Gson> _gsonProvider) {
    this._followServiceProvider = _followServiceProvider;
    this._configServiceProvider = _configServiceProvider;
    this._trackerServiceProvider = _trackerServiceProvider;
    this._gsonProvider = _gsonProvider;
  }

  public static MembersInjector<OldSettingsFragment> create(Provider<FollowService> _followServiceProvider, Provider<ConfigService> _configServiceProvider, Provider<TrackerService> _trackerServiceProvider, Provider<Gson> _gsonProvider) {
    return new OldSettingsFragment_MembersInjector(_followServiceProvider, _configServiceProvider, _trackerServiceProvider, _gsonProvider);
  }

  /**
   * Providers are only asked for values here, once for each fragment injected.
   */
  @Override
  public void injectMembers(OldSettingsFragment instance) {
    inject_followService(instance, _followServiceProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_trackerService(instance, _trackerServiceProvider.get());
    inject_gson(instance, _gsonProvider.get());
  }

  /**
   * Assigns the package-visible field directly; the three methods below follow the same pattern.
   */
  public static void inject_followService(OldSettingsFragment instance, FollowService _followService) {
    instance._followService = _followService;
  }

  public static void inject_configService(OldSettingsFragment instance, ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_trackerService(OldSettingsFragment instance, TrackerService _trackerService) {
    instance._trackerService = _trackerService;
  }

  public static void inject_gson(OldSettingsFragment instance, Gson _gson) {
    instance._gson = _gson;
  }
}

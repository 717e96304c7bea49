/*
 * Injects the event bus, ConfigService and FollowService into FollowSettingsRemindersFragment for
 * Dagger. The providers are stored when the injector is made. injectMembers reads each provider
 * once and assigns the value through a static setter, in the order bus, config, follow.
 */
package nl.elletec.rng.follow.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.ConfigService;

import org.greenrobot.eventbus.EventBus;

public final class FollowSettingsRemindersFragment_MembersInjector implements MembersInjector<FollowSettingsRemindersFragment> {
  /**
   * Kept as providers, so each injection asks for a value rather than reusing one captured at
   * construction.
   */
  private final Provider<EventBus> _busProvider;

  private final Provider<ConfigService> _configServiceProvider;

  private final Provider<FollowService> _followServiceProvider;

  public FollowSettingsRemindersFragment_MembersInjector(Provider<EventBus> _busProvider,
      Provider<ConfigService> _configServiceProvider,
      Provider<FollowService> _followServiceProvider) {
    this._busProvider = _busProvider;
    this._configServiceProvider = _configServiceProvider;
    this._followServiceProvider = _followServiceProvider;
  }

  public static MembersInjector<FollowSettingsRemindersFragment> create(
      Provider<EventBus> _busProvider, Provider<ConfigService> _configServiceProvider,
      Provider<FollowService> _followServiceProvider) {
    return new FollowSettingsRemindersFragment_MembersInjector(_busProvider, _configServiceProvider, _followServiceProvider);
  }

  @Override
  public void injectMembers(FollowSettingsRemindersFragment instance) {
    // Each call overwrites all three fields, so injecting twice replaces the earlier instances.
    inject_bus(instance, _busProvider.get());
    inject_configService(instance, _configServiceProvider.get());
    inject_followService(instance, _followServiceProvider.get());
  }

  public static void inject_bus(FollowSettingsRemindersFragment instance, EventBus _bus) {
    instance._bus = _bus;
  }

  /**
   * The setters are static and write package-visible fields directly, so they work without an
   * injector instance.
   */
  public static void inject_configService(FollowSettingsRemindersFragment instance,
      ConfigService _configService) {
    instance._configService = _configService;
  }

  public static void inject_followService(FollowSettingsRemindersFragment instance,
      FollowService _followService) {
    instance._followService = _followService;
  }
}

/*
 * Dagger members injector that fills five injected fields of NotificationsSettingsFragment from
 * providers. create builds an injector from the providers. injectMembers asks each provider for a
 * value and hands it to the matching static inject method, which assigns a single field. The field
 * names differ from the provider names: the follow service provider fills subscriptionManager, the
 * tracker provider fills analyticsTracker, and the config provider fills appConfig. The static
 * methods can also be called on their own to set one field.
 */
package nl.elletec.rng.follow.ui;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;

import org.greenrobot.eventbus.EventBus;

public final class NotificationsSettingsFragment_MembersInjector
    implements MembersInjector<NotificationsSettingsFragment> {

  /**
   * One provider per injected field. get() is called on each at every injection, so whether
   * fragments share an object depends on the provider.
   */
  private final Provider<EventBus> busProvider;
  private final Provider<SubscriptionManager> followServiceProvider;

  private final Provider<AnalyticsTracker> trackerServiceProvider;
  private final Provider<AppConfig> configServiceProvider;

  private final Provider<Gson> gsonProvider;


  public NotificationsSettingsFragment_MembersInjector(Provider<EventBus> busProvider, Provider<SubscriptionManager> followServiceProvider, Provider<AnalyticsTracker> trackerServiceProvider, Provider<AppConfig> configServiceProvider, Provider<Gson> gsonProvider) {
    this.busProvider = busProvider;
    this.followServiceProvider = followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.gsonProvider = gsonProvider;

  }

  public static MembersInjector<NotificationsSettingsFragment> create(Provider<EventBus> busProvider, Provider<SubscriptionManager> followServiceProvider, Provider<AnalyticsTracker> trackerServiceProvider, Provider<AppConfig> configServiceProvider, Provider<Gson> gsonProvider) {
    return new NotificationsSettingsFragment_MembersInjector(busProvider, followServiceProvider, trackerServiceProvider, configServiceProvider, gsonProvider);
  }

  /**
   * Fields are set in a fixed order: bus, subscription manager, analytics tracker, app config,
   * Gson. This must run before the fragment uses any of them, and values are assigned without null
   * checks.
   */
  @Override
  public void injectMembers(NotificationsSettingsFragment instance) {
    injectBus(instance, busProvider.get());
    injectFollowService(instance, followServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectGson(instance, gsonProvider.get());

  }

  /**
   * Assigns the field directly, so the field must be visible within the package rather than
   * private.
   */
  public static void injectBus(NotificationsSettingsFragment instance, EventBus bus) {
    instance.eventBus = bus;
  }

  public static void injectFollowService(NotificationsSettingsFragment instance, SubscriptionManager followService) {
    instance.subscriptionManager = followService;
  }

  public static void injectTrackerService(NotificationsSettingsFragment instance, AnalyticsTracker trackerService) {
    instance.analyticsTracker = trackerService;
  }

  public static void injectConfigService(NotificationsSettingsFragment instance, AppConfig configService) {
    instance.appConfig = configService;
  }

  public static void injectGson(NotificationsSettingsFragment instance, Gson gson) {
    instance.gson = gson;
  }


}

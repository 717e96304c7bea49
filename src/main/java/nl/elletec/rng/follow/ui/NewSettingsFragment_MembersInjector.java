/*
 * Injects seven dependencies into a NewSettingsFragment for Dagger. Each provider is kept from
 * construction, and injectMembers reads them one by one and hands each value to a static setter.
 * The parameters and setters use follow, tracker and config names, but the fragment's fields use
 * other names. The mapping therefore goes by type: SubscriptionManager into subscriptionManager,
 * AnalyticsTracker into analyticsTracker, AppConfig into appConfig.
 */
package nl.elletec.rng.follow.ui;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.subscriptions.SubscriptionManager;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;

import org.greenrobot.eventbus.EventBus;

public final class NewSettingsFragment_MembersInjector implements MembersInjector<NewSettingsFragment> {
  private final Provider<EventBus> busProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<SubscriptionManager> followServiceProvider;
  private final Provider<AnalyticsTracker> trackerServiceProvider;
  private final Provider<AppConfig> configServiceProvider;
  private final Provider<ContentService> contentServiceProvider;
  private final Provider<ConsentService> consentServiceProvider;

  public NewSettingsFragment_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider,
      Provider<SubscriptionManager> followServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<ConsentService> consentServiceProvider
  ) {
    this.busProvider = busProvider;
    this.picassoProvider = picassoProvider;
    this.followServiceProvider = followServiceProvider;
    this.trackerServiceProvider = trackerServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
  }

  public static MembersInjector<NewSettingsFragment> create(
      Provider<EventBus> busProvider,
      Provider<Picasso> picassoProvider,
      Provider<SubscriptionManager> followServiceProvider,
      Provider<AnalyticsTracker> trackerServiceProvider,
      Provider<AppConfig> configServiceProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<ConsentService> consentServiceProvider
  ) {
    // Positional handoff to the constructor, in the order bus, image loader, subscriptions,
    // tracker, config, content, consent.
    return new NewSettingsFragment_MembersInjector(
            busProvider, picassoProvider, followServiceProvider,
            trackerServiceProvider, configServiceProvider,
            contentServiceProvider, consentServiceProvider
    );
  }

  @Override
  public void injectMembers(NewSettingsFragment instance) {
    // Injection follows parameter order; nothing here needs one field set before another.
    injectBus(instance, busProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectFollowService(instance, followServiceProvider.get());
    injectTrackerService(instance, trackerServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectContentService(instance, contentServiceProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
  }

  /**
   * Writes to eventBus, not to a field named bus, so renaming either side means updating this
   * setter.
   */
  public static void injectBus(NewSettingsFragment instance, EventBus bus) {
    instance.eventBus = bus;
  }

  /**
   * The Picasso instance is stored in imageLoader.
   */
  public static void injectPicasso(NewSettingsFragment instance, Picasso picasso) {
    instance.imageLoader = picasso;
  }

  /**
   * The parameter keeps the followService name, while its type and target field are
   * SubscriptionManager and subscriptionManager.
   */
  public static void injectFollowService(NewSettingsFragment instance, SubscriptionManager followService) {
    instance.subscriptionManager = followService;
  }

  /**
   * AnalyticsTracker goes to analyticsTracker despite the trackerService parameter name.
   */
  public static void injectTrackerService(NewSettingsFragment instance, AnalyticsTracker trackerService) {
    instance.analyticsTracker = trackerService;
  }

  /**
   * AppConfig is stored in appConfig under the config-service parameter name.
   */
  public static void injectConfigService(NewSettingsFragment instance, AppConfig configService) {
    instance.appConfig = configService;
  }

  public static void injectContentService(NewSettingsFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }

  /**
   * Last of the seven; no setter checks for null, so a null from a provider is stored as is.
   */
  public static void injectConsentService(NewSettingsFragment instance, ConsentService consentService) {
    instance.consentService = consentService;
  }
}

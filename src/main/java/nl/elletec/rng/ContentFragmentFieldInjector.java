/*
 * Static setters that each write one dependency straight into a field of a ContentFragment, so
 * those fields must be reachable from this package. Each method stores exactly the argument it
 * receives: there is no null check, and a second call simply overwrites the earlier value. The
 * setters are independent of one another, so any subset may be called in any order without
 * affecting the others.
 */
package nl.elletec.rng;

import com.squareup.picasso.Picasso;
import app.readstate.ReadStateRepository;
import socialmedia.EmbeddedTwitterRepository;
import app.billing.BillingManager;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.WeatherRepository;
import app.subscriptions.SubscriptionManager;
import org.greenrobot.eventbus.EventBus;

public final class ContentFragmentFieldInjector {
  /**
   * Passing null here leaves the fragment holding null; the failure only shows when the fragment
   * later uses the service.
   */
  public static void injectDniService(ContentFragment contentFragment, DniService dniService) {
    contentFragment.dniService = dniService;
  }

  public static void injectInstagramRepository(ContentFragment contentFragment,
      InstagramRepository instagramRepository) {
    contentFragment.instagramRepository = instagramRepository;
  }

  public static void injectVoteRepository(ContentFragment contentFragment,
      VoteRepository voteRepository) {
    contentFragment.voteRepository = voteRepository;
  }

  public static void injectReadStateRepository(ContentFragment contentFragment,
      ReadStateRepository readStateRepository) {
    contentFragment.readStateRepository = readStateRepository;
  }

  public static void injectEmbeddedTwitterRepository(ContentFragment contentFragment,
      EmbeddedTwitterRepository embeddedTwitterRepository) {
    contentFragment.embeddedTwitterRepository = embeddedTwitterRepository;
  }

  public static void injectTrafficRepository(ContentFragment contentFragment,
      TrafficRepository trafficRepository) {
    contentFragment.trafficRepository = trafficRepository;
  }

  public static void injectWeatherRepository(ContentFragment contentFragment,
      WeatherRepository weatherRepository) {
    contentFragment.weatherRepository = weatherRepository;
  }

  /**
   * Billing and subscriptions arrive as two separate objects, each through its own setter, so a
   * fragment can end up with one set and the other still unset.
   */
  public static void injectBillingManager(ContentFragment contentFragment,
      BillingManager billingManager) {
    contentFragment.billingManager = billingManager;
  }

  /**
   * The fragment gets the bus instance itself; this setter does not register the fragment as a
   * subscriber.
   */
  public static void injectEventBus(ContentFragment contentFragment, EventBus eventBus) {
    contentFragment.eventBus = eventBus;
  }

  public static void injectAppConfig(ContentFragment contentFragment, AppConfig appConfig) {
    contentFragment.appConfig = appConfig;
  }

  public static void injectConsentService(ContentFragment contentFragment,
      ConsentService consentService) {
    contentFragment.consentService = consentService;
  }

  public static void injectContentService(ContentFragment contentFragment,
      ContentService contentService) {
    contentFragment.contentService = contentService;
  }

  public static void injectSubscriptionManager(ContentFragment contentFragment,
      SubscriptionManager subscriptionManager) {
    contentFragment.subscriptionManager = subscriptionManager;
  }

  /**
   * The Picasso instance goes into the field named imageLoader, so code that looks for a field
   * named after the library type will not find it.
   */
  public static void injectImageLoader(ContentFragment contentFragment, Picasso imageLoader) {
    contentFragment.imageLoader = imageLoader;
  }

  public static void injectAnalyticsTracker(ContentFragment contentFragment,
      AnalyticsTracker analyticsTracker) {
    // Same plain assignment as the rest; calling it after the fragment is already in use swaps the
    // tracker that later events go to.
    contentFragment.analyticsTracker = analyticsTracker;
  }
}

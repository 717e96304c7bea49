/*
 * Static setters that write each injected service into the matching BaseActivity field. They sit
 * in the same package, so they can reach the protected fields. Each call only assigns, so a later
 * call replaces the earlier value and a null argument leaves the field null.
 */
package nl.elletec.rng.activity;

import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;

import app.subscriptions.SubscriptionManager;

public final class BaseActivityFieldSetters {
  public static void setUserSession(BaseActivity target, BillingManager obj) {
    target.userSession = obj;
  }

  public static void setSettings(BaseActivity target, AnalyticsTracker obj) {
    target.settings = obj;
  }

  public static void setNotifier(BaseActivity target, EventBus obj) {
    target.notifier = obj;
  }

  public static void setAnalyticsService(BaseActivity target, AppConfig obj) {
    target.analyticsService = obj;
  }

  public static void setPushService(BaseActivity target, ConsentService obj) {
    target.pushService = obj;
  }

  public static void setSubscriptionManager(BaseActivity target, SubscriptionManager obj) {
    target.subscriptionManager = obj;
  }
}

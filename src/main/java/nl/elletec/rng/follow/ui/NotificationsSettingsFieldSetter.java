/*
 * Static methods that each write one dependency straight into a field of the given
 * NotificationsSettingsFragment. They use plain field access, so those fields cannot be private,
 * and each call overwrites the earlier value without a null check. The calls are independent and
 * can run in any order; the fragment keeps whatever was last passed.
 */
package nl.elletec.rng.follow.ui;

import com.google.gson.Gson;

import app.subscriptions.SubscriptionManager;
import nl.elletec.rng.service.AppConfig;

public final class NotificationsSettingsFieldSetter {
    public static void injectEventBus(NotificationsSettingsFragment fragment, org.greenrobot.eventbus.EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void injectAppConfig(NotificationsSettingsFragment fragment, AppConfig appConfig) {
        fragment.appConfig = appConfig;
    }

    public static void injectSubscriptionManager(NotificationsSettingsFragment fragment, SubscriptionManager subscriptionManager) {
        fragment.subscriptionManager = subscriptionManager;
    }

    public static void injectGson(NotificationsSettingsFragment fragment, Gson gson) {
        fragment.gson = gson;
    }

    public static void injectAnalyticsTracker(NotificationsSettingsFragment fragment, nl.elletec.rng.service.AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }
}

/*
 * Static methods that each write one dependency straight into a field of the given
 * NewSettingsFragment. There are seven: event bus, app config, consent and content services,
 * subscription manager, Picasso image loader and analytics tracker. They use plain field access,
 * so those fields cannot be private, and each call overwrites the earlier value without a null
 * check. The calls are independent and can run in any order.
 */
package nl.elletec.rng.follow.ui;

import app.subscriptions.SubscriptionManager;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;

public final class SettingsFragmentFieldSetter {
    public static void injectEventBus(NewSettingsFragment fragment, org.greenrobot.eventbus.EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void injectAppConfig(NewSettingsFragment fragment, AppConfig appConfig) {
        fragment.appConfig = appConfig;
    }

    public static void injectConsentService(NewSettingsFragment fragment, ConsentService consentService) {
        fragment.consentService = consentService;
    }

    public static void injectContentService(NewSettingsFragment fragment, ContentService contentService) {
        fragment.contentService = contentService;
    }

    public static void injectSubscriptionManager(NewSettingsFragment fragment, SubscriptionManager subscriptionManager) {
        fragment.subscriptionManager = subscriptionManager;
    }

    public static void injectImageLoader(NewSettingsFragment fragment, com.squareup.picasso.Picasso imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    public static void injectAnalyticsTracker(NewSettingsFragment fragment, nl.elletec.rng.service.AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }
}

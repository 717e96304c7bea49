/*
 * Writes LoadActivity's dependencies one at a time. Each static method takes the activity and one
 * service object and assigns that object straight to the matching field, with no null check, so a
 * null argument is stored as it is. The methods share no state and need no order among themselves,
 * but each field must be set before any LoadActivity code that reads it runs. The fields are
 * reached directly, so they must stay visible to this package.
 */
package nl.elletec.rng.splash;

import app.billing.BillingManager;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.subscriptions.SubscriptionManager;
import config.RemoteConfig;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.InstallReferrerTracker;

/**
 * Final and holding only static members, so it is never subclassed and carries no instance state.
 */
public final class LoadActivityFieldSetter {
    public static void injectContentSettings(LoadActivity receiver, BillingManager contentSettings) {
        receiver.contentSettings = contentSettings;
    }

    public static void injectAppUpdateManager(LoadActivity receiver, AppUpdateManager appUpdateManager) {
        receiver.appUpdateManager = appUpdateManager;
    }

    public static void injectCampaignService(LoadActivity receiver, InstallReferrerTracker campaignService) {
        receiver.campaignService = campaignService;
    }

    public static void injectConfigService(LoadActivity receiver, AppConfig configService) {
        receiver.configService = configService;
    }

    public static void injectContentService(LoadActivity receiver, ContentService contentService) {
        receiver.contentService = contentService;
    }

    public static void injectFirebaseRemoteConfigService(LoadActivity receiver, RemoteConfig firebaseRemoteConfigService) {
        receiver.firebaseRemoteConfigService = firebaseRemoteConfigService;
    }

    public static void injectEndpointService(LoadActivity receiver, SubscriptionManager endpointService) {
        receiver.endpointService = endpointService;
    }

    public static void injectNotificationService(LoadActivity receiver, AnalyticsTracker notificationService) {
        receiver.notificationService = notificationService;
    }
}

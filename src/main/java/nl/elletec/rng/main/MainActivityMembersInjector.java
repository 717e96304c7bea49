/*
 * Static setters that each write one dependency into MainActivity, fifteen in all, with no checks;
 * the direct ones store a null argument as is. Each method is defined by the type it takes and the
 * field it writes. For example, injectNewsService stores an AppConfig into appConfig, and
 * injectImageLoader stores a UsabillaService into usabillaService. So match callers on type and
 * field, not on the method name. Fourteen assign a field directly.
 */
package nl.elletec.rng.main;

import com.squareup.picasso.Picasso;

import app.readstate.ReadStateRepository;
import app.subscriptions.SubscriptionManager;

import usabilla.UsabillaService;

import socialmedia.EmbeddedTwitterRepository;

import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.PremiumCountService;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.WeatherRepository;

public final class MainActivityMembersInjector {
    public static void injectAnalytics(MainActivity target, org.greenrobot.eventbus.EventBus analytics) {
        // The EventBus goes into bus.
        target.bus = analytics;
    }

    public static void injectNewsService(MainActivity target, AppConfig newsService) {
        // AppConfig goes into appConfig.
        target.appConfig = newsService;
    }

    public static void injectUserService(MainActivity target, ConsentService userService) {
        // ConsentService goes into consentService.
        target.consentService = userService;
    }

    public static void injectConfigService(MainActivity target, ContentService configService) {
        target.contentService = configService;
    }

    public static void injectNotificationService(MainActivity target,
            DniService notificationService) {
        // DniService goes into dniService.
        target.dniService = notificationService;
    }

    public static void injectLocationService(MainActivity target,
            SubscriptionManager locationService) {
        // The one setter that does not assign directly. BaseActivityFieldSetters performs the
        // write, so its behaviour decides what happens with this SubscriptionManager.
        nl.elletec.rng.activity.BaseActivityFieldSetters.setSubscriptionManager(target, locationService);
    }

    public static void injectAdService(MainActivity target, InstagramRepository adService) {
        // InstagramRepository goes into instagramService.
        target.instagramService = adService;
    }

    public static void injectPlayerService(MainActivity target, Picasso playerService) {
        // The Picasso instance goes into picasso.
        target.picasso = playerService;
    }

    public static void injectSettingsService(MainActivity target, VoteRepository settingsService) {
        // VoteRepository goes into pollService.
        target.pollService = settingsService;
    }

    public static void injectTrackingService(MainActivity target,
            PremiumCountService trackingService) {
        // PremiumCountService goes into premiumService.
        target.premiumService = trackingService;
    }

    public static void injectPermissionService(MainActivity target,
            ReadStateRepository permissionService) {
        target.readStateRepository = permissionService;
    }

    public static void injectCookieService(MainActivity target,
            EmbeddedTwitterRepository cookieService) {
        // EmbeddedTwitterRepository goes into socialMediaNetworkCallsService.
        target.socialMediaNetworkCallsService = cookieService;
    }

    public static void injectStorageService(MainActivity target,
            TrafficRepository storageService) {
        // TrafficRepository goes into trafficService.
        target.trafficService = storageService;
    }

    public static void injectImageLoader(MainActivity target, UsabillaService imageLoader) {
        target.usabillaService = imageLoader;
    }

    public static void injectDataService(MainActivity target, WeatherRepository dataService) {
        // WeatherRepository goes into weatherService.
        target.weatherService = dataService;
    }
}

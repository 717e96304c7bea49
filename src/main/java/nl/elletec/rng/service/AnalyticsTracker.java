/*
 * Sends app analytics to three backends: Google Analytics hits, Firebase events, and Adobe Mobile
 * states and actions. The constructor registers the Adobe extensions and starts MobileCore. The
 * Google and Firebase clients are only created when setTrackingEnabled(true) first runs
 * initTrackers, and each track method returns early while trackingEnabled is false, so none of
 * them touches those clients before then. Screen views fan out through trackAnalyticsScreenView to
 * trackGaScreenView, sendScreenView and sendAdobeView, while events go through trackGaEvent or
 * sendAdobeEvent. Label maps carry placeholders such as "{cd.os}", which addCommonLabels resolves
 * in place from device, login, billing and version state just before sending.
 */
package nl.elletec.rng.service;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.Media;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Signal;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.BillingManager;

import java.util.HashMap;
import java.util.Map;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import timber.log.Timber;

import app.subscriptions.SubscriptionManager;

public class AnalyticsTracker {

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created lazily by getGaTracker and shared by every GA hit, so screen name and currency set
     * on it carry over to later hits.
     */
    private Tracker gaTracker;
    /**
     * Stays null until initTrackers runs, which is why getGaTracker depends on tracking having
     * been enabled first.
     */
    private GoogleAnalytics trackerFactory;
    private Context context;
    /**
     * Used for login state and for subscribing to migrated topic ids, while subscriptionManager
     * below supplies the ad-free flag.
     */
    private SubscriptionManager userSettings;
    private AppConfig appConfig;
    /**
     * Starts false, so nothing is sent until setTrackingEnabled(true); while true, initTrackers
     * has already run.
     */
    private boolean trackingEnabled = false;
    private boolean isTablet;
    /**
     * Set only by initTrackers, so later setTrackingEnabled calls toggle collection instead of
     * re-creating clients.
     */
    private boolean initialized;
    private BillingManager subscriptionManager;
    private String publicationPoint;
    private String appName;
    private InstallReferrerTracker referrerProvider;

    public AnalyticsTracker(Application app, SubscriptionManager userSettings, AppConfig appConfig,
                            InstallReferrerTracker referrerProvider, BillingManager subscriptionManager) {
        initialized = false;
        context = app.getApplicationContext();

        this.userSettings = userSettings;
        this.appConfig = appConfig;

        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        this.subscriptionManager = subscriptionManager;
        this.publicationPoint = context.getString(R.string.adobe_pp);
        // Every occurrence of "app" is removed, so a publication point of "demoapp" gives the
        // appName "demo" used in trackAlertPreferenceChange.
        this.appName = publicationPoint.replace("app", "");
        this.referrerProvider = referrerProvider;

        // Initial Adobe setup on start up

        MobileCore.setApplication(app);
        MobileCore.setLogLevel(LoggingMode.DEBUG);
        try {
            Identity.registerExtension();
            Lifecycle.registerExtension();
            Signal.registerExtension();
            MobileServices.registerExtension();
            Analytics.registerExtension();
            Media.registerExtension();
            Assurance.registerExtension();
            // The extensions are registered before MobileCore.start; if any registration throws
            // InvalidInitException, the rest and the start call are skipped and only a log entry
            // remains.
            MobileCore.start(data -> onAdobeReady(data));
        } catch (InvalidInitException initEx) {
            Timber.e(initEx);
        }
    }

    /**
     * Returns null when the package lookup fails; addCommonLabels turns that into "not_set".
     */
    private static String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Timber.e(ex, "Unable to find app version!");
        }
        return null;
    }

    /**
     * Only non-empty values are handled: the raw list is reported as a GA user interaction, then
     * each comma-separated id is subscribed, so "a,b" calls subscribe("a") and subscribe("b").
     */
    private void trackMigrationSubscriptions(String value) {
        if (!TextUtils.isEmpty(value)) {
            trackUserInteraction("MigrationSubscriptionList", value, null);
            for (String id : value.split(",")) {
                userSettings.subscribe(id, null);
            }
        }
    }

    /**
     * Replaces a placeholder in the entry's value, trying the plain form first and then the "cd."
     * form; for "{os}" that is "{os}", then "{cd.os}".
     */
    private static void replacePlaceholder(Map.Entry<String, String> entry, String key, String defaultValue) {
        String alternateKey = key.replace("{", "{cd.");
        try {
            if (entry.getValue().contains(key)) {
                // A null defaultValue blanks the whole value rather than only the placeholder.
                entry.setValue(defaultValue != null ? entry.getValue().replace(key, defaultValue) : "");
            } else if (entry.getValue().contains(alternateKey)) {
                entry.setValue(defaultValue != null ? entry.getValue().replace(alternateKey, defaultValue) : "");
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error while replacing special key : %s", entry.getValue());
        }
    }

    private void sendScreenView(String path, String loadingPath) {
        if (!trackingEnabled) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("ScreenName", path);
        params.putString("ScreenUrl", loadingPath);
        firebaseAnalytics.logEvent("ScreenView", params);
    }

    /**
     * A null name or disabled tracking sends nothing.
     */
    private void trackGaScreenView(String preParsedName, Map<String, String> labels, Map<Integer, String> dimensions) {
        if (preParsedName == null || !trackingEnabled) {
            return;
        }

        String name = preParsedName;
        // Every occurrence of the base URL is stripped, so a name of base URL plus "nieuws/1" is
        // tracked as "/nieuws/1".
        if (name.startsWith(AppConfig.getBaseUrl()))
            name = "/" + name.replace(AppConfig.getBaseUrl(), "");

        Timber.d("Tracking - screenview - Track view in GA: %s", name);

        Tracker gaTracker = getGaTracker();
        if (gaTracker != null) {
            HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
            // The screen name is set on the shared tracker, not on the hit, so it also applies to
            // later event hits until changed.
            gaTracker.setScreenName(name);

            if (dimensions != null)
                for (Integer key : dimensions.keySet())
                    hitBuilder.setCustomDimension(key, dimensions.get(key));

            if (labels != null)
                hitBuilder.setAll(labels);
            gaTracker.send(hitBuilder.build());
        }
    }

    /**
     * Values written as "{cd.x}" are placeholders for addCommonLabels; any it cannot fill, such as
     * "{cd.latitude}", end up as "not_set".
     */
    private Map<String, String> buildDefaultAdobeLabels(String path) {
        final Map<String, String> defaultLabels = new HashMap<>();
        defaultLabels.put("cd.timestamp", "{cd.timestamp}");
        defaultLabels.put("cd.referrer", "not_set");
        defaultLabels.put("cd.publisher_url", "not_set");
        defaultLabels.put("cd.publicationpoint", "{cd.publicationpoint}");
        defaultLabels.put("cd.page_type", "index");
        defaultLabels.put("cd.user_settings", "{cd.user_settings}");
        defaultLabels.put("cd.sitename", "examplenews");
        defaultLabels.put("cd.latitude", "{cd.latitude}");
        defaultLabels.put("cd.longitude", "{cd.longitude}");
        defaultLabels.put("cd.ad_position", "not_set");
        defaultLabels.put("cd.ad_creative_type", "not_set");
        defaultLabels.put("cd.rtl_device", "{cd.device}");
        defaultLabels.put("cd.rtl_os", "{cd.os}");

        defaultLabels.put("cd.logged_in", "{cd.logged_in}");
        defaultLabels.put("cd.rtl_userid", "{cd.rtl_userid}");

        defaultLabels.put("cd.rtl_svod", "not_set");
        defaultLabels.put("cd.ai", "{cd.ai}");
        defaultLabels.put("cd.aj", "{cd.aj}");
        defaultLabels.put("cd.ak", "not_set");
        defaultLabels.put("cd.source", "examplenews");
        defaultLabels.put("cd.abstractkey", "132237");
        defaultLabels.put("cd.repository_id", "s4m");
        defaultLabels.put("cd.station", "examplestation");
        defaultLabels.put("cd.title", "not_set");

        defaultLabels.put("cd.season", "not_set");
        defaultLabels.put("cd.contentid", "not_set");
        defaultLabels.put("cd.app_version", "{cd.app_version}");
        defaultLabels.put("cd.app_session_duration", "{cd.app_session_duration}");
        defaultLabels.put("cd.nb02", "examplenews");
        defaultLabels.put("cd.nb11", "{cd.nb11}");
        defaultLabels.put("cd.nb27", "nieuws en actualiteit");
        defaultLabels.put("cd.am", "false");

        // Four known paths get fixed page names and breadcrumbs; any other path, including null,
        // is used as the page name as it is.
        if ("rtlnieuws.meer.index".equals(path)) {
            defaultLabels.put("cd.pagename", "examplenews.meer.index");
            defaultLabels.put("cd.navigation_breadcrumb", "meer");
            defaultLabels.put("cd.nb25", "examplenews.meer");
            defaultLabels.put("cd.nb26", "examplenews.meer");
        } else if ("rtlnieuws.meer.meldingen.index".equals(path)) {
            defaultLabels.put("cd.pagename", "examplenews.meer.meldingen.index");
            defaultLabels.put("cd.navigation_breadcrumb", "meer.meldingen");
            defaultLabels.put("cd.nb25", "examplenews.meer");
            defaultLabels.put("cd.nb26", "examplenews.meer.meldingen");
        } else if ("rtlnieuws.meer.advertentievrij.index".equals(path)) {
            defaultLabels.put("cd.pagename", "examplenews.meer.advertentievrij.index");
            defaultLabels.put("cd.navigation_breadcrumb", "meer.advertentievrij");
            defaultLabels.put("cd.nb25", "examplenews.meer");
            defaultLabels.put("cd.nb26", "examplenews.meer.advertentievrij");
        } else if ("rtlnieuws.puzzles.index".equals(path)) {
            defaultLabels.put("cd.pagename", "examplenews.puzzles.index");
            defaultLabels.put("cd.navigation_breadcrumb", "puzzles");
            defaultLabels.put("cd.nb25", "examplenews.puzzles");
            defaultLabels.put("cd.nb26", "examplenews.puzzles");
        } else {
            defaultLabels.put("cd.pagename", path);
        }

        return defaultLabels;
    }

    /**
     * Relies on context already being set by the constructor; it is called from setTrackingEnabled
     * at most once, because initialized is set at the end.
     */
    private void initTrackers() {
        Context applicationContext = context.getApplicationContext();
        trackerFactory = GoogleAnalytics.getInstance(applicationContext);

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        com.adobe.mobile.Config.setContext(applicationContext);

        Timber.d("Trackers initialized");

        initialized = true;
    }

    /**
     * Called back by MobileCore.start and picks the production or staging environment id by
     * UrlUtils.isProduction() before configuring Adobe with it.
     */
    private static void onAdobeReady(Object data) {
        String environmentName = UrlUtils.isProduction() ? "YOUR_ADOBE_LAUNCH_ENVIRONMENT_ID" : "YOUR_ADOBE_LAUNCH_STAGING_ENVIRONMENT_ID";
        MobileCore.configureWithAppID(environmentName);
    }

    /**
     * Placeholders in labels are resolved in the caller's map before it is merged over the
     * "&&events" entry and sent as an Adobe action.
     */
    private void sendAdobeEvent(Map<String, String> labels, String eventName, String eventId) {
        if (!trackingEnabled) {
            return;
        }

        Map<String, String> data = new HashMap<>();
        data.put("&&events", eventId);

        if (labels != null) {
            addCommonLabels(labels);
            data.putAll(labels);
        }

        MobileCore.trackAction(eventName, data);
    }

    /**
     * Sends the page to GA without labels or dimensions and to Firebase with the loading path.
     */
    public void trackScreenPath(String page, String loadingPath) {
        if (!trackingEnabled) {
            return;
        }

        trackGaScreenView(page, null, null);
        sendScreenView(page, loadingPath);
    }

    /**
     * Edits each entry in place through Map.Entry.setValue, so the map passed in must support
     * that; null values are skipped.
     */
    public void addCommonLabels(Map<String, String> labels) {
        for (Map.Entry<String, String> entry : labels.entrySet()) {
            if (entry.getValue() == null) continue;
            replacePlaceholder(entry, "{os}", "android");
            // Reads the tablet flag from resources on each call rather than using the isTablet
            // field.
            replacePlaceholder(entry, "{device}", context.getResources().getBoolean(R.bool.isTablet) ? "tablet" : "phone");
            replacePlaceholder(entry, "{user_loggedin_01}", userSettings.isLoggedIn() ? "1" : "0");
            replacePlaceholder(entry, "{user_loggedin_yn}", userSettings.isLoggedIn() ? "Y" : "N");
            replacePlaceholder(entry, "{logged_in}", userSettings.isLoggedIn() ? "1" : "0");

            replacePlaceholder(entry, "{user_id}", "not_set");
            replacePlaceholder(entry, "{rtl_userid}", "not_set");

            String version = getAppVersion(context);
            if (version == null) {
                version = "not_set";
            }
            replacePlaceholder(entry, "{app_version}", version);

            // The advertising id is only filled in while tracking is enabled and the id is known;
            // otherwise the value becomes "not_set".
            replacePlaceholder(entry, "{ai}", appConfig.getAdvertisingId() != null && trackingEnabled ? appConfig.getAdvertisingId() : "not_set");
            replacePlaceholder(entry, "{nb11}", "app");
            String userSettingsValue = "";
            // With dark mode off and an ad-free purchase, this builds
            // "darkmode|false,paidapp|true".
            userSettingsValue += "darkmode|" + (RngApplication.DARK_MODE_ON ? "true" : "false");

            if (!userSettingsValue.isEmpty()) {
                userSettingsValue += ",";
            }

            userSettingsValue += "paidapp|" + subscriptionManager.isAdFree();
            Timber.d("TrackerService - userSettingsValue " + userSettingsValue);
            replacePlaceholder(entry, "{user_settings}", userSettingsValue);
            // The timestamp is the current time in milliseconds, taken at the moment each entry is
            // resolved.
            replacePlaceholder(entry, "{timestamp}", String.valueOf(System.currentTimeMillis()));
            replacePlaceholder(entry, "{publicationpoint}", publicationPoint);
            if (entry.getValue() != null) {
                // Any value still wholly a placeholder after all replacements, such as "{cd.aj}",
                // is replaced with "not_set".
                if (entry.getValue().startsWith("{") && entry.getValue().endsWith("}")) {
                    entry.setValue("not_set");
                }
            }
        }
    }

    /*
        Map all dimensions to build tracking object with
     */
    public Map<Integer, String> buildGaDimensions(nl.elletec.rng.data.entity.Analytics analytics, boolean tablet) {
        // Dimension 90 is only present when view labels exist; 31 and 7 are always set.
        Map<Integer, String> dimensionsMap = new HashMap<>();

        if (analytics != null && analytics.getViewLabels() != null) {
            // The boolean argument is passed straight to getAdobeLabels to choose which label set
            // supplies the page type.
            dimensionsMap.put(90, analytics.getViewLabels().getAdobeLabels(tablet).get("cd.page_type"));
        }

        dimensionsMap.put(31, "paid_app_offer");


        boolean isPaid;
        String userStance;
        isPaid = subscriptionManager.isAdFree();

        // isAdFree true gives "paid", false gives "free".
        userStance = isPaid ? "paid" : "free";
        dimensionsMap.put(7, userStance);

        Timber.d("Tracking - Tracking variantId? %s, userStance? %s, pagetype: %s", dimensionsMap.get(31), dimensionsMap.get(7), dimensionsMap.get(90));
        return dimensionsMap;
    }

    /*
        Get the GA tracker, creating it on first use
    */
    public synchronized Tracker getGaTracker() {
        // Requires initTrackers to have run, since trackerFactory is only assigned there; callers
        // in this class reach it only while trackingEnabled is true.
        if (gaTracker == null) {
            Tracker tracker = trackerFactory.newTracker(R.xml.global_tracker);
            // Advertising id collection starts out matching trackingEnabled and is updated later
            // by setTrackingEnabled.
            tracker.enableAdvertisingIdCollection(trackingEnabled);
            gaTracker = tracker;
        }

        return gaTracker;
    }

    /**
     * Enabling before initialization creates the clients; once initialized, both enabling and
     * disabling only switch GA advertising id collection and Firebase collection.
     */
    public void setTrackingEnabled(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;

        if (initialized) {
            if (gaTracker != null) {
                gaTracker.enableAdvertisingIdCollection(this.trackingEnabled);
            }
            firebaseAnalytics.setAnalyticsCollectionEnabled(this.trackingEnabled);
        } else if (trackingEnabled) {
            initTrackers();
        }
    }

    /**
     * With a null name, the page name is taken out of labels, so the caller's map loses
     * "cd.pagename"; if neither gives one, nothing is sent.
     */
    public void sendAdobeView(String name, Map<String, String> labels) {
        if (!trackingEnabled) {
            return;
        }

        String pageName = name != null ? name : labels.remove("cd.pagename");

        // The title is kept only when the page type is "article"; a missing page type also drops
        // it.
        if (!"article".equals(labels.get("cd.page_type"))) {
            labels.remove("cd.title");
        }

        if (pageName != null) {
            Map<String, String> data = new HashMap<>();
            data.putAll(labels);

            // The stored install referrer is taken from referrerProvider on each view that reaches
            // this point, and its query parameters are added to the data.
            String referrer = referrerProvider.consumeStoredReferrer();
            if (referrer != null) {
                Timber.d("Referrer: %s", referrer);

                // If the parsed query holds utm_source=x and subscriptions_list=a,b, the data gets
                // "cd.utm_source"=x and the ids a and b are subscribed instead of being sent.
                for (Map.Entry<String, String> param : UrlUtils.parseQuery(referrer).entrySet()) {
                    if ("subscriptions_list".equals(param.getKey())) {
                        trackMigrationSubscriptions(param.getValue());
                    } else {
                        data.put("cd." + param.getKey(), param.getValue());
                    }
                }
            }

            MobileCore.trackState(pageName, data);
        } else {
            Timber.d("Could not track Adobe view because name was not found.");
        }
    }

    /*
        Track preference change of alerts
     */
    public void trackAlertPreferenceChange(String title, String options, int position) {
        if (!trackingEnabled) {
            return;
        }

        // Starts from the default labels for a null path, so the page name is filled in below from
        // appName rather than from the defaults.
        Map<String, String> labels = new HashMap<>(buildDefaultAdobeLabels(null));
        addCommonLabels(labels);

        labels.put("cd.page_element_group", "SetAlertsPreference");
        labels.put("cd.page_element_type", "select");
        labels.put("cd.page_element", title);
        labels.put("cd.page_element_index", String.valueOf(position));
        labels.put("cd.page_element_value", options);

        labels.put("cd.nb25", appName + ".meer");
        labels.put("cd.nb26", appName + ".meer.meldingen");
        labels.put("cd.pagename", appName + ".meer.meldingen.index");
        labels.put("cd.navigation_breadcrumb", "meer.meldingen");

        // sendAdobeEvent resolves placeholders again on this map before it is sent as an Adobe
        // action.
        sendAdobeEvent(labels, "Event:PageElementClick", "event7");

    }

    public void trackClick(String category, String action, String label) {
        if (!trackingEnabled) {
            return;
        }

        // Passes the fixed GA category "click" with the three arguments moved into the action,
        // label and screen-name slots, sent as an interactive hit.
        trackGaEvent("click", category, action, label, false);
    }

    public void trackFirebaseEvent(String category, String event) {
        if (!trackingEnabled) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("name", category);
        params.putString("text", event);
        // The category is used both as the Firebase event name and as the "name" parameter.
        firebaseAnalytics.logEvent(category, params);
    }

    public void trackNodeView(String section, Node node, String category, String title, String path) {
        if (!trackingEnabled) {
            return;
        }

        // Reports "category: title" to GA, for example "Sport: Final score".
        trackUserInteraction(section, category + ": " + title, null);

        // Uses the node's own Adobe view labels when present, otherwise the defaults for a null
        // path.
        Map<String, String> adobeLabels = node != null && node.getAnalytics() != null && node.getAnalytics().getViewLabels() != null ?
                node.getAnalytics().getViewLabels().getAdobeLabels(false) : buildDefaultAdobeLabels(null);

        // Copied so that the node's label map is not changed by placeholder resolution.
        HashMap<String, String> labels = new HashMap<>(adobeLabels);
        addCommonLabels(labels);
        // A path of "binnenland" with category "Politiek" gives "binnenland|Politiek".
        labels.put("cd.context_taxonomy", path + "|" + category);
        // The section is passed as the page name, so "cd.pagename" stays in the data sent.
        sendAdobeView(section, labels);
    }

    public void trackGaEvent(String category, String action, String label, String loadingPath, Boolean interaction) {
        if (!trackingEnabled) {
            return;
        }

        Timber.d("Tracking - tracking GA Event Category, Action, Label, ScreenName: (%s,%s,%s,%s)", category, action, label, loadingPath);
        Tracker gaTracker = getGaTracker();
        // Built without analytics, so event hits carry only dimensions 31 and 7.
        Map<Integer, String> dimensions = buildGaDimensions(null, false);
        if (gaTracker != null) {
            // A null loadingPath leaves whatever screen name the shared tracker already holds.
            if (loadingPath != null) {
                gaTracker.setScreenName(loadingPath);
            }

            HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();

            if (dimensions != null)
                for (Integer key : dimensions.keySet())
                    hitBuilder.setCustomDimension(key, dimensions.get(key));

            // Every event carries the value 1; the interaction flag decides whether GA counts it
            // as a non-interaction hit.
            gaTracker.send(hitBuilder
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setNonInteraction(interaction)
                    .setValue(1L)
                    .build());
        }

        // Firebase receives an event named by the category with a single parameter whose key is
        // the action and whose value is the label.
        Bundle params = new Bundle();
        params.putString(action, label);
        firebaseAnalytics.logEvent(category, params);
    }

    /**
     * The amount is in millionths of the currency unit, so 4990000 becomes a price of 4.99.
     */
    public void trackPurchase(String productId, String productName, Long amount, String currency, int quantity, String store) {
        if (!this.trackingEnabled)
            return;

        Tracker tracker = getGaTracker();
        if (tracker != null) {
            com.google.android.gms.analytics.ecommerce.Product productBuilder = new com.google.android.gms.analytics.ecommerce.Product()
                    .setId(productId)
                    .setName(productName)
                    .setPrice(amount / 1000000d)
                    .setQuantity(quantity);

            com.google.android.gms.analytics.ecommerce.ProductAction purchaseActionBuilder = new com.google.android.gms.analytics.ecommerce.ProductAction("purchase").setTransactionAffiliation(store);

            HitBuilders.ScreenViewBuilder trackPaidTransaction = new HitBuilders.ScreenViewBuilder().addProduct(productBuilder).setProductAction(purchaseActionBuilder);

            // The currency and the "transaction" screen name are set on the shared tracker, so
            // they stay in place for later hits.
            tracker.set("&cu", currency);
            tracker.setScreenName("transaction");
            tracker.send(trackPaidTransaction.build());
        }
    }

    public void trackPushClick(String title, String publication) {
        if (!trackingEnabled) {
            return;
        }

        // A publication of "news" gives the category "newsPushClicked"; a null or empty
        // publication gives "PushClicked".
        trackUserInteraction(!TextUtils.isEmpty(publication) ? publication + "PushClicked" : "PushClicked", title, null);
    }

    public void trackQpv(nl.elletec.rng.data.entity.Analytics analytics) {
        if (!trackingEnabled) {
            return;
        }

        if (analytics != null && analytics.getViewLabels() != null) {
            Map<String, String> labels = analytics.getViewLabels().getAdobeLabels(false);
            if (labels != null) {
                // Copied without "cd.pagename" so the view labels' own map is not changed and the
                // action carries no page name.
                Map<String, String> filteredLabels = new HashMap<>(labels);
                filteredLabels.remove("cd.pagename");
                sendAdobeEvent(filteredLabels, "Event:QPV", "event5");
            }
        }
    }

    /**
     * The boolean is passed both to buildGaDimensions and to the view label getters to choose
     * which label set is used.
     */
    public void trackAnalyticsScreenView(String path, nl.elletec.rng.data.entity.Analytics analytics, String loadingPath, boolean isArticle) {
        if (!trackingEnabled) {
            return;
        }

        Timber.i("Tracking - Tracking screenview for path %s", path);
        Map<String, String> gaLabels = new HashMap<>();
        // Defaults built from the path are used only when no view labels exist; GA then gets an
        // empty label map.
        Map<String, String> adobeLabels = buildDefaultAdobeLabels(path);
        Map<Integer, String> dimensions = buildGaDimensions(analytics, isArticle);

        if (analytics != null && analytics.getViewLabels() != null) {
            gaLabels = analytics.getViewLabels().getGoogleAnalyticsLabels(isArticle);
            adobeLabels = analytics.getViewLabels().getAdobeLabels(isArticle);
        }

        // All three sends share one try block, so an exception in an earlier one skips the later
        // ones.
        try {
            // GA
            addCommonLabels(gaLabels);
            trackGaScreenView(loadingPath, gaLabels, dimensions);

            // Firebase
            sendScreenView(path, loadingPath);

            // Adobe
            addCommonLabels(adobeLabels);
            // No name is given, so the Adobe page name comes from the "cd.pagename" label.
            sendAdobeView(null, adobeLabels);
        } catch (Exception ex) {
            Timber.e(ex, "Error while tracking screen.");
        }
    }

    public void trackShow(String category, String action, String label) {
        if (!trackingEnabled) {
            return;
        }

        // Sent under the GA category "show" as a non-interaction hit.
        trackGaEvent("show", category, action, label, true);
    }

    public void trackUserInteraction(String category, String action, String label) {
        if (!trackingEnabled) {
            return;
        }

        // Sent under the GA category "UserInteractions" as an interactive hit, with the label slot
        // used as the screen name.
        trackGaEvent("UserInteractions", category, action, label, false);
    }
}

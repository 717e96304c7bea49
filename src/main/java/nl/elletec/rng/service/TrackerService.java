/*
 * Sends the app's analytics to four trackers: Google Analytics hits, Firebase events, Adobe Mobile
 * states and actions, and Krux page views and events. Nothing can be sent until
 * setTrackingAllowed(true) runs initTrackers once. After that the same flag switches
 * advertising-ID and Firebase collection, and every public track method returns early while it is
 * false. Screen views start from label maps taken from the Analytics entity, or from built-in
 * defaults. Their {placeholder} tokens are resolved by fillPlaceholders before the views go out to
 * each tracker. Custom dimensions come from ad-free state, and referrer parameters from
 * CampaignService are merged into each Adobe state.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.adobe.mobile.Config;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.krux.androidsdk.aggregator.KruxEventAggregator;
import com.krux.androidsdk.aggregator.KruxSegments;

import java.util.HashMap;
import java.util.Map;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Analytics;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.utils.RetryingConsentCallback;
import nl.elletec.rng.utils.Utils;

import timber.log.Timber;

public class TrackerService {

    /**
     * Also serves as the guard that makes Krux initialize only once; the callback it holds ignores
     * the segments it receives.
     */
    private KruxSegments kruxSegmentsCallback = null;
    /**
     * Consent flag checked by each track method; it starts false, so nothing is sent before
     * consent is given.
     */
    private boolean _trackingAllowed = false;
    /**
     * Set only at the end of initTrackers. It separates the first acceptance, which needs a full
     * init, from later toggles, which only switch collection.
     */
    private boolean _trackersInitialized = false;

    /**
     * Source of the ad-free state behind custom dimensions 31 and 7 and the paidapp part of the
     * user-settings placeholder.
     */
    private AdFreeManager _adFreeManager;

    /**
     * Passing false before any init only records the flag, so the tracker fields stay null.
     * Passing true the first time builds all trackers. Later calls only switch GA advertising-ID
     * collection and Firebase collection; Adobe and Krux are held back by the flag checks alone.
     */
    public void setTrackingAllowed(boolean trackingAllowed) {
        _trackingAllowed = trackingAllowed;

        // If we haven't set the trackers yet, and user accepts tracking, let's init them
        if (!_trackersInitialized) {
            if (trackingAllowed) {
                initTrackers();
            }
        } else {
            // This branch runs only after initTrackers has assigned both instances, so neither
            // field is null here.
            _gaAnalytics.enableAdvertisingIdCollection(_trackingAllowed);
            _firebaseAnalytics.setAnalyticsCollectionEnabled(_trackingAllowed);
        }
    }

    /**
     * Sets up GA and Firebase first, then Adobe, then Krux. An Adobe failure is logged and
     * swallowed, so GA, Firebase and Krux still initialize and the initialized flag is still set.
     */
    private void initTrackers() {
        _gaAnalytics = GoogleAnalytics.getInstance(_context.getApplicationContext());
        _gaAnalytics.enableAdvertisingIdCollection(true);
        _firebaseAnalytics = FirebaseAnalytics.getInstance(_context.getApplicationContext());
        _firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        try {
            // Selects the asset adobe/ADBMobileConfig-production.json; if the asset cannot be
            // opened, the exception lands in the catch below.
            String environment = "production".toLowerCase();
            Config.overrideConfigStream(_context.getAssets().open("adobe/ADBMobileConfig-" + environment + ".json"));
            Config.setContext(_context);
            Config.setDebugLogging(false);
        } catch (Exception e) {
            Timber.e(e, "Error initializing Adobe tracker.");
        }

        // A non-null callback means Krux was already initialized, so this block runs at most once
        // per instance.
        if (kruxSegmentsCallback == null) {
            kruxSegmentsCallback = kruxSegments -> {
            };

            // The consent callback is handed to initialize first and asked for consent only
            // afterwards, so Krux is already holding it when the request is made.
            RetryingConsentCallback consentCallback = new RetryingConsentCallback();
            KruxEventAggregator.initialize(_context,
                    _context.getString(R.string.krux_config_id),
                    kruxSegmentsCallback,
                    false,
                    consentCallback);
            consentCallback.requestConsent();
        }

        Timber.d("Trackers initialized");
        // Set last, so a later setTrackingAllowed call toggles collection instead of repeating
        // this setup.
        _trackersInitialized = true;
    }

    private Context _context;
    private FollowService _followService;
    private ConfigService _configService;

    private FirebaseAnalytics _firebaseAnalytics;

    private GoogleAnalytics _gaAnalytics;
    private Tracker _tracker;

    private boolean _isTablet;
    /**
     * Prefix for every Krux attribute key and the value substituted for {publicationpoint}.
     */
    private String _pp;
    /**
     * Holds _pp with each "app" removed, for example "newsapp" becomes "news"; used to build the
     * breadcrumb labels in trackAlertsPreferenceChanged.
     */
    private String _appName;
    private CampaignService _campaignService;

    /**
     * Only stores dependencies and reads resources; no tracker is created here, so nothing can be
     * sent until setTrackingAllowed(true).
     */
    public TrackerService(Context context,
                          FollowService followService,
                          ConfigService configService,
                          CampaignService campaignService,
                          AdFreeManager adFreeManager) {
        _context = context;
        _followService = followService;
        _configService = configService;
        _isTablet = context.getResources().getBoolean(R.bool.isTablet);

        _adFreeManager = adFreeManager;
        _pp = _context.getString(R.string.adobe_pp);
        _appName = _pp.replace("app", "");
        _campaignService = campaignService;
    }

    /**
     * Creates the GA tracker lazily and under the instance lock, so concurrent callers share one
     * tracker. This needs initTrackers to have run, because only it assigns _gaAnalytics.
     */
    public synchronized Tracker getDefaultTracker() {
        if (_tracker == null) {
            _tracker = _gaAnalytics.newTracker(R.xml.global_tracker);
        }
        return _tracker;
    }

    /**
     * Builds the GA custom-dimension map. Index 90 holds the page type and is added only when view
     * labels exist; 31 holds the ad-free offer variant and 7 the user's paid or free state.
     * Example: ad-free mode enabled but the user not ad-free gives 31 = "paid_app_offer" and 7 =
     * "free".
     */
    public Map<Integer, String> getCustomDimensions(Analytics analytics, boolean userInteraction) {
        Map<Integer, String> gaDimensions = new HashMap<>();
        final int AF_PAGE_TYPE = 90;
        if (analytics != null && analytics.getViewLabels() != null) {
            Map<String, String> adobeLabels = analytics.getViewLabels().getAdobeLabels(userInteraction);
            // Takes the raw label before fillPlaceholders runs; a missing key stores null, which
            // HashMap allows.
            gaDimensions.put(AF_PAGE_TYPE, adobeLabels.get("cd.page_type"));
        }

        String trackingVariantId;
        if(_adFreeManager.isAdFreeModeEnabled()){
            trackingVariantId = "paid_app_offer";
        } else {
            trackingVariantId = "default";
        }

        gaDimensions.put(31, trackingVariantId);

        String userStance;

        if(_adFreeManager.isAdFree()){
            userStance = "paid";
        } else {
            userStance = "free";
        }
        gaDimensions.put(7, userStance);

        Timber.i("Tracking - Tracking variantId? %s, userStance? %s, pagetype: %s",
                gaDimensions.get(31),
                gaDimensions.get(7),
                gaDimensions.get(AF_PAGE_TYPE));

        return gaDimensions;
    }

    /**
     * Falls back to the path-based default Adobe labels and an empty GA map when the entity has no
     * view labels. Then it sends, in order, to GA (screen named by uri), Firebase, Adobe and Krux.
     * One try covers all of them, so an exception in an earlier tracker skips the later ones for
     * this view.
     */
    public void trackScreenView(final String path, Analytics analytics, final String uri, boolean userInteraction) {
        if (!_trackingAllowed) {
            return;
        }

        Timber.v("Tracking - Tracking screenview for path %s", path);

        Map<String, String> gaLabels = new HashMap<>();
        Map<String, String> adobeLabels = getDefaultLabels(path);
        Map<Integer, String> customDimensions = getCustomDimensions(analytics, userInteraction);

        // Both maps are replaced together, so GA and Adobe always describe the same source.
        if (analytics != null && analytics.getViewLabels() != null) {
            gaLabels = analytics.getViewLabels().getGoogleAnalyticsLabels(userInteraction);
            adobeLabels = analytics.getViewLabels().getAdobeLabels(userInteraction);
        }

        try {
            // Placeholders are resolved in place on each map just before the tracker that uses it.
            fillPlaceholders(gaLabels);
            _trackViewInGA(uri, gaLabels, customDimensions);
            _trackViewInFirebase(path, uri);

            fillPlaceholders(adobeLabels);
            // A null label makes trackAdobeEvent take cd.pagename out of adobeLabels, so the Krux
            // call below receives the map without that key.
            trackAdobeEvent(null, adobeLabels);

            _trackViewInKrux(path, adobeLabels);
        } catch (Exception e) {
            Timber.e(e, "Error while tracking screen.");
        }
    }

    /**
     * Logs a "ScreenView" event carrying both the logical path and the URI.
     */
    private void _trackViewInFirebase(String path, String uri) {
        if (!_trackingAllowed) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ScreenName", path);
        bundle.putString("ScreenUrl", uri);
        _firebaseAnalytics.logEvent("ScreenView", bundle);
    }

    /**
     * Unlike trackScreenView, this passes path as the GA screen name and sends no labels or custom
     * dimensions.
     */
    public void trackViewInFirebaseAndGA(String path, String uri) {
        if (!_trackingAllowed) {
            return;
        }
        _trackViewInGA(path, null, null);
        _trackViewInFirebase(path, uri);
    }

    /**
     * The event name is also repeated inside the bundle under "name".
     */
    public void trackFirebaseEvent(String name, String text) {
        if (!_trackingAllowed) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("text", text);
        _firebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * productPrice is in micro-units, so 1990000 becomes 1.99. The currency and the "transaction"
     * screen name are set on the shared tracker, so they stay on later hits from it.
     */
    public void trackPurchase(String productId,
                              String productName,
                              Long productPrice,
                              String currencyCode,
                              int productQuantity,
                              String transactionId) {
        if (!_trackingAllowed) {
            return;
        }
        Tracker t = getDefaultTracker();
        if (t != null) {
            Product product = new Product()
                    .setId(productId)
                    .setName(productName)
                    .setPrice((double) productPrice / 1000000.0D)
                    .setQuantity(productQuantity);
            ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                    .setTransactionId(transactionId);
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                    .addProduct(product)
                    .setProductAction(productAction);
            t.set("&cu", currencyCode);
            t.setScreenName("transaction");
            t.send(builder.build());
        }
    }

    /**
     * Sends a GA event with the custom dimensions and a fixed value of 1. It then logs a Firebase
     * event named by category, whose bundle has a single entry mapping action to label. Example:
     * trackClick("menu", "open", "home") gives category "click", action "menu", label "open",
     * screen "home".
     */
    public void trackGAEvent(String category, String action, String label, String screenName, Boolean nonInteraction) {
        if (!_trackingAllowed) {
            return;
        }
        Timber.d("Tracking - tracking GA Event Category, Action, Label, ScreenName: (%s,%s,%s,%s)",
                category, action, label, screenName);

        Tracker t = getDefaultTracker();

        // Without an Analytics entity only dimensions 31 and 7 are set; page type 90 is absent.
        Map<Integer, String> customDimensions = getCustomDimensions(null, false);
        // Build and send an Event.
        if (t != null) {
            if (screenName != null) {
                t.setScreenName(screenName);
            }
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            // A non-null screenName stays set on the tracker, so later hits without one reuse it.
            if (customDimensions != null) {
                for (Integer key : customDimensions.keySet()) {
                    builder.setCustomDimension(key, customDimensions.get(key));
                }
            }
            t.send(builder
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setNonInteraction(nonInteraction)
                    .setValue(1)
                    .build());
        }

        // Runs outside the tracker check, so the Firebase event is logged whether or not a GA
        // tracker was returned.
        Bundle bundle = new Bundle();
        bundle.putString(action, label);
        _firebaseAnalytics.logEvent(category, bundle);
    }

    /**
     * Clicks are sent as interaction events; the context becomes the GA screen name.
     */
    public void trackClick(String component, String actionTaken, String context) {
        if (!_trackingAllowed) {
            return;
        }
        trackGAEvent("click", component, actionTaken, context, false);
    }

    /**
     * Sent as a non-interaction event, so a shown component is not counted as user activity in GA.
     */
    public void trackShow(String component, String actionTaken, String context) {
        if (!_trackingAllowed) {
            return;
        }
        trackGAEvent("show", component, actionTaken, context, true);
    }

    /**
     * label, which may be null, becomes the GA screen name; a null leaves the tracker's current
     * screen name in place.
     */
    public void trackUserInteraction(String category, String action, String label) {
        if (!_trackingAllowed) {
            return;
        }
        trackGAEvent("UserInteractions", category, action, label, false);
    }

    /**
     * Null labels are dropped before anything else. A label beginning with the HTTPS base URL has
     * every occurrence of that base removed and gets a leading slash, so base + "news/1" becomes
     * "/news/1".
     */
    private void _trackViewInGA(String label, Map<String, String> gaData, Map<Integer, String> customDimensions) {
        if (label == null) return;

        if (!_trackingAllowed) {
            return;
        }

        if (label.startsWith(ConfigService.getBaseUrlHttps())) {
            label = "/" + label.replace(ConfigService.getBaseUrlHttps(), "");
        }

        Timber.d("Tracking - screenview - Track view in GA: %s", label);
        Tracker t = getDefaultTracker();
        if (t != null) {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            // The screen name persists on the shared tracker, so GA events sent later without a
            // screenName are attributed to this view.
            t.setScreenName(label);
            if (customDimensions != null) {
                for (Integer key : customDimensions.keySet()) {
                    builder.setCustomDimension(key, customDimensions.get(key));
                }
            }
            // Applied after the custom dimensions, so any gaData entry using the same hit
            // parameter key replaces that dimension.
            if (gaData != null) {
                builder.setAll(gaData);
            }
            t.send(builder.build());
        }
    }

    /**
     * A null label is taken by removing cd.pagename from data, which changes the caller's map. If
     * no label remains, nothing is sent. Otherwise data and the referrer parameters become the
     * state's context data, with each referrer key prefixed by "cd.".
     */
    public void trackAdobeEvent(String label, Map<String, String> data) {
        if (!_trackingAllowed) {
            return;
        }
        if (label == null) {
            label = data.remove("cd.pagename");
        }
        if (label != null) {
            Map<String, Object> args = new HashMap<>();

            if (data != null) {
                args.putAll(data);
            }

            // The referrer is requested only when a state will actually be sent.
            String referrer = _campaignService.getReferrerAndWipe();

            if (referrer != null) {
                Timber.d("Referrer: %s", referrer);
                // A subscriptions_list parameter triggers follows instead of becoming context
                // data; every other pair, such as ("medium", "push"), adds "cd.medium" = "push".
                Map<String, String> referrerParams = Utils.splitParams(referrer);
                for (Map.Entry<String, String> entry : referrerParams.entrySet()) {
                    if ("subscriptions_list".equals(entry.getKey())) {
                        _handleMigrationSubscriptionsList(entry.getValue());
                    } else {
                        args.put("cd." + entry.getKey(), entry.getValue());
                    }
                }
            }
            // The label becomes the Adobe state name.
            com.adobe.mobile.Analytics.trackState(label, args);
        } else {
            Timber.i("Could not track Adobe view because name was not found.");
        }
    }

    /**
     * Empty or null lists do nothing. Otherwise the whole list is logged as one GA interaction,
     * then each comma-separated id is followed. "12,34" follows "12" and "34"; ids are not
     * trimmed, so "12, 34" follows " 34".
     */
    private void _handleMigrationSubscriptionsList(String list) {
        if (!TextUtils.isEmpty(list)) {
            trackUserInteraction("MigrationSubscriptionList", list, null);
            for (String graphId : list.split(",")) {
                _followService.follow(graphId, null);
            }
        }
    }

    /**
     * The event code goes into "&&events" first. Placeholders in adobeData are filled in place and
     * then copied over args, so an adobeData entry keyed "&&events" would replace the code.
     */
    private void trackAdobeAction(Map<String, String> adobeData, String action, String value) {
        if (!_trackingAllowed) {
            return;
        }
        Map<String, Object> args = new HashMap<>();

        args.put("&&events", value);
        if (adobeData != null) {
            fillPlaceholders(adobeData);
            args.putAll(adobeData);
        }

        com.adobe.mobile.Analytics.trackAction(action, args);
    }

    /**
     * Sends the QPV action with event5 using the entity's non-interaction Adobe labels. The labels
     * are copied before cd.pagename is removed, so the map returned by getAdobeLabels is left
     * unchanged.
     */
    public void trackQPV(Analytics analytics) {
        if (!_trackingAllowed) {
            return;
        }
        if (analytics != null && analytics.getViewLabels() != null) {
            Map<String, String> adobeLabels = analytics.getViewLabels().getAdobeLabels(false);
            if (adobeLabels != null) {
                Map<String, String> adobeData = new HashMap<>(adobeLabels);
                adobeData.remove("cd.pagename");
                trackAdobeAction(adobeData, "Event:QPV", "event5");
            }
        }
    }

    /**
     * An impression (event6) of the main element in the discontinue-message group. None of its
     * element keys appear in the migration defaults, so putAll adds to them without overwriting.
     */
    public void trackMigrationScreenShown() {
        if (!_trackingAllowed) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("cd.page_element_group", "appDiscontinueMessage");
        data.put("cd.page_element", "main");
        data.putAll(getDefaultMigrationLabels());
        trackAdobeAction(data, "Event:PageElementImpression", "event6");
    }

    /**
     * Same labels as the impression, but for the action button, sent as a click with event7.
     */
    public void trackMigrationScreenButtonClicked() {
        if (!_trackingAllowed) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("cd.page_element_group", "appDiscontinueMessage");
        data.put("cd.page_element", "actionButton");
        data.putAll(getDefaultMigrationLabels());
        trackAdobeAction(data, "Event:PageElementClick", "event7");
    }

    /**
     * Starts from filled default labels, then overrides the element fields and the breadcrumb,
     * page name and nb25/nb26 values built from _appName. The list position is stored as a decimal
     * string.
     */
    public void trackAlertsPreferenceChanged(final String value, final String type, final int position) {
        if (!_trackingAllowed) {
            return;
        }
        // A null path gives no cd.pagename in the defaults; it is set explicitly below.
        Map<String, String> data = new HashMap<>(getDefaultLabels(null));
        fillPlaceholders(data);

        data.put("cd.page_element_group", "SetAlertsPreference");
        data.put("cd.page_element_type", "select");
        data.put("cd.page_element", value);
        data.put("cd.page_element_index", String.valueOf(position));
        data.put("cd.page_element_value", type);
        data.put("cd.nb25", _appName + ".meer");
        data.put("cd.nb26", _appName + ".meer.meldingen");
        data.put("cd.pagename", _appName + ".meer.meldingen.index");
        data.put("cd.navigation_breadcrumb", "meer.meldingen");
        trackAdobeAction(data, "Event:PageElementClick", "event7");
    }

    /**
     * node must be non-null because its title is read directly. The content title and the share
     * target go to Krux under _pp-prefixed keys.
     */
    public void trackShareEvent(Node node, String to) {
        if (!_trackingAllowed) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(_pp + "_shared_content", node.getTitle());
        bundle.putString(_pp + "_shared_through", to);
        trackKruxEvent(node, bundle, _context.getResources().getString(R.string.krux_event_id_share));
    }

    public void trackFollowEvent(String action, Node node, String category, String item, String taxonomy) {
        if (!_trackingAllowed) {
            return;
        }
        // GA
        String actionLabel = category + ": " + item;
        // GA receives action plus "category: item". Example: category "topic" and item "weather"
        // give "topic: weather"; Krux later receives "TOPIC: WEATHER".
        trackUserInteraction(action, actionLabel, null);

        // Adobe
        Map<String, String> adobeLabels = (node != null && node.getAnalytics() != null &&
                node.getAnalytics().getViewLabels() != null) ?
                node.getAnalytics().getViewLabels().getAdobeLabels(false) :
                getDefaultLabels(null);
        // Copies the node's labels or the defaults, so filling placeholders and adding the
        // taxonomy never touches the source map. Taxonomy "tags" with item "weather" gives
        // "tags|weather".
        HashMap<String, String> adobeVars = new HashMap<>(adobeLabels);
        fillPlaceholders(adobeVars);
        adobeVars.put("cd.context_taxonomy", taxonomy + "|" + item);
        trackAdobeEvent(action, adobeVars);

        // Krux
        Bundle kruxData = new Bundle();
        kruxData.putString(_pp + "_follow_term", actionLabel.toUpperCase());
        trackKruxEvent(node, kruxData, _context.getResources().getString(R.string.krux_event_id_follow));
    }

    public void trackPushClickedEvent(String source, String tag) {
        if (!_trackingAllowed) {
            return;
        }
        // Tag "breaking" gives "breakingPushClicked"; a null or empty tag gives "PushClicked".
        String action = !TextUtils.isEmpty(tag) ? tag + "PushClicked" : "PushClicked";
        trackUserInteraction(action, source, null);

        Bundle kruxData = new Bundle();
        kruxData.putString(_pp + "_click_alerts", source);
        trackKruxEvent(null, kruxData, _context.getResources().getString(R.string.krux_event_id_push_clicked));
    }

    /**
     * Adds page attributes from the node's Adobe labels, then the user attributes and the
     * event_uid, before firing. Any exception while building page attributes, including missing
     * view labels, is logged, and the event still fires without them.
     */
    private void trackKruxEvent(Node node, Bundle bundle, String eventUid) {
        if (!_trackingAllowed) {
            return;
        }
        try {
            // These labels are used as-is, with no fillPlaceholders pass, so unresolved tokens
            // reach Krux.
            if (node != null && node.getAnalytics() != null) {
                Map<String, String> adobeLabels = node.getAnalytics().getViewLabels().getAdobeLabels(false);
                Bundle kruxPageLabels = getKruxPageAttributes(adobeLabels);
                bundle.putAll(kruxPageLabels);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        Bundle kruxUserLabels = getKruxUserAttributes();
        bundle.putAll(kruxUserLabels);
        bundle.putString("event_uid", eventUid);

        // The same uid serves as the Krux event id and as the event_uid attribute.
        KruxEventAggregator.fireEvent(eventUid, bundle);
    }

    /**
     * Page and user attributes are sent as separate bundles to the Krux page view.
     */
    private void _trackViewInKrux(String label, Map<String, String> adobeLabels) {
        if (!_trackingAllowed) {
            return;
        }
        Bundle kruxPageLabels = getKruxPageAttributes(adobeLabels);
        Bundle kruxUserLabels = getKruxUserAttributes();
        KruxEventAggregator.trackPageView(label, kruxPageLabels, kruxUserLabels);
    }

    /**
     * Maps Adobe labels to Krux keys, filling missing values with "not_set" except for the
     * sponsor, which may be null. Example: cd.nb26 "x.sport.football" on a video page gives
     * category "sport", video category "sport" and sub-category "football"; on an article page the
     * video category is "not_set".
     */
    private Bundle getKruxPageAttributes(Map<String, String> adobeLabels) {
        Bundle bundle = new Bundle();

        String navigationBreadcrumb = adobeLabels.get("cd.nb26");
        String pageType = adobeLabels.get("cd.page_type");
        String contentId = adobeLabels.get("cd.contentid");
        String source = adobeLabels.get("cd.source");

        // The regex needs an escaped dot because split treats its argument as a pattern.
        if (navigationBreadcrumb != null) {
            String[] parts = navigationBreadcrumb.split("\\.");
            if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                String category = parts[1];
                // Video category is only set for video pages
                String value = "video".equals(pageType) ? category : "not_set";
                bundle.putString(_pp + "_video_category", value);
                bundle.putString(_pp + "_category", category);
            }
            if (parts.length > 2 && !TextUtils.isEmpty(parts[2])) {
                bundle.putString(_pp + "_category_sub", parts[2]);
            }
        }

        String title = adobeLabels.get("cd.title");

        // Only one title key carries the real title, chosen by page type; any page type other than
        // article or video gives "not_set" for both.
        String kruxTitle = "article".equals(pageType) ? title : "not_set";
        bundle.putString(_pp + "_article_title", kruxTitle);
        kruxTitle = "video".equals(pageType) ? title : "not_set";
        bundle.putString(_pp + "_video_title", kruxTitle);

        contentId = TextUtils.isEmpty(contentId) ? "not_set" : contentId;
        bundle.putString(_pp + "_content_id", contentId);

        source = TextUtils.isEmpty(source) ? "not_set" : source;
        bundle.putString(_pp + "_source", source);

        String sponsorCompany = adobeLabels.get("cd.sponsor_company");
        bundle.putString(_pp + "_sponsored_company", sponsorCompany);

        return bundle;
    }

    /**
     * Demographic fields are fixed at "not_set"; only OS, device type and device name vary.
     */
    private Bundle getKruxUserAttributes() {
        Bundle bundle = new Bundle();

        bundle.putString(_pp + "_gender", "not_set");
        bundle.putString(_pp + "_age", "not_set");
        bundle.putString(_pp + "_HEM", "not_set");
        bundle.putString(_pp + "_device_os", "Android");
        bundle.putString(_pp + "_device_type", _isTablet ? "tablet" : "phone");
        bundle.putString(_pp + "_device_name", io.msgs.v2.utils.Utils.getDeviceName());

        return bundle;
    }

    /**
     * Resolves tokens in place through entry.setValue, so the map must support entry updates. Null
     * values are skipped. Each token matches in bare form {x} or prefixed form {cd.x}. A value
     * still wrapped in braces at the end, such as "{cd.latitude}", becomes "not_set"; a token
     * inside other text stays unresolved.
     */
    public void fillPlaceholders(Map<String, String> adobeLabels) {
        for (Map.Entry<String, String> entry : adobeLabels.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }

            _replaceValue(entry, "{os}", "android");

            _replaceValue(entry, "{device}",
                    _context.getResources().getBoolean(R.bool.isTablet) ? "tablet" : "phone");

            // A linked user gives "1" and "Y"; an unlinked user gives "0" and "N".
            _replaceValue(entry, "{user_loggedin_01}", _followService.isUserLinked() ? "1" : "0");
            _replaceValue(entry, "{user_loggedin_yn}", _followService.isUserLinked() ? "Y" : "N");

            _replaceValue(entry, "{logged_in}", _followService.isUserLinked() ? "1" : "0");

            _replaceValue(entry, "{user_id}", "not_set");
            _replaceValue(entry, "{rtl_userid}", "not_set");

            // The version is looked up again for each entry; a missing package name yields
            // "not_set".
            String appVersion = _getAppVersion(_context);
            if (appVersion == null) appVersion = "not_set";
            _replaceValue(entry, "{app_version}", appVersion);

            // The advertising ID is substituted only while tracking is allowed and an ID is known.
            String adId = (_configService.getAdId() != null && _trackingAllowed) ? _configService.getAdId() : "not_set";
            _replaceValue(entry, "{ai}", adId);

            _replaceValue(entry, "{nb11}", "app");

            String userSettings;

            // With colour modes, dark mode on, the Nieuws build and a user who is not ad-free, the
            // result is "darkmode|true,paidapp|false". Without colour modes it starts as
            // "not_set", so the Nieuws build gives "not_set,paidapp|false".
            if (Utils.hasColorModes()) {
                userSettings = "darkmode|" + (RngApplication.DARK_MODE_ON ? "true" : "false");
            } else {
                userSettings = "not_set";
            }

            if (Utils.isNieuws()) {
                if (!userSettings.isEmpty()) {
                    userSettings += ",";
                }
                userSettings += "paidapp|" + _adFreeManager.isAdFree();
            }

            Timber.i("TrackerService - userSettingsValue "+userSettings);
            _replaceValue(entry, "{user_settings}", userSettings);

            // The timestamp is in milliseconds and taken at fill time, so it can differ between
            // entries of one map.
            _replaceValue(entry, "{timestamp}", String.valueOf(System.currentTimeMillis()));

            _replaceValue(entry, "{publicationpoint}", _pp);

            if (entry.getValue() != null && entry.getValue().startsWith("{") && entry.getValue().endsWith("}")) {
                entry.setValue("not_set");
            }
        }
    }

    /**
     * Builds the prefixed token from the bare one, so "{os}" also matches "{cd.os}". If the bare
     * form is present, the prefixed form is not handled in the same call. A null value blanks the
     * whole entry, and exceptions are logged without being rethrown.
     */
    private static void _replaceValue(Map.Entry<String, String> entry, String noPrefix, String value) {
        String withPrefix = noPrefix.replace("{", "{cd.");
        try {
            if (entry.getValue().contains(noPrefix)) {
                entry.setValue(value != null ? entry.getValue().replace(noPrefix, value) : "");
            } else if (entry.getValue().contains(withPrefix)) {
                entry.setValue(value != null ? entry.getValue().replace(withPrefix, value) : "");
            }
        } catch (Exception e) {
            Timber.e(e, "Error while replacing special key : %s", entry.getValue());
        }
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails; fillPlaceholders
     * turns null into "not_set".
     */
    private static String _getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Unable to find app version!");
            return null;
        }
    }

    /**
     * Fixed label set for the discontinue message. Tokens with no replacement in fillPlaceholders,
     * such as {cd.aj} and {cd.app_session_duration}, end up as "not_set".
     */
    private Map<String, String> getDefaultMigrationLabels() {
        HashMap<String, String> labels = new HashMap<>();
        labels.put("cd.navigation_breadcrumb", "home");
        labels.put("cd.publicationpoint", "{cd.publicationpoint}");
        labels.put("cd.page_type", "home");
        labels.put("cd.sitename", "rtlnieuws");

        labels.put("cd.rtl_device", "{cd.device}");
        labels.put("cd.rtl_os", "{cd.os}");
        labels.put("cd.logged_in", "{cd.logged_in}");
        labels.put("cd.rtl_userid", "{cd.rtl_userid}");

        labels.put("cd.ai", "{cd.ai}");
        labels.put("cd.aj", "{cd.aj}");
        labels.put("cd.ak", "not_set");
        labels.put("cd.source", "rtlnieuws");
        labels.put("cd.abstractkey", "132237");
        labels.put("cd.title", "home");
        labels.put("cd.app_version", "{cd.app_version}");
        labels.put("cd.timestamp", "{cd.timestamp}");
        labels.put("cd.app_session_duration", "{cd.app_session_duration}");
        return labels;
    }

    /**
     * Fallback labels for views without entity labels. Only the two listed paths get cd.pagename
     * and breadcrumbs; for any other path trackAdobeEvent finds no page name and sends no Adobe
     * state.
     */
    private Map<String, String> getDefaultLabels(String path) {

        HashMap<String, String> labels = new HashMap<>();
        labels.put("cd.timestamp", "{cd.timestamp}");
        labels.put("cd.referrer", "not_set");
        labels.put("cd.publisher_url", "not_set");
        labels.put("cd.publicationpoint", "{cd.publicationpoint}");
        labels.put("cd.page_type", "index");
        labels.put("cd.user_settings", "{cd.user_settings}");

        labels.put("cd.sitename", "rtlnieuws");
        labels.put("cd.latitude", "{cd.latitude}");
        labels.put("cd.longitude", "{cd.longitude}");
        labels.put("cd.ad_position", "not_set");
        labels.put("cd.ad_creative_type", "not_set");
        labels.put("cd.rtl_device", "{cd.device}");
        labels.put("cd.rtl_os", "{cd.os}");
        labels.put("cd.logged_in", "{cd.logged_in}");
        labels.put("cd.rtl_userid", "{cd.rtl_userid}");
        labels.put("cd.rtl_svod", "not_set");

        labels.put("cd.ai", "{cd.ai}");
        labels.put("cd.aj", "{cd.aj}");
        labels.put("cd.ak", "not_set");
        labels.put("cd.source", "rtlnieuws");
        labels.put("cd.abstractkey", "132237");
        labels.put("cd.repository_id", "s4m");
        labels.put("cd.station", "rtl4");
        labels.put("cd.title", "not_set");
        labels.put("cd.season", "not_set");
        labels.put("cd.contentid", "not_set");
        labels.put("cd.app_version", "{cd.app_version}");
        labels.put("cd.app_session_duration", "{cd.app_session_duration}");

        labels.put("cd.nb02", "rtlnieuws");
        labels.put("cd.nb11", "{cd.nb11}");
        labels.put("cd.nb27", "nieuws en actualiteit");
        labels.put("cd.am", "false");

        if ("rtlnieuws.meer.index".equals(path)) {
            labels.put("cd.pagename", "rtlnieuws.meer.index");
            labels.put("cd.navigation_breadcrumb", "meer");
            labels.put("cd.nb25", "rtlnieuws.meer");
            labels.put("cd.nb26", "rtlnieuws.meer");
        } else if ("rtlnieuws.meer.meldingen.index".equals(path)) {
            labels.put("cd.pagename", "rtlnieuws.meer.meldingen.index");
            labels.put("cd.navigation_breadcrumb", "meer.meldingen");
            labels.put("cd.nb25", "rtlnieuws.meer");
            labels.put("cd.nb26", "rtlnieuws.meer.meldingen");
        }

        return labels;
    }

}

/*
 * Holds app-wide settings: environment-dependent URLs, Firebase Remote Config, flags stored in
 * SharedPreferences, the advertising id and values read from app resources. The constructor
 * restores the cached advertising id, builds the URLs through environmentUrl, and configures
 * Remote Config with a fetch interval and one default. requestConsentUpdate fetches and activates
 * Remote Config, then calls the callback through TaskCompleteListener and notifyCallback whatever
 * the task's result. baseUrl and plainBaseUrl are static, so their static getters return null
 * until an instance has been constructed.
 */
package nl.elletec.rng.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.utils.AppUtils;
import nl.elletec.rtlnieuws.R;

import timber.log.Timber;

public class AppConfig {

    public interface Callback {
        void onFinished();
    }

    private final FirebaseRemoteConfig remoteConfig;
    private Context context;
    private SharedPreferences preferences;
    private Gson gson;
    /**
     * Static but assigned by initUrls from the constructor, so each new instance overwrites it.
     */
    private static String baseUrl;
    private static String plainBaseUrl;
    private String settingsUrl;
    private String videoUrl;
    private String topicUrl;
    private String secondaryTopicUrl;
    private String environmentHost;
    private String scoreboardUrlFormat;
    /**
     * In-memory copy of the advertisingId preference; null when nothing was stored yet.
     */
    private String advertisingId;


    public AppConfig(Context context, SharedPreferences preferences, Gson gson) {
        this.context = context;
        this.preferences = preferences;
        this.gson = gson;
        advertisingId = preferences.getString("advertisingId", null);

        initUrls();

        // Firebase Remote Config
        remoteConfig = FirebaseRemoteConfig.getInstance();

        final int cacheExpiration;

        // Non-production builds allow a refetch after 5 seconds, production only after 3600
        // seconds (one hour).
        if (!AppUtils.isProduction()) {
            cacheExpiration = 5;
        } else {
            cacheExpiration = 3600;
        }

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build();

        Map<String, Object> configDefaults = new HashMap<>();
        // The string "false" is the value reported for this key until a fetched value is
        // activated.
        configDefaults.put("put_6th_position_ad", "false");


        remoteConfig.setDefaultsAsync(configDefaults);
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    private void initUrls() {
        environmentHost = AppUtils.isProduction() ? "www" : "acc";
        baseUrl = environmentUrl("https://" + environmentHost + ".portal.example/");
        plainBaseUrl = environmentUrl("http://" + environmentHost + ".portal.example/");
        videoUrl = baseUrl + "video";
        settingsUrl = baseUrl + "instellingen?";
        topicUrl = baseUrl + "taxonomy/term/226581";
        secondaryTopicUrl = baseUrl + "taxonomy/term/229586";
        // Has two %s slots to be filled with String.format.
        scoreboardUrlFormat = baseUrl + "scorebord/wedstrijd/%s/%s/teamsPlaceholder/tabsPlaceholder";
    }

    /**
     * Returns "" when the info cannot be read, without storing anything. When
     * isLimitAdTrackingEnabled() is true it stores and returns "". Otherwise it stores getId() with
     * commit() and returns it, or "" if getId() is null.
     */
    private String fetchAdvertisingId() throws Exception {
        AdvertisingIdClient.Info advertisingInfo = null;
        try {
            advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            Timber.e(e, "Can't get advertising id ");
        }

        if (advertisingInfo == null) {
            return "";
        } else {
            if (advertisingInfo.isLimitAdTrackingEnabled()) {
                this.advertisingId = "";
            } else {
                this.advertisingId = advertisingInfo.getId();
            }

            // commit() writes synchronously; through fetchAdvertisingIdAsync this runs on an io
            // thread, not the main thread.
            preferences.edit().putString("advertisingId", this.advertisingId).commit();

            return this.advertisingId != null ? this.advertisingId : "";
        }
    }

    public void requestConsentUpdate(Activity activity, final Callback callback) {
        // The listener is tied to the activity, so the callback is dropped if the activity stops
        // before the fetch completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, new TaskCompleteListener(callback));
    }

    @SuppressLint("ApplySharedPref")
    public Single<String> fetchAdvertisingIdAsync() {
        // Each subscription runs the lookup again on an io thread and delivers the result on the
        // main thread.
        return Single.fromCallable(() -> fetchAdvertisingId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public List<ChannelCodeGroup> getFollowChannelGroups() {
        // Parses the JSON in the raw_follow_channels_groups resource on every call; nothing is
        // cached.
        return gson.fromJson(context.getString(R.string.raw_follow_channels_groups), new TypeToken<List<ChannelCodeGroup>>() {
        }.getType());
    }

    public static void notifyCallback(Callback callback, Task task) {
        invokeCallback(callback, task);
    }

    public static String getHttpBaseUrl() {
        return plainBaseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The task is ignored: the callback runs after success and after failure alike, and a null
     * callback is skipped.
     */
    private static void invokeCallback(Callback callback, Task task) {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void setLastAdFreeValue(Boolean adFree) {
        preferences.edit().putBoolean("lastAdFreeValue", adFree).apply();
    }

    public void dismissPaidWeatherReplacement() {
        preferences.edit().putBoolean("paidAppWeatherReplacementDismissed", true).apply();
    }

    public boolean isGsonFixApplied() {
        return preferences.getBoolean("gson_fix_jan_2020", false);
    }

    public boolean isLastAdFreeValue() {
        return preferences.getBoolean("lastAdFreeValue", false);
    }

    public boolean isPaidWeatherReplacementDismissed() {
        return preferences.getBoolean("paidAppWeatherReplacementDismissed", false);
    }

    public void markGsonFixApplied() {
        preferences.edit().putBoolean("gson_fix_jan_2020", true).apply();
    }

    public String getAdvertisingId() {
        // Falls back to the stored preference while the field is null, for example after getId()
        // returned null.
        return this.advertisingId == null ? preferences.getString("advertisingId", null) : this.advertisingId;
    }

    public Set<String> getAlertTags() {
        // Splits the comma-separated resource. Duplicates collapse in the set and spaces are kept,
        // so "a, b" gives "a" and " b".
        return new HashSet<>(Arrays.asList(this.context.getString(R.string.alert_tags).split(",")));
    }

    public String[] getDefaultChannels() {
        return context.getResources().getStringArray(R.array.defaultChannels);
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public Set<String> getFollowTags() {
        // Same parsing as getAlertTags, applied to the follow_tags resource.
        return new HashSet<>(Arrays.asList(this.context.getString(R.string.follow_tags).split(",")));
    }

    public String getMsgsApiKey() {
        return context.getString(AppUtils.isProduction() ? R.string.msgs_api_key_production :
                    R.string.msgs_api_key_staging);
    }

    public String getMsgsBaseUrl() {
        // The staging address also passes through environmentUrl, so the system property can
        // redirect it as well.
        return environmentUrl(AppUtils.isProduction() ? "https://msgs.api.example/v1/" :
                "http://msgs.staging.vendor.example");
    }

    /**
     * Environment switch for a local backend: when the system property "environment.url" holds a base URL
     * (a server on loopback), it replaces the scheme and host of the given address; the path stays.
     */
    public static String environmentUrl(String url) {
        String local = System.getProperty("environment.url");
        if (local == null || local.isEmpty()) return url;
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return local.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getSettingsUrl() {
        return settingsUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSecondaryTopicUrl() {
        return secondaryTopicUrl;
    }

    public String getTopicUrl() {
        return topicUrl;
    }

}

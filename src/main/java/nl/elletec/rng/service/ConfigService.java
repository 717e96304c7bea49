/*
 * Holds app configuration. It derives environment-specific URLs, stores small flags and the
 * advertising ID in the given SharedPreferences, and configures Firebase Remote Config with
 * defaults and a fetch interval. The constructor calls initEndpoints, which also assigns the
 * static HTTPS and HTTP base URLs. The static getters therefore return null until an instance has
 * been built, and each new instance overwrites them. Remote values apply only after
 * fetchRemoteConfig has completed; before that the defaults set here are used.
 */
package nl.elletec.rng.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import nl.elletec.rng.R;
import nl.elletec.rng.follow.data.entity.ChannelCodeGroup;
import nl.elletec.rng.utils.Utils;

import timber.log.Timber;

public class ConfigService {

	/**
	 * Called once the fetch-and-activate task has completed, whether it succeeded or failed.
	 */
	public interface RemoteConfigListener {
		void onConfigsFetched();
	}

	private String _hostEnv;
	/**
	 * Static, so it is shared by every instance and overwritten by each call to initEndpoints.
	 */
	private static String _baseUrlHttps;
	private static String _baseUrlHttp;
	private String _videoPageUrl;
	private String _settingsUrl;
	private String _weatherFirstNode;
	private String _weatherAllNodes;
	private String _baseMatchUrl;

	private Context _context;
	private SharedPreferences _sharedPreferences;
	private String _advertisingId;
	private Gson _gson;

	private final FirebaseRemoteConfig _firebaseRemoteConfig;


	public ConfigService(Context context, SharedPreferences sharedPreferences, Gson gson) {
		_context = context;
		_sharedPreferences = sharedPreferences;
		_gson = gson;
		// Loads the last stored ID so getAdId has a value before getAdvertisingIdObservable has
		// run.
		_advertisingId = _sharedPreferences.getString("advertisingId", null);

		initEndpoints();

		/* Firebase Remote Config */
		_firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		// Production allows at most one fetch per hour (3600 s); other builds allow a new fetch
		// after 5 s.
		int cacheExpiration = Utils.isProd() ? 3600 : 5;
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
			.setMinimumFetchIntervalInSeconds(cacheExpiration)
			.build();
		Map<String, Object> defaults = new HashMap<>();
		// The string "false" is the value of put_6th_position_ad until a remote value has been
		// activated.
		defaults.put("put_6th_position_ad", "false");
		_firebaseRemoteConfig.setDefaultsAsync(defaults);
		_firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
	}

	private static final String WEATHER_REPLACEMENT_PREF = "paidAppWeatherReplacementDismissed";

	public boolean isWeatherReplacementDismissed() {
		return _sharedPreferences.getBoolean(WEATHER_REPLACEMENT_PREF, false);
	}

	public void setWeatherReplacementDismissed() {
		_sharedPreferences.edit().putBoolean(WEATHER_REPLACEMENT_PREF, true).apply();
	}

	private static final String LAST_IS_AD_FREE_PREF = "lastAdFreeValue";

	public boolean isLastAdFreeValue() {
		return _sharedPreferences.getBoolean(LAST_IS_AD_FREE_PREF, false);
	}

	public void setLastAdFreeValue(Boolean adFree) {
		_sharedPreferences.edit().putBoolean(LAST_IS_AD_FREE_PREF, adFree).apply();
	}

	private static final String FIX_GSON_APPLIED_PREF = "gson_fix_jan_2020";

	public boolean isGsonFixApplied() {
		return _sharedPreferences.getBoolean(FIX_GSON_APPLIED_PREF, false);
	}

	public void setGsonFixApplied() {
		_sharedPreferences.edit().putBoolean(FIX_GSON_APPLIED_PREF, true).apply();
	}

	private void initEndpoints() {
		_hostEnv = (Utils.isProd() == true) ? "www" : "acc";

		// The environment switch (AppConfig.environmentUrl) may point both at a local backend.
		_baseUrlHttps = AppConfig.environmentUrl("https://" + _hostEnv + ".newsportal.example/");
		_baseUrlHttp = AppConfig.environmentUrl("http://" + _hostEnv + ".newsportal.example/");

		// Every derived URL is built from the HTTPS base after it has passed through
		// AppConfig.environmentUrl.
		_videoPageUrl = _baseUrlHttps + "video";
		_settingsUrl = _baseUrlHttps + "instellingen?";

		_weatherFirstNode = _baseUrlHttps + "taxonomy/term/226581";
		_weatherAllNodes = _baseUrlHttps + "taxonomy/term/229586";
		// The result holds two %s slots for String.format; teamsPlaceholder and tabsPlaceholder
		// remain literal text.
		_baseMatchUrl = _baseUrlHttps + "scorebord/wedstrijd/%s/%s/teamsPlaceholder/tabsPlaceholder";
	}

	public String getMsgsBaseUrl() {
		// Outside production this is a plain HTTP staging host; both hosts pass through
		// AppConfig.environmentUrl.
		return AppConfig.environmentUrl(Utils.isProd() == true ? "https://msgs.newsportal.example/v1/" : "http://msgs.staging.vendor.example");
	}

	public String getMsgsApiKey() {
		int msgsApiKeyResId = (Utils.isProd() == true) ? R.string.msgs_api_key_production : R.string.msgs_api_key_staging;
		return _context.getString(msgsApiKeyResId);
	}

	public String[] getDefaultChannels() {
		return _context.getResources().getStringArray(R.array.defaultChannels);
	}

	public List<ChannelCodeGroup> getAlertChannelGroups() {
		Type listType = new TypeToken<List<ChannelCodeGroup>>() {}.getType();
		// The TypeToken keeps the generic element type, which a plain class literal would lose, so
		// Gson builds ChannelCodeGroup items.
		return _gson.fromJson(_context.getString(R.string.raw_follow_channels_groups), listType);
	}

	public Set<String> getFollowTags() {
		// The split on commas does no trimming, so "a, b" yields "a" and " b"; duplicates collapse
		// in the set.
		return new HashSet<String>(Arrays.asList(_context.getString(R.string.follow_tags).split(",")));
	}

	public Set<String> getAlertTags() {
		return new HashSet<String>(Arrays.asList(_context.getString(R.string.alert_tags).split(",")));
	}

	public Single<String> getAdvertisingIdObservable() {
		// The blocking AdvertisingIdClient lookup runs on the io scheduler, and its result is
		// delivered on the main thread.
		return Single.fromCallable(() -> {
			AdvertisingIdClient.Info adInfo = null;
			try {
				adInfo = AdvertisingIdClient.getAdvertisingIdInfo(_context);
			} catch (Exception e) {
				Timber.e(e, "Can't get advertising id ");
			}

			// A failed lookup returns "" and leaves both the field and the stored value unchanged.
			if (adInfo == null) {
				return "";
			}

			// When ad tracking is limited, "" replaces any earlier ID in both the field and
			// preferences.
			if (adInfo.isLimitAdTrackingEnabled()) {
				_advertisingId = "";
			} else {
				_advertisingId = adInfo.getId();
			}

			// commit writes synchronously, which is done here on the io thread rather than the
			// main thread.
			_sharedPreferences.edit().putString("advertisingId", _advertisingId).commit();

			return _advertisingId != null ? _advertisingId : "";
		}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * @param activity activity the completion listener is scoped to
	 * @param listener notified when fetching the config has completed
	 */
	public void fetchRemoteConfig(Activity activity, @Nullable RemoteConfigListener listener) {
		_firebaseRemoteConfig
			.fetchAndActivate()
			.addOnCompleteListener(activity, task -> {
				if (listener != null) {
					listener.onConfigsFetched();
				}
			});
	}

	public FirebaseRemoteConfig getFirebaseRemoteConfig() {
		return _firebaseRemoteConfig;
	}

	public String getAdId() {
		// Prefers the in-memory value and reads preferences only while the field is null.
		return _advertisingId != null
			? _advertisingId
			: _sharedPreferences.getString("advertisingId", null);
	}

	public static String getBaseUrlHttps() {
		return _baseUrlHttps;
	}

	public static String getBaseUrlHttp() {
		return _baseUrlHttp;
	}

	public String getVideoPageUrl() {
		return _videoPageUrl;
	}

	public String getSettingsUrl() {
		return _settingsUrl;
	}

	public String getWeatherFirstNode() {
		return _weatherFirstNode;
	}

	public String getWeatherAllNodes() {
		return _weatherAllNodes;
	}

	public String getBaseMatchUrl() {
		return _baseMatchUrl;
	}

	public SharedPreferences getPrefs() {
		return _sharedPreferences;
	}
}

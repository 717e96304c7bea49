/*
 * Tracks premium reading for a freemium limit. getPremiumCount fetches the allowed number of views
 * from the content API and keeps it in memory. onPremiumContentOpened records each opened article
 * URL in a private preferences set, which outlives the process. Until a fetch succeeds,
 * getMaxFreemiumViews reports the default of 3.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;

import nl.elletec.rng.data.api.client.ContentClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.PremiumCountResponse;

import retrofit2.Retrofit;

import timber.log.Timber;

public class PremiumService {
    private static final String PREMIUM_PREFS = "PremiumPrefs";
    private static final String KEY_PREMIUM_CONTENT_LIST = "premiumContentList";

    private final Context _context;
    private final ContentClient _contentClient;
    private final SharedPreferences _sharedPreferences;
    /**
     * Holds 3 until a subscriber of getPremiumCount receives a successful response; it is kept
     * only in memory, so a new instance starts at 3 again.
     */
    private int _maxFreemiumViews = 3;

    /**
     * Package-private, so only code in this package, such as ServiceModule, can construct it.
     */
    PremiumService(Context context, Retrofit retrofit) {
        _context = context;
        _contentClient = retrofit.create(ContentClient.class);
        _sharedPreferences = _context.getSharedPreferences(PREMIUM_PREFS, Context.MODE_PRIVATE);
    }

    public Single<PremiumCountResponse> getPremiumCount() {
        return _contentClient.getPremiumCount()
                .compose(ResponseHandler.singleTransformer())
                .doOnError(throwable -> Timber.e(throwable, "Error while fetching premium count"))
                .map(premiumCountResponse -> {
                    // map runs only on a successful emission, so an error leaves the previous
                    // limit unchanged.
                    _maxFreemiumViews = premiumCountResponse.getMaxCount();
                    return premiumCountResponse;
                });
    }

    public Set<String> getOpenedPremiumNodeUrls() {
        // When nothing has been stored yet, the default gives an empty set rather than null.
        return _sharedPreferences.getStringSet(KEY_PREMIUM_CONTENT_LIST, new HashSet<>());
    }

    public int getMaxFreemiumViews() {
        return _maxFreemiumViews;
    }

    /**
     * Stores nodeUrl in shared preferences.
     * @param nodeUrl Url of the premium article currently being opened.
     * @return Returns true if the article had already been opened, false otherwise.
     */
    public boolean onPremiumContentOpened(String nodeUrl) {
        // Copy, since the set returned by SharedPreferences must not be modified
        Set<String> openedArticles = new HashSet<>(getOpenedPremiumNodeUrls());
        // Read before the add. Example: with {a} stored, opening b returns false and stores {a,
        // b}; opening a again returns true and the set stays {a, b}.
        boolean contained = openedArticles.contains(nodeUrl);
        openedArticles.add(nodeUrl);
        // commit writes synchronously, so a following getOpenedPremiumNodeUrls already sees this
        // URL.
        _sharedPreferences.edit().putStringSet(KEY_PREMIUM_CONTENT_LIST, openedArticles).commit();
        return contained;
    }
}

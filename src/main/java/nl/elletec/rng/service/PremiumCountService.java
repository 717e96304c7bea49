/*
 * Fetches the premium count from a Retrofit-created ContentClient on the IO scheduler and keeps
 * the response's max count in maxCount before passing the response on. Errors are logged but still
 * reach the subscriber. maxCount stays at 3 until a fetch succeeds.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import nl.elletec.rng.data.api.client.ContentClient;
import nl.elletec.rng.data.entity.PremiumCountResponse;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class PremiumCountService {

    private final Context context;
    private final ContentClient contentClient;
    private int maxCount = 3;
    private final SharedPreferences prefs;

    public PremiumCountService(Context context, retrofit2.Retrofit serviceLocator) {
        this.context = context;
        this.contentClient = serviceLocator.create(ContentClient.class);
        prefs = context.getSharedPreferences("PremiumPrefs", Context.MODE_PRIVATE);
    }

    public io.reactivex.Single<PremiumCountResponse> fetchPremiumCount() {
        return contentClient.getPremiumCount()
                .subscribeOn(Schedulers.io())
                .doOnError(PremiumCountService::logError)
                .map(this::storeMaxCount);
    }

    private static void logError(Throwable o) throws Exception {
        Timber.e(o, "Error while fetching premium count");
    }

    private PremiumCountResponse storeMaxCount(PremiumCountResponse premiumCountResponse) throws Exception {
        maxCount = premiumCountResponse.getMaxCount();
        return premiumCountResponse;
    }
}

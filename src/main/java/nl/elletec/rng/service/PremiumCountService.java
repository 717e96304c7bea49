package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import nl.elletec.rng.data.api.client.ContentClient;
import nl.elletec.rng.data.entity.PremiumCountResponse;

import pt.b_2;

import rw.a_2;

/**
 * Fetches the premium count and keeps the maximum from the response. maxCount is 3 until a
 * response reaches storeMaxCount.
 */
public class PremiumCountService {

    private final Context context;
    private final ContentClient contentClient;
    private int maxCount = 3;
    private final SharedPreferences prefs;

    public PremiumCountService(Context context, mw.b0_2 serviceLocator) {
        this.context = context;
        this.contentClient = serviceLocator.b(ContentClient.class);
        prefs = context.getSharedPreferences("PremiumPrefs", Context.MODE_PRIVATE);
    }

    public oq.p_2<PremiumCountResponse> fetchPremiumCount() {
        return contentClient.getPremiumCount()
                .c(b_2.c())
                .h(PremiumCountService::logError)
                .n(this::storeMaxCount);
    }

    private static void logError(Throwable o) throws Exception {
        a_2.g(o, "Error while fetching premium count");
    }

    /**
     * Returns its argument unchanged, so it can sit in the chain as a mapping step.
     */
    private PremiumCountResponse storeMaxCount(PremiumCountResponse premiumCountResponse) throws Exception {
        maxCount = premiumCountResponse.getMaxCount();
        return premiumCountResponse;
    }
}

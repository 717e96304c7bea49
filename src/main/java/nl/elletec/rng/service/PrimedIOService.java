package nl.elletec.rng.service;

import android.content.Context;

import io.reactivex.Single;

import nl.elletec.rng.R;
import nl.elletec.rng.data.api.client.PrimedIOClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.primedio.recommendations.PrimedRequestBody;
import nl.elletec.rng.data.entity.primedio.recommendations.PrimedResponse;
import nl.elletec.rng.utils.Obfuscator;

public class PrimedIOService {
    private final Context _context;
    private final PrimedIOClient _primedIOClient;

    public PrimedIOService(Context context, PrimedIOClient primedIOClient) {
        _context = context;
        _primedIOClient = primedIOClient;
    }

    /**
     * Builds the request on every call. Example: listSize 10 and isVideo false send "rtln", the
     * article campaign, fragment size "6" and list size "10".
     */
    public Single<PrimedResponse> getPrimedIORecommendations(int listSize, boolean isVideo) {
        String secretKey = Obfuscator.deObfuscate(_context.getResources().getString(R.string.primed_io_secret_key_obfuscated));
        String campaign = _context.getResources().getString(isVideo ? R.string.primed_io_campaign_videos : R.string.primed_io_campaign_articles);
        // Videos ask for 20 per fragment and articles for 6. Both are sent as strings.
        String fragmentSize = isVideo ? "20" : "6";
        PrimedRequestBody params = new PrimedRequestBody("rtln", campaign, fragmentSize, String.valueOf(listSize));
        return _primedIOClient.getPrimedIORecommendations(secretKey, params).compose(ResponseHandler.singleTransformer());
    }
}

package nl.elletec.rng.service;

import android.content.Context;

import io.reactivex.Single;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxSingleKt;

import nl.elletec.rng.R;
import nl.elletec.rng.data.api.client.PrimedIOClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.primedio.recommendations.PrimedResponse;

public class PrimedIOService {
    private final Context _context;
    private final PrimedIOClient _primedIOClient;

    public PrimedIOService(Context context, PrimedIOClient primedIOClient) {
        _context = context;
        _primedIOClient = primedIOClient;
    }

    /**
     * Builds the request on every call. Example: listSize 10 and isVideo false send "rtln", the
     * article campaign, list size "10" and fragment size 6.
     */
    public Single<PrimedResponse> getPrimedIORecommendations(int listSize, boolean isVideo) {
        String campaign = _context.getResources().getString(isVideo ? R.string.primed_io_campaign_videos : R.string.primed_io_campaign_articles);
        // Videos ask for 20 per fragment and articles for 6.
        String fragmentSize = isVideo ? "20" : "6";
        // The client takes the publication point, campaign, list size (as the signal) and fragment size
        // as query values, in a suspend call that rxSingle runs for each subscriber.
        return RxSingleKt.<PrimedResponse>rxSingle(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> _primedIOClient.getPrimedIORecommendations("rtln", campaign, String.valueOf(listSize),
                        Integer.parseInt(fragmentSize), continuation))
                .compose(ResponseHandler.singleTransformer());
    }
}

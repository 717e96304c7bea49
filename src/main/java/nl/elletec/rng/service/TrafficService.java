/*
 * Fetches traffic data for callers that hold this subclass; the constructor passes its context and
 * client to the parent repository and also keeps its own references.
 */
package nl.elletec.rng.service;

import android.content.Context;

import io.reactivex.Single;

import nl.elletec.rng.data.api.client.TrafficClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.TrafficData;

/** The old graph's name for the traffic repository, which the program's view holders take. */
public class TrafficService extends TrafficRepository {

    private final Context _context;
    private final TrafficClient _trafficClient;

    public TrafficService(Context context, TrafficClient trafficClient) {
        super(context, trafficClient);
        this._context = context;
        this._trafficClient = trafficClient;

    }

    /**
     * The client's Single is passed through ResponseHandler's shared transformer, so subscribers
     * receive what that handler emits rather than the client's raw response.
     */
    public Single<TrafficData> fetchTrafficData() {
        return _trafficClient.fetchTrafficData()
                .compose(ResponseHandler.singleTransformer());
    }

}

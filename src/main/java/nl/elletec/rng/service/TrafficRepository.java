/*
 * Exposes TrafficClient's traffic data as a Single whose work runs on the io scheduler; results
 * are not moved to the main thread.
 */
package nl.elletec.rng.service;

import android.content.Context;

import nl.elletec.rng.data.api.client.TrafficClient;
import nl.elletec.rng.data.entity.TrafficData;

import io.reactivex.schedulers.Schedulers;

public class TrafficRepository {
    private final Context context;
    private final TrafficClient trafficClient;

    public TrafficRepository(Context context, TrafficClient trafficClient) {
        this.context = context;
        this.trafficClient = trafficClient;
    }

    public io.reactivex.Single<TrafficData> getTrafficData() {
        return trafficClient.fetchTrafficData().subscribeOn(Schedulers.io());
    }
}

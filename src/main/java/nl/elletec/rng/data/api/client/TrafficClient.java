/*
 * Declares one Retrofit call that fetches all traffic data as a Single.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.TrafficData;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface TrafficClient {

  @GET("/1.0/traffic/all")
  Single<TrafficData> fetchTrafficData();
}

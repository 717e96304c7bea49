/*
 * Declares Retrofit calls that search entries by query and topic, and that fetch one entry's
 * details from an address the caller passes in whole.
 */
package nl.elletec.rng.data.api.client;

import java.util.List;

import nl.elletec.rng.data.entity.dni.NodeEntry;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DniClient {

  @GET("/v1/rtlnieuws/dni")
  Single<List<NodeEntry>> search(@Query("query") String query, @Query("topic") String topic);

  @GET
  Single<NodeEntry> getEntryDetails(@Url String url);
}

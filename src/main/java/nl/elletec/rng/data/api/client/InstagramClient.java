/*
 * Declares one Retrofit call made at the base URL itself, passing a URL and an access token as
 * query parameters.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.InstagramResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InstagramClient {

  @GET(".")
  Single<InstagramResponse> getInstagramData(@Query("url") String instagramUrl, @Query("access_token") String accessToken);
}

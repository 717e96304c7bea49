/*
 * Declares one suspend Retrofit call at the base URL that fetches recommendations. It sends the
 * publication point, campaign, signal and requested result limit as query parameters.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.primedio.recommendations.PrimedResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface PrimedIOClient {

  @GET(".")
  Object getPrimedIORecommendations(@Query("publication_point") String brandSection, @Query("campaign") String campaign, @Query("signal") String signal, @Query("requested_limit") int amwount, Continuation<? super PrimedResponse> continuation);
}

/*
 * Declares one suspend Retrofit call at the base URL that runs a search. It sends query, context,
 * domain and content type as strings, and skip as an int query parameter.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.primedio.search.SearchResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface SearchClient {

  @GET(".")
  Object search(@Query("query") String query, @Query("context") String searchContext, @Query("domain") String domain, @Query("content_type") String contentType, @Query("skip") int skip, Continuation<? super SearchResponse> continuation);
}

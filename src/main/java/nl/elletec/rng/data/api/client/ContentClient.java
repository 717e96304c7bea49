/*
 * Declares the Retrofit calls for the app's content: menus, nodes, sections, queues, XHTML
 * fragments, breaking messages and a premium count. Calls that take a Continuation are Kotlin
 * suspend functions. The rest return RxJava Singles, which send the request when they are
 * subscribed.
 */
package nl.elletec.rng.data.api.client;

import nl.elletec.rng.data.entity.BreakingMessage;
import nl.elletec.rng.data.entity.EntityQueue;
import nl.elletec.rng.data.entity.Menu;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.PremiumCountResponse;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.data.entity.XhtmlContent;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

/**
 * Methods whose last argument is a continuation return Object. The others return Single and take no
 * continuation.
 */
public interface ContentClient {

  /**
   * The menu path fills the fixed route, and the format and version are sent as query parameters.
   * getQueue below follows the same pattern.
   */
  @GET("/entity/menu/{menuPath}")
  Object getMenu(@Path("menuPath") String menuPath, @Query("_format") String format, @Query("v") String version, Continuation<? super Menu> continuation);

  @GET
  Object getNode(@Url String menuPath, Continuation<? super Node> continuation);

  @GET
  Object getSection(@Url String url, Continuation<? super Section> continuation);

  @GET("/entity/entity_queue/{queuePath}")
  Object getQueue(@Path("queuePath") String queuePath, @Query("_format") String format, @Query("v") String version, Continuation<? super EntityQueue> continuation);

  @GET
  Single<XhtmlContent> getXhtmlContent(@Url String url);

  @GET("/api/breaking")
  Single<BreakingMessage> getBreakingMessage(@Query("_format") String format, @Query("v") String version);

  @GET("/premium/count")
  Single<PremiumCountResponse> getPremiumCount();
}

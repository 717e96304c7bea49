package nl.elletec.rng.network;

import kotlin.coroutines.Continuation;

import nl.elletec.rng.data.entity.model.TwitterResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SocialMediaNetworkCallsClient {
    /**
     * An absolute URL here overrides the client's base URL. The Continuation parameter makes this
     * a suspend call whose Object result carries the TwitterResponse.
     */
    @GET("https://publish.twitter.com/oembed")
    public abstract Object getEmbeddedTwitterView(
            @Query("url") String url,
            @Query("theme") String theme,
            Continuation<? super TwitterResponse> dest);
}

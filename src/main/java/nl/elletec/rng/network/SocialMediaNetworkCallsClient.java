package nl.elletec.rng.network;

import kotlin.coroutines.Continuation;

import nl.elletec.rng.data.entity.model.TwitterResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SocialMediaNetworkCallsClient {
    /**
     * Relative to the client's base URL (the oEmbed host, through the environment switch). The
     * Continuation parameter makes this a suspend call whose Object result carries the TwitterResponse.
     */
    @GET("oembed")
    public abstract Object getEmbeddedTwitterView(
            @Query("url") String url,
            @Query("theme") String theme,
            Continuation<? super TwitterResponse> dest);
}

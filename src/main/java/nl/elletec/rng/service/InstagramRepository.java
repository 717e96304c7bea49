/*
 * Fetches Instagram data for a user id through InstagramClient, passing an access token and
 * subscribing on the io scheduler.
 */
package nl.elletec.rng.service;

import android.content.Context;

import nl.elletec.rng.data.api.client.InstagramClient;
import nl.elletec.rng.data.entity.InstagramResponse;
import nl.elletec.rng.utils.StringDecoder;
import nl.elletec.rtlnieuws.R;

import io.reactivex.schedulers.Schedulers;

public class InstagramRepository {
    private final Context context;
    private final InstagramClient instagramClient;
    private String accessToken = null;

    public InstagramRepository(Context context, InstagramClient instagramClient) {
        this.context = context;
        this.instagramClient = instagramClient;
        // The token is decoded once here by StringDecoder from a string resource and reused for
        // every request.
        this.accessToken = StringDecoder.decode(context.getResources().getString(R.string.instagram_access_token_obfuscated));
    }

    public io.reactivex.Single<InstagramResponse> fetchInstagramData(String userId) {
        // Results are not moved to the main thread; callers choose where they arrive.
        return instagramClient.getInstagramData(userId, accessToken).subscribeOn(Schedulers.io());
    }
}

package nl.elletec.rng.service;

import android.content.Context;

import io.reactivex.Single;

import nl.elletec.rng.data.api.client.InstagramClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.InstagramResponse;

public class InstagramService {
	private final static String TAG = InstagramService.class.getName();

	private final InstagramClient _instagramClient;
	private final Context _context;

	public InstagramService(Context context, InstagramClient instagramClient) {
		_context = context;
		_instagramClient = instagramClient;
	}

	/**
	 * Only passes the response through the shared handler. It sends no access token (the client
	 * leaves a null one out of the query). There is no cache or fallback, so
	 * errors reach the subscriber.
	 */
	public Single<InstagramResponse> getInstagramData(String instagramId) {
		return _instagramClient.getInstagramData(instagramId, null).compose(ResponseHandler.singleTransformer());
	}

}

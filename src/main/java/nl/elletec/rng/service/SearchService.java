/*
 * Wraps the search client as an RxJava Single. Each search passes the query, sort type and offset,
 * plus a domain read from a string resource, and runs the result through the shared response
 * transformer.
 */
package nl.elletec.rng.service;

import android.content.Context;

import io.reactivex.Single;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx2.RxSingleKt;

import nl.elletec.rng.R;
import nl.elletec.rng.data.api.client.SearchClient;
import nl.elletec.rng.data.api.util.ResponseHandler;
import nl.elletec.rng.data.entity.primedio.search.SearchResponse;

public class SearchService {
    private final Context _context;
    private String _domain;
    private final SearchClient _searchClient;

    public SearchService(Context context, SearchClient searchClient) {
        _context = context;
        // Read once at construction, so a different resource value only takes effect in a new
        // instance; ServiceModule keeps one instance per component.
        _domain = context.getString(R.string.primed_io_app_name);
        _searchClient = searchClient;
    }

    public Single<SearchResponse> search(String queryText, String sortType, int offset) {
        // The client's search is a suspend call; rxSingle runs it for each subscriber.
        return RxSingleKt.<SearchResponse>rxSingle(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> _searchClient.search(queryText, null, _domain, sortType, offset, continuation))
                .compose(ResponseHandler.singleTransformer());
    }
}

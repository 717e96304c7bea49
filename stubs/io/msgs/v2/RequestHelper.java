// Stand-in for the msgs.io push-subscription SDK (not served): calls made on behalf of one endpoint or user
// (REST under {base}/endpoints/{token}/... or {base}/users/{token}/..., answered by the stand-in server).
package io.msgs.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.msgs.common.APIException;
import io.msgs.v2.entity.Endpoint;
import io.msgs.v2.entity.ItemList;
import io.msgs.v2.entity.Subscription;

public class RequestHelper {
    public enum Sort { CHANNEL_UPDATED_AT_DESC, CHANNEL_NAME_ASC }

    private final MsgsClient client;
    private final String path;

    RequestHelper(MsgsClient client, String path) {
        this.client = client;
        this.path = path;
    }

    public RequestHelper forEndpoint(String token) {
        return new RequestHelper(client, path + "/endpoints/" + token);
    }

    public Endpoint registerEndpoint(JSONObject endpoint) throws APIException {
        return new Endpoint(client.call("POST", path + "/endpoints", endpoint));
    }

    public Endpoint fetch() throws APIException {
        return new Endpoint(client.call("GET", path, null));
    }

    public Endpoint update(JSONObject fields) throws APIException {
        return new Endpoint(client.call("PUT", path, fields));
    }

    public void delete() throws APIException {
        client.call("DELETE", path, null);
    }

    public ItemList<Endpoint> fetchEndpoints(Integer limit, Integer offset) throws APIException {
        JSONObject page = client.call("GET", path + "/endpoints" + query(null, null, null, limit, offset), null);
        List<Endpoint> items = new ArrayList<>();
        JSONArray array = page.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new Endpoint(array.optJSONObject(i)));
        }
        return new ItemList<>(items, page.optInt("total", items.size()));
    }

    public Subscription subscribe(String channelCode) throws APIException {
        return new Subscription(client.call("PUT", path + "/subscriptions/" + MsgsClient.encode(channelCode), null));
    }

    public void unsubscribe(String channelCode) throws APIException {
        client.call("DELETE", path + "/subscriptions/" + MsgsClient.encode(channelCode), null);
    }

    public ItemList<Subscription> fetchSubscriptions(Sort sort, Integer limit, Integer offset) throws APIException {
        return subscriptions(query(sort, null, null, limit, offset));
    }

    public ItemList<Subscription> fetchSubscriptionsForChannels(Set<String> codes, Sort sort, Integer limit, Integer offset) throws APIException {
        return subscriptions(query(sort, "channels", codes, limit, offset));
    }

    public ItemList<Subscription> fetchSubscriptionsForTags(Set<String> tags, Sort sort, Integer limit, Integer offset) throws APIException {
        return subscriptions(query(sort, "tags", tags, limit, offset));
    }

    private ItemList<Subscription> subscriptions(String query) throws APIException {
        JSONObject page = client.call("GET", path + "/subscriptions" + query, null);
        List<Subscription> items = new ArrayList<>();
        JSONArray array = page.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new Subscription(array.optJSONObject(i)));
        }
        return new ItemList<>(items, page.optInt("total", items.size()));
    }

    private static String query(Sort sort, String filterName, Set<String> filter, Integer limit, Integer offset) {
        StringBuilder query = new StringBuilder("?sort=").append(sort == null ? "" : sort.name().toLowerCase());
        if (filter != null) {
            query.append('&').append(filterName).append('=').append(MsgsClient.encode(String.join(",", filter)));
        }
        if (limit != null) {
            query.append("&limit=").append(limit);
        }
        if (offset != null) {
            query.append("&offset=").append(offset);
        }
        return query.toString();
    }
}

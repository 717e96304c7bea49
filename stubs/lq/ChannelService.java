// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions
// uses: calls for one endpoint or user, built on the io.msgs stand-in.
package lq;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import hq.ApiException;
import io.msgs.common.APIException;
import io.msgs.v2.RequestHelper;
import io.msgs.v2.entity.ItemList;
import mq.Endpoint;
import mq.PagedResult;
import mq.Subscription;

public class ChannelService {
    public enum SortOrder { CHANNEL_UPDATED_AT_DESC, CHANNEL_NAME_ASC }

    private final RequestHelper helper;

    ChannelService(RequestHelper helper) {
        this.helper = helper;
    }

    static ApiException wrap(APIException e) {
        return e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage(), e.getCause());
    }

    private static RequestHelper.Sort sort(SortOrder order) {
        return order == null ? null : RequestHelper.Sort.valueOf(order.name());
    }

    private static PagedResult<Subscription> subscriptions(ItemList<io.msgs.v2.entity.Subscription> page) {
        List<Subscription> items = new ArrayList<>();
        for (int i = 0; i < page.getCount(); i++) {
            items.add(new Subscription(page.get(i).toJSON()));
        }
        return new PagedResult<>(items, page.getTotal());
    }

    public PagedResult<Subscription> getSubscriptions(SortOrder order, Integer limit, Integer offset) throws ApiException {
        try {
            return subscriptions(helper.fetchSubscriptions(sort(order), limit, offset));
        } catch (APIException e) {
            throw wrap(e);
        }
    }

    public PagedResult<Subscription> getSubscriptionsForCodes(Set<String> codes, SortOrder order, Integer limit, Integer offset) throws ApiException {
        try {
            return subscriptions(helper.fetchSubscriptionsForChannels(codes, sort(order), limit, offset));
        } catch (APIException e) {
            throw wrap(e);
        }
    }

    public PagedResult<Subscription> findSubscriptions(Set<String> codes, SortOrder order, Integer limit, Integer offset) throws ApiException {
        return getSubscriptionsForCodes(codes, order, limit, offset);
    }

    public Subscription subscribe(String channelCode) throws ApiException {
        try {
            return new Subscription(helper.subscribe(channelCode).toJSON());
        } catch (APIException e) {
            throw wrap(e);
        }
    }

    public void unsubscribe(String channelCode) throws ApiException {
        try {
            helper.unsubscribe(channelCode);
        } catch (APIException e) {
            throw wrap(e);
        }
    }

    public Endpoint updateEndpoint(JSONObject fields) throws ApiException {
        try {
            return new Endpoint(helper.update(fields).toJSON());
        } catch (APIException e) {
            throw wrap(e);
        }
    }

    public Endpoint getEndpoint() throws ApiException {
        try {
            return new Endpoint(helper.fetch().toJSON());
        } catch (APIException e) {
            throw wrap(e);
        }
    }

    public PagedResult<Endpoint> getEndpoints(Integer limit, Integer offset) throws ApiException {
        try {
            ItemList<io.msgs.v2.entity.Endpoint> page = helper.fetchEndpoints(limit, offset);
            List<Endpoint> items = new ArrayList<>();
            for (int i = 0; i < page.getCount(); i++) {
                items.add(new Endpoint(page.get(i).toJSON()));
            }
            return new PagedResult<>(items, page.getTotal());
        } catch (APIException e) {
            throw wrap(e);
        }
    }
}

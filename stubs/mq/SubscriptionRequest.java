// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions
// uses: the channel part of a subscription.
package mq;

import org.json.JSONObject;

public class SubscriptionRequest extends io.msgs.v2.entity.Channel {
    public SubscriptionRequest() { }

    public SubscriptionRequest(JSONObject json) {
        super(json);
    }
}

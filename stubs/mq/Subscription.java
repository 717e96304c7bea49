// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions uses.
package mq;

import org.json.JSONObject;

public class Subscription extends io.msgs.v2.entity.Subscription {
    public Subscription() { }

    public Subscription(JSONObject json) {
        super(json);
    }

    @Override
    public SubscriptionRequest getChannel() {
        JSONObject channel = json.optJSONObject("channel");
        return channel == null ? null : new SubscriptionRequest(channel);
    }

    public void setChannel(SubscriptionRequest channel) {
        super.setChannel(channel);
    }
}

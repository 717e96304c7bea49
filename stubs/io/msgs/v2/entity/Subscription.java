// Stand-in for the msgs.io push-subscription SDK (not served): a subscription of an endpoint or user to a channel.
package io.msgs.v2.entity;

import org.json.JSONObject;

public class Subscription extends Entity {
    public Subscription() { }

    public Subscription(JSONObject json) {
        super(json);
    }

    public Channel getChannel() {
        JSONObject channel = json.optJSONObject("channel");
        return channel == null ? null : new Channel(channel);
    }

    public void setChannel(Channel channel) {
        put("channel", channel.toJSON());
    }
}

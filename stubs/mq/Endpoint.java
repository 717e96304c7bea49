// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions uses.
package mq;

import org.json.JSONObject;

public class Endpoint extends io.msgs.v2.entity.Endpoint {
    public Endpoint() { }

    public Endpoint(JSONObject json) {
        super(json);
    }

    public void setUserAgent(String userAgent) { put("user_agent", userAgent); }
    public void setChannel(String channel) { put("channel", channel); }
    public String getChannel() { return str("channel"); }
    public void setDigestFrequency(String frequency) { setDeliveryFrequency(frequency); }
    public boolean isEnabled() { return json.optBoolean("enabled", true); }

    public Endpoint setEnabled(boolean enabled) {
        put("enabled", enabled);
        return this;
    }

    public JSONObject toJson() {
        return toJSON();
    }

    public JSONObject toPartialJson(String... keys) {
        return toJSON(keys);
    }
}

// Stand-in for the msgs.io push-subscription SDK (not served): a device or e-mail endpoint.
package io.msgs.v2.entity;

import org.json.JSONObject;

public class Endpoint extends Entity {
    public Endpoint() { }

    public Endpoint(JSONObject json) {
        super(json);
    }

    public String getType() { return str("type"); }
    public void setType(String type) { put("type", type); }
    public String getName() { return str("name"); }
    public void setName(String name) { put("name", name); }
    public String getAddress() { return str("address"); }
    public void setAddress(String address) { put("address", address); }
    public String getDeliveryFrequency() { return str("delivery_frequency"); }
    public void setDeliveryFrequency(String frequency) { put("delivery_frequency", frequency); }
    public boolean isUserSubscriptionsActive() { return json.optBoolean("user_subscriptions_active", true); }
    public boolean isEndpointSubscriptionsActive() { return json.optBoolean("endpoint_subscriptions_active", true); }

    public Endpoint setUserSubscriptionsActive(boolean active) {
        put("user_subscriptions_active", active);
        return this;
    }

    public Endpoint setEndpointSubscriptionsActive(boolean active) {
        put("endpoint_subscriptions_active", active);
        return this;
    }
}

// Stand-in for the msgs.io push-subscription SDK (not served): a channel that can be subscribed to.
package io.msgs.v2.entity;

import org.json.JSONObject;

import java.util.Date;

public class Channel extends Entity {
    public Channel() { }

    public Channel(JSONObject json) {
        super(json);
    }

    public String getCode() { return str("code"); }
    public void setCode(String code) { put("code", code); }
    public String getName() { return str("name"); }
    public void setName(String name) { put("name", name); }
    public JSONObject getData() { return json.optJSONObject("data"); }
    public Date getLastNotificationAt() { return date("last_notification_at"); }
}

// Stand-in for the msgs.io push-subscription SDK (not served): an API object kept as its JSON.
package io.msgs.v2.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class Entity {
    protected final JSONObject json;

    public Entity() {
        this(new JSONObject());
    }

    public Entity(JSONObject json) {
        this.json = json;
    }

    protected String str(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    protected Date date(String key) {
        long time = json.optLong(key, 0);
        return time == 0 ? null : new Date(time);
    }

    protected void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject toJSON() {
        return json;
    }

    /** Only the given fields, for partial updates. */
    public JSONObject toJSON(String... keys) {
        JSONObject partial = new JSONObject();
        for (String key : keys) {
            try {
                partial.putOpt(key, json.opt(key));
            } catch (JSONException ignored) { }
        }
        return partial;
    }

    public String getToken() {
        return str("token");
    }
}

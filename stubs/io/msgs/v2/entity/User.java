// Stand-in for the msgs.io push-subscription SDK (not served): a user with an external id.
package io.msgs.v2.entity;

import org.json.JSONObject;

public class User extends Entity {
    public User() { }

    public User(JSONObject json) {
        super(json);
    }

    public String getExternalUserId() {
        return str("external_user_id");
    }

    public void setExternalUserId(String id) {
        put("external_user_id", id);
    }
}

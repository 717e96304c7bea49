// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions uses.
package mq;

import org.json.JSONObject;

public class User extends io.msgs.v2.entity.User {
    public User() { }

    public User(JSONObject json) {
        super(json);
    }

    public JSONObject toJson() {
        return toJSON();
    }
}

/*
 * Wraps one push-subscription endpoint and reads or writes its settings directly on it, so each
 * getter reflects the endpoint's current values and each setter changes the wrapped endpoint.
 * Several getters are aliases: id and token both return the token, key and type both return the
 * type, and the three enabled checks share one read of the JSON.
 */
package nl.elletec.rng.follow.data.entity;

import org.json.JSONObject;

import io.msgs.v2.entity.Endpoint;

/**
 * A device or e-mail endpoint of the push-subscription API as the settings screens show it. Its id
 * is the endpoint token; updates are sent as the JSON of the wrapped endpoint.
 */
public class FollowEndpoint {

    /** Delivery frequency; labels are indexed by ordinal and the lower-case name is sent. */
    public enum DigestFrequency {
        DIRECT,
        DAILY,
        WEEKLY
    }

    private final Endpoint endpoint;

    public FollowEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public String getId() {
        return endpoint.getToken();
    }

    public String getToken() {
        return endpoint.getToken();
    }

    public String getName() {
        return endpoint.getName();
    }

    public String getType() {
        return endpoint.getType();
    }

    public String getKey() {
        return endpoint.getType();
    }

    public String getAddress() {
        return endpoint.getAddress();
    }

    public boolean getEnabled() {
        // A missing "enabled" key counts as enabled, so an endpoint whose JSON never set it reads
        // true.
        return endpoint.toJSON().optBoolean("enabled", true);
    }

    public boolean isEnabled() {
        return getEnabled();
    }

    public boolean isUpdatesEnabled() {
        return getEnabled();
    }

    public boolean isBreakingNewsEnabled() {
        return endpoint.isEndpointSubscriptionsActive();
    }

    public void setEnabled(boolean enabled) {
        try {
            // A JSONException from put is swallowed, and the call then changes nothing.
            endpoint.toJSON().put("enabled", enabled);
        } catch (org.json.JSONException ignored) { }
    }

    public boolean getReceivesUpdates() {
        return endpoint.isUserSubscriptionsActive();
    }

    public void setReceivesUpdates(boolean receivesUpdates) {
        endpoint.setUserSubscriptionsActive(receivesUpdates);
    }

    public DigestFrequency getDigestFrequency() {
        String value = endpoint.getDeliveryFrequency();
        // The stored value is matched by name ignoring case, so "daily" gives DAILY; a null or
        // unknown value falls through to DIRECT.
        for (DigestFrequency frequency : DigestFrequency.values()) {
            if (frequency.name().equalsIgnoreCase(value)) {
                return frequency;
            }
        }
        return DigestFrequency.DIRECT;
    }

    public DigestFrequency getFrequency() {
        return getDigestFrequency();
    }

    public FollowEndpoint setDigestFrequency(DigestFrequency frequency) {
        // Sent in lower case, so WEEKLY is stored as "weekly", a form getDigestFrequency reads
        // back. Returning this lets calls chain.
        endpoint.setDeliveryFrequency(frequency.name().toLowerCase());
        return this;
    }

    public JSONObject toJSON() {
        return endpoint.toJSON();
    }

    public JSONObject toJson() {
        return endpoint.toJSON();
    }
}

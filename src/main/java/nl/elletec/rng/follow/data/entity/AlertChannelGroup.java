package nl.elletec.rng.follow.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A titled group of alert channels from the follow channel groups configuration: the primary code
 * carries breaking alerts, the secondary code all other news. The level is the endpoint's current
 * choice and is not part of the JSON.
 */
public class AlertChannelGroup {

    @SerializedName("title")
    private String title;

    @SerializedName("channelCodeBreaking")
    private String primaryCode;

    @SerializedName("channelCodeNonBreaking")
    private String secondaryCode;

    private transient AlertLevel level = AlertLevel.NONE;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getPrimaryCode() {
        return primaryCode;
    }

    public String getSecondaryCode() {
        return secondaryCode;
    }

    public String getBreakingChannelId() {
        return primaryCode;
    }

    public String getAllChannelId() {
        return secondaryCode;
    }

    public String getBreakingId() {
        return primaryCode;
    }

    public String getAllNewsId() {
        return secondaryCode;
    }

    public AlertLevel getLevel() {
        return level == null ? AlertLevel.NONE : level;
    }

    public void setLevel(AlertLevel level) {
        this.level = level;
    }

    public AlertLevel getAlertLevel() {
        return getLevel();
    }

    public void setAlertLevel(AlertLevel level) {
        this.level = level;
    }
}

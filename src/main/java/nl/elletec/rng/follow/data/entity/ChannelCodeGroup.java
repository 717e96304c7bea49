/*
 * Holds one channel entry as Gson reads it: a title and a breaking and a non-breaking channel
 * code, plus a FollowState kept beside them. ChannelsAdapter shows the title, selects the state
 * spinner by the state's ordinal, and on a change enables or disables both codes together and
 * stores the new state here.
 */
package nl.elletec.rng.follow.data.entity;

import com.google.gson.annotations.SerializedName;

public class ChannelCodeGroup {

    @SerializedName("title")
    private String _title;

    @SerializedName("channelCodeBreaking")
    private String _channelCodeBreaking;

    @SerializedName("channelCodeNonBreaking")
    private String _channelCodeNonBreaking;

    /**
     * Must be set before the row is shown, because ChannelsAdapter calls ordinal() on it.
     */
    private FollowState _state;

    public ChannelCodeGroup() {
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        this._title = title;
    }

    public String getChannelCodeBreaking() {
        return _channelCodeBreaking;
    }

    public void setChannelCodeBreaking(String channelCodeBreaking) {
        this._channelCodeBreaking = channelCodeBreaking;
    }

    public String getChannelCodeNonBreaking() {
        return _channelCodeNonBreaking;
    }

    public void setChannelCodeNonBreaking(String channelCodeNonBreaking) {
        this._channelCodeNonBreaking = channelCodeNonBreaking;
    }

    public FollowState getState() {
        return _state;
    }

    public void setState(FollowState state) {
        this._state = state;
    }
}

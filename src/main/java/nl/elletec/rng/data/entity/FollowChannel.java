package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <PRE>
 * Entity holding the name of a channel
 * </PRE>
 *
 */
public class FollowChannel {

    @SerializedName(value = "name")
    protected String _name;

    /**
     * The parcel wrapper creates an empty instance with this before setting the name.
     */
    public FollowChannel() {

    }

    public FollowChannel(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

}

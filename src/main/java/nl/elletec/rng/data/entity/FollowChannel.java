package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * <PRE>
 * Entity holding the name of a channel
 * </PRE>
 *
 */
public class FollowChannel {

    @c_2(value = "name")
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

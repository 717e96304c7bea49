/*
 * Reports a follow state for a channel code; the state is a boxed Boolean passed through
 * unchanged, null included.
 */
package nl.elletec.rng.events;

public class FollowEvent {

    private Boolean _isFollowing;
    private String _channelCode;

    public FollowEvent(final String channelCode, final Boolean isFollowing) {
        _channelCode = channelCode;
        _isFollowing = isFollowing;
    }

    public String getChannelCode() {
        return _channelCode;
    }

    public Boolean isFollowing() {
        return _isFollowing;
    }
}

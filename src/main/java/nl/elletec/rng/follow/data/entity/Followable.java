package nl.elletec.rng.follow.data.entity;

/**
 * Implemented by items whose boxed follow flag and channel name can be read.
 */
public interface Followable {

    Boolean isFollowing();

    void setFollowing(Boolean following);

    String getFollowChannelName();

}

package nl.elletec.rng.follow.data.entity;

/**
 * ChannelsAdapter maps spinner positions to ordinals, so this order must match the
 * follow_channel_state_array labels.
 */
public enum FollowState {
    /**
     * User is following all alerts.
     */
    ALL,
    /**
     * User is following only breaking alerts.
     */
    BREAKING,
    /**
     * User is following no alerts.
     */
    NONE
}

package nl.elletec.rng.follow.data.entity;

/**
 * How much of a channel group an endpoint receives. Spinners map positions to ordinals, so the
 * order matches FollowState and the alert level labels.
 */
public enum AlertLevel {
    ALL,
    BREAKING,
    NONE
}

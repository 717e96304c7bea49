package nl.elletec.rng.follow;

/**
 * Plain enum of three constants with no fields or behavior.
 */
public enum PremiumState {
    LOGGED_IN,
    HAS_CREDITS,
    REACHED_LIMIT
}

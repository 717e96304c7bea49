package nl.elletec.rng;

/**
 * Smallest grouping type here; it adds nothing beyond its two interfaces.
 */
public abstract class BaseInjectedActivity implements wp.g_2, dq.a_2 {
}

package nl.elletec.rng;

/**
 * Abstract type with no members; it only combines the listed interfaces.
 */
public abstract class BaseTrackingActivity implements wp.f_2, aq.d_2.c_2,
    dq.a_2 {
}

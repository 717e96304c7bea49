package nl.elletec.rng;

/**
 * Abstract type with no members; it only combines the listed interfaces.
 */
public abstract class BaseActivity implements wp.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, dq.a_2 {
}

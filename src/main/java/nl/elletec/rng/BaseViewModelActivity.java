package nl.elletec.rng;

/**
 * Member-free type; through AppInjector it also declares injectRngApplication, which
 * BaseApplication calls.
 */
public abstract class BaseViewModelActivity implements xp.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3,
    dagger.hilt.android.internal.managers.g_2.a_2, dq.a_2, AppInjector {
}

/*
 * Triggers field injection for LoadActivity once its context becomes available: the constructor
 * registers a listener, the listener calls inject(), and inject() hands this activity to
 * SplashComponent through the generated component. The injected flag turns every later call into a
 * no-op, and the cast to LoadActivity fails at runtime for any other subclass.
 */
package nl.elletec.rng.splash;

import android.content.Context;

import nl.elletec.rng.activity.BaseActivity;

public abstract class SplashActivityBase extends BaseActivity {
    private boolean injected = false;

    SplashActivityBase() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LoadActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}

package nl.elletec.rng.splash;

import android.content.Context;

import nl.elletec.rng.activity.BaseActivity;

public abstract class SplashActivityBase extends BaseActivity {
    private boolean injected = false;

    /**
     * Registers the listener from the constructor, so injection runs as soon as a context becomes
     * available.
     */
    SplashActivityBase() {
        registerContextListener();
    }

    @Override
    protected void inject() {
        // The flag limits injection to one run per instance, however often the listener calls
        // back.
        if (!injected) {
            injected = true;
            ((SplashComponent) ((dq.c_2) dq.e_2.a(this)).y()).inject((LoadActivity) dq.e_2.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new f0.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }
}

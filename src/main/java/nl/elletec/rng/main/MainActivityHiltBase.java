/*
 * Hilt base for the main activity. The constructor registers a context-available listener. When
 * the context becomes available, that listener calls inject, which has the generated component
 * inject MainActivity once.
 */
package nl.elletec.rng.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import nl.elletec.rng.activity.BaseActivity;

public abstract class MainActivityHiltBase extends BaseActivity {
    /**
     * Keeps a repeated inject call from injecting again.
     */
    private boolean injected = false;

    MainActivityHiltBase() {
        super();
        // Registered in the constructor, ahead of the context-available callback it waits for.
        _initHiltInternal();
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}

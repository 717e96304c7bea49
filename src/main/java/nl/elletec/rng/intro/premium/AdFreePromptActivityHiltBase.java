/*
 * Hilt base for the ad-free prompt activity. The constructor registers a context-available
 * listener. When the activity's context becomes available, that listener calls inject, which has
 * the generated component inject the activity once.
 */
package nl.elletec.rng.intro.premium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import nl.elletec.rng.activity.BaseActivity;

public abstract class AdFreePromptActivityHiltBase extends BaseActivity {
    /**
     * Stops repeated inject calls from injecting a second time.
     */
    private boolean injected = false;

    AdFreePromptActivityHiltBase() {
        super();
        // Registered in the constructor, so the listener exists before the context-available
        // callback can fire.
        _initHiltInternal();
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AdFreePromptActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAdFreePromptActivity((AdFreePromptActivity) UnsafeCasts.unsafeCast(this));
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

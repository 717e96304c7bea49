/*
 * Builds one ActivityComponentManager per activity on first use and injects the activity as a
 * PuzzleActivity as soon as its context becomes available. The constructor registers a
 * context-available listener that calls inject(). inject() casts the component returned by
 * generatedComponent() to PuzzleActivityInjector and passes itself in.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package nl.elletec.rng.puzzles;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Injects fields into a PuzzleActivity once a context is available, using the object that
 * generatedComponent() returns.
 */
public abstract class HiltPuzzleActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created on first use by getComponentManager; volatile so its unlocked null check sees an
     * instance fully published by another thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector runs, so any later inject() call, even one made during injection,
     * does nothing.
     */
    private boolean injected = false;

    HiltPuzzleActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PuzzleActivityInjector) generatedComponent()).injectPuzzleActivity((PuzzleActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltPuzzleActivity.this.inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}

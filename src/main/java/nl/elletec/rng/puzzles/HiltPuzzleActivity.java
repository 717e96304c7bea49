package nl.elletec.rng.puzzles;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.w0_2;

/**
 * Injects fields into a PuzzleActivity once a context is available, using the object that y()
 * returns.
 */
public abstract class HiltPuzzleActivity extends ComponentActivity implements dq.c_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltPuzzleActivity() {
        // Registered in the constructor so the listener is in place before the activity receives
        // its first context.
        registerContextListener();
    }

    @Override
    public final Object y() {
        return getComponentManager().y();
    }
    
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the inner
        // check stops two threads from each creating a manager.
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
        // The flag makes injection run at most once, even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((PuzzleActivityInjector) y()).injectPuzzleActivity((PuzzleActivity) dq.e_2.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new f0.b_2() {
            @Override
            public void a(Context context) {
                HiltPuzzleActivity.this.inject();
            }
        });
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public w0_2.b_2 getDefaultViewModelProviderFactory() {
        return aq.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}

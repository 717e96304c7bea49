/*
 * Gives SlideshowActivity Hilt injection. The constructor registers a context-available listener,
 * and when it fires the activity gets its component from a lazily built ActivityComponentManager
 * and injects its fields once. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories, so Hilt ViewModels can be created for this activity.
 */
package nl.elletec.rng.nodes;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


abstract class HiltActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked read in componentManager sees a fully built manager.
     * componentLock guards creation, so createComponentManager runs at most once.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injectionDone = false;

    HiltActivityBase() {
        registerContextListener();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // Set before the call, so a second firing of the listener does not inject twice.
            injectionDone = true;
            ((SlideshowActivityInjector) generatedComponent())
                    .injectSlideshowActivity((SlideshowActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects the activity as soon as its context is available
    private void registerContextListener() {
        // ComponentActivity dispatches this during onCreate, so injected fields such as
        // SlideshowActivity.dataSource are set once super.onCreate returns.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}

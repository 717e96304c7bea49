/*
 * Base service that lazily creates a Hilt ServiceComponentManager and uses its generated component
 * to inject the service before Service.onCreate runs. The component manager is built once under
 * double-checked locking on a volatile field. inject casts the component to ServiceInjector and
 * the instance to AudioPlayerService, guarded by a flag so a second call does nothing.
 */
package nl.elletec.rng.audio;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InjectableService extends Service implements GeneratedComponentManager<Object> {

    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects the service's fields through the generated component, only once.
     */
    protected void inject() {
        // The flag is set before injecting, so a failed injection is never retried.
        if (!injected) {
            injected = true;
            ((ServiceInjector) generatedComponent()).inject((AudioPlayerService) UnsafeCasts.<AudioPlayerService>unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }
}

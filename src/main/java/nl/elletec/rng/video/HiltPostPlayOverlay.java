/*
 * Injects a post play overlay through a view-scoped Hilt component right after the base
 * constructor has inflated and bound its views. The component manager is created on first use, and
 * generatedComponent delegates to it.
 */
package nl.elletec.rng.video;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Post play overlay that injects itself through its view component.
 */
abstract class HiltPostPlayOverlay extends BasePostPlayOverlay implements GeneratedComponentManager<Object> {

    private ViewComponentManager componentManager;

    private boolean injected;

    HiltPostPlayOverlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs after super(), so injected fields arrive after initView but before any caller can
        // use the view.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so any later call returns at once.
            injected = true;
            PostPlayOverlayInjector injector = ((PostPlayOverlayInjector) generatedComponent());
            // Succeeds only when this overlay is a NieuwsPostPlayOverlay at runtime; any other
            // subclass fails here with ClassCastException.
            NieuwsPostPlayOverlay overlay =  (NieuwsPostPlayOverlay) UnsafeCasts.unsafeCast(this);
            injector.injectOverlay(overlay);
        }
    }
}

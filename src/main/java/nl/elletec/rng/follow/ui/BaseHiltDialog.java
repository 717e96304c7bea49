/*
 * Supplies Hilt injection for a dialog fragment. On attach it wraps the host context in a
 * component-aware wrapper and injects the SimpleFollowAuthorDialog subclass once. The component
 * manager is built on the first generatedComponent call and then cached. getContext and the layout
 * inflater both hand out wrappers tied to this fragment. ViewModels are created through Hilt's
 * fragment factory, which wraps the superclass factory as its delegate.
 */
package nl.elletec.rng.follow.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class BaseHiltDialog extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private ContextWrapper hiltContextWrapper;
    /**
     * Holds whether the context fix is disabled, read once when the wrapper is first made. When
     * true, getContext keeps returning the cached wrapper after the fragment is detached.
     */
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    /**
     * Guards inject, because androidx Fragment's onAttach(Context) calls onAttach(Activity) when a
     * host activity exists, so both overrides run during a single attach.
     */
    private boolean injected = false;

    private void initContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts require the runtime class to be SimpleFollowAuthorDialog; any other
            // subclass fails here with a ClassCastException on its first attach.
            SimpleFollowAuthorDialogInjector injector = (SimpleFollowAuthorDialogInjector) generatedComponent();
            SimpleFollowAuthorDialog fragment = (SimpleFollowAuthorDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectSimpleFollowAuthorDialog(fragment);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContextWrapper;
        // A repeat attach must resolve to the same activity as the cached wrapper, since the
        // wrapper is never rebuilt once it is set.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Once the manager is set, the unlocked read skips the lock. The recheck under
        // componentLock means createComponentManager runs at most once per instance.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Provides CoverFragment's Hilt component and injection as a plain androidx Fragment that is
 * itself the GeneratedComponentManager. On attach it builds a context wrapper once, then injects
 * through a FragmentComponentManager that is created lazily and kept for the fragment's life.
 * getContext and the layout inflater hand out wrappers tied to this fragment, and the default
 * ViewModel factory is wrapped for Hilt ViewModels.
 */
package nl.elletec.rng.nodes;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


/**
 * Hilt base of {@link CoverFragment}: wraps the fragment context and injects the fragment once it is attached.
 */
abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    private boolean injectionDone = false;

    private ContextWrapper hiltContext;

    /**
     * True when FragmentGetContextFix reports the fix disabled. In that case getContext keeps
     * returning the old wrapper after the host context turns null; otherwise it returns null.
     */
    private boolean contextInjected;

    private void initHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!injectionDone) {
            // Flagged before injecting, so repeated attaches inject only once. The component must
            // implement CoverFragmentInjector and the object must be a CoverFragment, or the casts
            // throw ClassCastException.
            injectionDone = true;
            ((CoverFragmentInjector) generatedComponent()).injectCoverFragment(
                    (CoverFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContext;
        // On a later attach the wrapper already exists, so its activity must be the new one. A
        // retained fragment moved to another activity fails here.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initHiltContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private final Object componentLock = new Object();
    /**
     * Volatile with double-checked locking on componentLock, so only one FragmentComponentManager
     * is created even when the first calls run at the same time.
     */
    private volatile FragmentComponentManager componentManager;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}

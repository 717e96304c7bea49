/*
 * Gives a plain Fragment its own FragmentComponentManager, built on first use, and injects it as a
 * SectionFragment when it attaches. Each onAttach overload builds componentContext, a Hilt wrapper
 * around the host context, before calling inject(). inject() runs once per instance and casts the
 * component to SectionFragmentInjector. getContext() returns the wrapper, or null when there is no
 * host context and hasHiltContext is false. The inflater and the default ViewModel factory are
 * replaced with Hilt's versions.
 */
package nl.elletec.rng.section;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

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

public abstract class HiltSectionFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once, on the first attach or the first getContext() call that has a host, and kept
     * across detach.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile for the unlocked first check in getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector runs, so the two onAttach overloads together inject only once.
     */
    private boolean injected = false;

    /**
     * Taken from FragmentGetContextFix when the wrapper is made. When true, getContext() still
     * returns the wrapper after the host context is gone.
     */
    private boolean hasHiltContext = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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
            ((SectionFragmentInjector) generatedComponent()).injectSectionFragment((SectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag off, null is returned even though a wrapper may
        // already exist.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity fails here, because the wrapper and
        // component from the first attach are kept.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same order as onAttach(Activity), for the Context overload of attach.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from createContextWrapper through the
        // cloned inflater.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only once, alongside the wrapper, against the host context present then.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    HiltSectionFragment() {
        super();
    }

    HiltSectionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Gives a DialogFragment its own FragmentComponentManager, built on first use, and injects it as a
 * SearchFragment when it attaches. Each onAttach overload first builds componentContext, a wrapper
 * from FragmentComponentManager.createContextWrapper around the host context, and then calls
 * inject(). inject() runs once per instance and casts the component to SearchFragmentInjector.
 * getContext() hands out the wrapper instead of the host context, and returns null while there is
 * no host context unless hasHiltContext is set. The layout inflater and the default ViewModel
 * factory are also replaced with Hilt's versions.
 */
package nl.elletec.rng.search;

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

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltSearchFragment extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs; it is never reset, so a later attach keeps
     * the wrapper from the first one.
     */
    private ContextWrapper componentContext;

    /**
     * Built under componentLock on first use; volatile for the unlocked first check in
     * getComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Set from FragmentGetContextFix when the wrapper is made. When true, getContext() keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    private boolean hasHiltContext = false;

    HiltSearchFragment() {
        super();
    }

    HiltSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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
            ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, so null is returned even if a wrapper exists,
        // unless hasHiltContext is true.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After componentContext exists, a later attach must pass the activity that findActivity
        // reports for it. A different one fails with the message below.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is built before injection. Both calls do nothing after the first time, so
        // onAttach(Activity) and onAttach(Context) may both run.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from createContextWrapper, so views inflated here
        // do not use the plain inflater's context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only once, together with the wrapper, from the host context present at that
            // moment.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Hilt base for the ad-free intro fragment: it wraps the fragment's context in a component-aware
 * wrapper and runs member injection once. Both onAttach overloads build the wrapper lazily and
 * then call inject. getContext hands out that wrapper instead of the raw context.
 * onGetLayoutInflater clones the inflater, so views inflated for this fragment also see a wrapped
 * context. The cached componentContext and the injected flag are shared state across these
 * callbacks.
 */
package nl.elletec.rng.intro.premium;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import nl.elletec.rng.intro.BaseIntroFragment;

public abstract class AdFreeFragmentHiltBase extends BaseIntroFragment {
    /**
     * Built only once by initializeComponentContext; its null check keeps a second attach from
     * replacing it.
     */
    private ContextWrapper componentContext;

    /**
     * Result of the get-context-fix flag check. When false, getContext returns null while the
     * fragment has no host context.
     */
    private boolean hasHiltParentContext;

    /**
     * Guards inject, which both onAttach overloads call, so members are injected at most once.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AdFreeFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectAdFreeFragment((AdFreeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public Context getContext() {
        // Detached fragment with the flag false: report null like a plain fragment. Otherwise fall
        // through and return the wrapper.
        if (super.getContext() == null && !hasHiltParentContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity, because the wrapper built on the first
        // attach still points at the first one.
        Preconditions.checkState(componentContext == null ||
      FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the base inflater, so inflated views get the fragment
        // component context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}

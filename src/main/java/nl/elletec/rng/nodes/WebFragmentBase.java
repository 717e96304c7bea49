/*
 * Hilt base for WebFragment over ContentFragment. On attach it wraps the host context once and
 * then injects WebFragment's fields through the generated component. Because WebFragment.onAttach
 * calls super first, it reads its arguments after injection. getContext hands back the wrapper,
 * and each onGetLayoutInflater call clones the inflater with a new wrapper tied to this fragment.
 */
package nl.elletec.rng.nodes;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import nl.elletec.rng.ContentFragment;

abstract class WebFragmentBase extends ContentFragment {

    private boolean injectionDone = false;

    private ContextWrapper hiltContext;

    private boolean contextInjected;

    private void initHiltContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken once alongside the wrapper; it decides whether getContext keeps returning this
            // wrapper after the host context becomes null.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNeeded() {
        if (!injectionDone) {
            // Flag first, so both onAttach overloads or a reattach inject only once. The casts
            // need a WebFragment and a component that implements WebFragmentInjector.
            injectionDone = true;
            ((WebFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWebFragment(
                    (WebFragment) UnsafeCasts.unsafeCast(this));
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
        // Only a first attach, or one to the same activity as the stored wrapper, passes.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
}

/*
 * Hilt base for MoreMenuFragment over ContentFragment. On attach, initHiltContext wraps the host
 * context once, and then the fragment's fields are injected through the component fetched from
 * this object, in that order. getContext returns the wrapper, or null before the first attach.
 * onGetLayoutInflater makes a fresh wrapper around the inflater on every call.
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

public abstract class MoreMenuFragmentBase extends ContentFragment {

  private boolean injectionDone = false;

  private ContextWrapper hiltContext;

  private boolean contextInjected;

  private void initHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injectionDone) {
      // Marked before the injection call, so a second onAttach from either overload skips it. The
      // casts require a MoreMenuFragment and a component that implements MoreMenuFragmentInjector.
      injectionDone = true;
      ((MoreMenuFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMoreMenuFragment(
          (MoreMenuFragment) UnsafeCasts.unsafeCast(this));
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
    // Compares the activity held by the existing wrapper with the new one, so reattaching to a
    // different activity fails instead of reusing the old wrapper.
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

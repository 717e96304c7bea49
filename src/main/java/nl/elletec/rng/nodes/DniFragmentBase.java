/*
 * Adds Hilt injection to DniFragment on top of ContentFragment. Each onAttach overload first
 * builds the context wrapper through initHiltContext and then calls injectIfNeeded, which gets the
 * generated component and injects this fragment's fields. getContext returns that wrapper instead
 * of the host context. onGetLayoutInflater clones the inflater, so inflated views also get a
 * wrapper tied to this fragment.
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

public abstract class DniFragmentBase extends ContentFragment {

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
      // Set before injecting, so a second attach, or both onAttach overloads running for one
      // attach, injects only once. The casts need the object to be a DniFragment and the component
      // to implement DniFragmentInjector.
      injectionDone = true;
      ((DniFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDniFragment(
          (DniFragment) UnsafeCasts.unsafeCast(this));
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

/*
 * Gives the weather fragment a component-aware context and runs its member injection once. On the
 * first attach, a context wrapper is created around the base context, and then inject casts the
 * fragment to its component holder and binds it through WeatherFragmentCallback. getContext hands
 * out that wrapper in place of the raw context. Layout inflaters are cloned into a wrapper as
 * well, so inflated views reach the same component.
 */
package nl.elletec.rng.weather;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.weather.WeatherFragmentCallback;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nl.elletec.rng.ContentFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class WeatherFragmentBase extends ContentFragment {
  private ContextWrapper contextWrapper;
  private boolean contextChecked;
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextChecked is true when the get-context fix is disabled. In that case getContext keeps
      // returning the wrapper even after the fragment's base context is gone.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, so this flag keeps the binding from running twice for
    // one fragment instance.
    if (!injected) {
      injected = true;
      ((WeatherFragmentCallback) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).bindFragment((WeatherFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fix is enabled and the fragment is detached, this returns null rather than a
    // wrapper around a missing context.
    if(super.getContext() == null && !contextChecked)
      return null;

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must belong to the same activity. Attaching again to a different
    // activity fails this check with an IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContextWrapper();
    inject();
  }

  @Override 
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a wrapper around the inflater's own context, so views it inflates
    // resolve their context through this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}

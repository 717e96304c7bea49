/*
 * Hooks a video player fragment into Hilt: on attach it wraps the host context, builds the
 * fragment component and injects itself as an RTLVideoPlayerFragment once. getContext, the layout
 * inflater and the default view model factory all route through the component manager, so code
 * using the fragment's context or views can reach its bindings. The component is created lazily on
 * first request and shared by every later call.
 */
package nl.elletec.rng.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects the video player fragment.
 */

public abstract class HiltVideoFragment extends player.fragment.BaseRtlVideoPlayerFragment implements GeneratedComponentManager<Object> {

  // The lazily created component manager of this fragment.
  private volatile FragmentComponentManager componentManager;
  // The lock for guarding access when lazy initializing componentManager.
  private final Object componentManagerLock = new Object();

  // The context wrapper returned by getContext().
  private ContextWrapper componentContext;
  /**
   * Guards inject so that repeated onAttach calls inject only once.
   */
  private boolean injected = false;
  private boolean disableGetContext;

  private void ensureContext() {
    if (componentContext == null) {
      // Built once and kept for the fragment's lifetime; onAttach(Activity) checks that later
      // attaches still resolve to the same activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager of this fragment, creating it once.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked check skip the lock after
    // creation, and the second check inside the lock keeps two threads from each building a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null, so null is returned unless the Hilt flag disables
    // this, in which case control falls through to ensureContext.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that the injected ContextWrapper is not a ContextWrapper to somewhere else,
    // i.e. an Activity.
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when a wrapper already exists for a different activity, as
    // happens when a retained fragment is attached to a new one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // ensureContext runs before inject so the component is built against the wrapped context.
    ensureContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast succeeds only when the generated component implements FragmentInjector; otherwise
      // ClassCastException is thrown.
      FragmentInjector injector = ((FragmentInjector) generatedComponent());
      RTLVideoPlayerFragment fragment = (RTLVideoPlayerFragment) UnsafeCasts.unsafeCast(this);
      injector.injectFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt context wrapper so views inflated through this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory with Hilt's fragment factory, passing the inherited one in as
    // its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

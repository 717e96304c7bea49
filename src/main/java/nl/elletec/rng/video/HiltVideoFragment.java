package nl.elletec.rng.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dq.c_2;
import dq.d_2;
import dq.e_2;

/**
 * Base class that injects the video player fragment.
 */

public abstract class HiltVideoFragment extends vu.b_2 implements c_2 {

  // The lazily created component manager of this fragment.
  private volatile FragmentComponentManager componentManager;
  // The lock for guarding access when lazy initializing componentManager.
  private final Object componentManagerLock = new Object();

  // The context wrapper returned by V().
  private ContextWrapper componentContext;
  private boolean injected = false;
  private boolean disableGetContext;

  /**
   * Builds the wrapper and flag once; later calls keep both unchanged.
   */
  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.V(), this);
      disableGetContext = xp.a_2.a(super.V());
    }
  }

  @Override
  public final Object y() {
    return getComponentManager().y();
  }

  /**
   * Returns the component manager of this fragment, creating it once.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the created manager visible to other
    // threads.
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
  public Context V() {
    // Without a base context this returns null, unless disableGetContext was set when the wrapper
    // was built.
    if (super.V() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public void W0(Activity activity) {
    super.W0(activity);
    // Make sure that the injected ContextWrapper is not a ContextWrapper to somewhere else,
    // i.e. an Activity.
    ContextWrapper wrapper = componentContext;
    // Fails when attached to a different activity than the one the existing wrapper belongs to.
    d_2.c(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    // Both attach overrides call inject, and the injected flag limits injection to one time.
    inject();
  }


  @Override
  public void X0(Context context) {
    super.X0(context);
    ensureContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried.
      injected = true;
      FragmentInjector injector = ((FragmentInjector) y());
      RTLVideoPlayerFragment fragment = (RTLVideoPlayerFragment) e_2.a(this);
      injector.injectFragment(fragment);
    }
  }

  @Override
  public LayoutInflater j1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.j1(savedInstanceState);
    // Inflated views get the fragment's wrapper context instead of the bare inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return aq.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Base for HomeFragment that ties it to Hilt: it wraps the fragment's context in one bound to the
 * fragment's component, injects the fragment once on attach, and gives view models a Hilt-aware
 * factory. Both onAttach overloads run initializeComponentContext() and then inject(), and the
 * injected flag keeps injection to a single call whichever runs first. generatedComponent() goes
 * through getComponentManager(), which builds the manager on first use. The component is cast to
 * HomeFragmentInjector and this to HomeFragment, so any subclass must be a HomeFragment for
 * inject() to work.
 */
package nl.elletec.rng.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltHomeFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  // Context wrapper handed out by getContext().
  private ContextWrapper componentContext;
  /**
   * Volatile so that the unlocked null check in getComponentManager() sees a manager that another
   * thread has fully published.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Read from the Hilt flag when the wrapper is made; while it is false, getContext() returns null
   * once the fragment has no base context.
   */
  private boolean disableContextFix;

  // Lock object for the component manager.
  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call and never reset, so a second onAttach overload skips injection.
   */
  private boolean injected = false;

  HiltHomeFragment() {
    super();
  }

  // Store the context for the component.
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Inject the Fragment when possible.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context, which happens before attach, null is returned rather than a wrapper,
    // unless the flag turned this check off.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Make sure an existing context wrapper belongs to this activity
    ContextWrapper wrapper = componentContext;
    // Passes on first attach, when there is no wrapper yet; a re-attach to a different activity
    // fails here instead of keeping a wrapper over the old one.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    // in case "onAttach(Context)" is not called first
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // in case "onAttach(Activity)" is not called first
    inject();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a component wrapper, so views inflated for this fragment get a
    // context bound to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Created lazily with double-checked locking
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // The ComponentManager to be returned in getComponentManager
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  HiltHomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Hilt base for BaseIntroFragment: it wraps the fragment's context with its component, injects
 * once on attach, and supplies a Hilt-aware view model factory. Whichever onAttach overload runs
 * first calls initializeComponentContext() and inject(), and the injected flag turns the later
 * call into a no-op. The component comes lazily from getComponentManager() and is cast to
 * IntroFragmentInjector. The unchecked cast of this to BaseIntroFragment means every subclass must
 * be one.
 */
package nl.elletec.rng.intro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltIntroFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  // Context wrapper handed out by getContext().
  private ContextWrapper componentContext;
  /**
   * Volatile, which lets the double-checked lock return a fully built manager without taking the
   * lock each time.
   */
  private volatile FragmentComponentManager componentManager;
  private boolean disableContextFix;

  // Lock object for the component manager.
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the inject call; a later attach keeps the first injection.
   */
  private boolean injected = false;

  HiltIntroFragment() {
    super();
  }

  // Store the context for the component.
  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built once and reused for the fragment's lifetime; later calls keep the
      // first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Inject the Fragment when possible.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IntroFragmentInjector) generatedComponent()).inject((BaseIntroFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Gives null while detached, unless the flag read at wrapper creation disables this check.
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
    // A null wrapper means first attach; otherwise the wrapper's activity must be the one now
    // attaching.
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
    // Views inflated through this fragment see a context tied to its component.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

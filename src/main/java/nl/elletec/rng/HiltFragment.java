/*
 * Fragment base that serves Hilt's fragment component and wraps its context so lookups through
 * that context reach the component. Either onAttach overload builds the context wrapper once and
 * runs field injection once. getContext and the layout inflater both hand out wrapped contexts.
 * The component manager is created lazily under a lock, and the default view-model factory is
 * routed through Hilt's fragment factory.
 */
package nl.elletec.rng;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  HiltFragment() {}

  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the existing wrapper even after the fragment's base
   * context has become null.
   */
  private boolean injected;
  /**
   * Set by inject so field injection happens at most once per instance, although both onAttach
   * overloads call it.
   */
  private boolean injectedFlag = false;

  /**
   * Builds the wrapper only once; injected keeps isFragmentGetContextFixDisabled's result for the
   * context present at that moment.
   */
  private void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((FragmentInjector) generatedComponent()).inject((ContentFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once the base context is gone, as after detach, null is returned unless the flag read in
    // ensureComponentManager says to keep the old wrapper.
    if (super.getContext() == null && !injected) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapperContext = componentContext;
    // A fragment attached again to a different activity would keep a wrapper bound to the first
    // one, so attach fails unless there is no wrapper yet or it still resolves to this activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone see a context wrapper tied to this fragment, so they can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** @return The componentManager that has control over this Fragment */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets callers skip the lock once the manager
    // exists, and the second check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  HiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * getComponentManager calls this factory at most once per instance, so a subclass override is
   * also used only once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework's default factory to Hilt's getFragmentFactory, which returns the
    // factory the fragment actually uses.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

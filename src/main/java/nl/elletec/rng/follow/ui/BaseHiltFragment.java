/*
 * Gives a fragment Hilt injection. Attaching wraps the host context and injects the
 * NotificationsSettingsFragment subclass once, using a component manager that generatedComponent
 * creates lazily and caches. getContext and the inflater from onGetLayoutInflater both return
 * wrappers tied to this fragment. ViewModels come from Hilt's fragment factory layered over the
 * default one.
 */
package nl.elletec.rng.follow.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager cachedComponentManager;
    private ContextWrapper hiltContextWrapper;
    private boolean contextInitialized;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseHiltFragment() {
    }

    /**
     * Forwards the layout resource to Fragment, whose default onCreateView inflates it.
     */
    BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both casts require the runtime class to be NotificationsSettingsFragment, or the first
     * attach throws a ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            NotificationsSettingsInjector injector = (NotificationsSettingsInjector) generatedComponent();
            NotificationsSettingsFragment fragment = (NotificationsSettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null once detached, unless the fix flag read at first initialisation was true;
        // in that case the cached wrapper is returned even without a base context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return hiltContextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = hiltContextWrapper;
        // The wrapper is built only once, so a later attach must find the same activity behind it.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // inject is a no-op after its first run, so reaching it from both onAttach overloads
        // injects only once.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy of the inflater whose context is this fragment's wrapper, so views
        // inflated for the fragment receive that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids the lock once the manager is set, and
        // the recheck under componentLock makes createComponentManager run at most once per
        // instance.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

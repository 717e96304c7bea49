package nl.elletec.rng.section;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

/**
 * Extends Fragment directly but keeps the same attach and inject rules as the search base class.
 */
public abstract class HiltSectionFragment extends Fragment implements dq.c_2 {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    private boolean hasHiltContext = false;

    @Override
    public final Object y() {
        return getComponentManager().y();
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking over the volatile field, so concurrent callers share a single
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // Guards against a second injection when both attach overloads run.
        if (!injected) {
            injected = true;
            ((SectionFragmentInjector) y()).injectSectionFragment((SectionFragment) dq.e_2.a(this));
        }
    }

    @Override
    public Context V() {
        // Null while detached and no Hilt context was ever recorded. From then on the wrapped
        // context is returned.
        if (super.V() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void W0(Activity activity) {
        super.W0(activity);
        // A second attach must match the activity componentContext was built for; otherwise this
        // check fails.
        dq.d_2.c(componentContext == null
                || dagger.hilt.android.internal.managers.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Wrap the context first, then inject. Each call is a no-op after its first run.
        initializeComponentContext();
        inject();
    }

    @Override
    public void X0(Context context) {
        super.X0(context);
        initializeComponentContext();
        // Same order as W0, for the Context overload of attach.
        inject();
    }

    @Override
    public LayoutInflater j1(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.j1(savedInstanceState);
        // Views inflated by this fragment get the context from f_2.c through the cloned inflater.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(localInflater, this));
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    private void initializeComponentContext() {
        // Both fields are set only on the first call, from the base context of that moment.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.f_2.b(super.V(), this);
            hasHiltContext = xp.a_2.a(super.V());
        }
    }

    HiltSectionFragment() {
        super();
    }

    HiltSectionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public w0_2.b_2 getDefaultViewModelProviderFactory() {
        return aq.a_2.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}

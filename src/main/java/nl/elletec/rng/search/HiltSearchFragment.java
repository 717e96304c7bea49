package nl.elletec.rng.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

public abstract class HiltSearchFragment extends androidx.fragment.app.e_2 implements dq.c_2 {
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Set on the first inject() call so that later attaches do not inject a second time.
     */
    private boolean injected = false;

    private boolean hasHiltContext = false;

    HiltSearchFragment() {
        super();
    }

    HiltSearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object y() {
        return getComponentManager().y();
    }

    public final dagger.hilt.android.internal.managers.f_2 getComponentManager() {
        // Double-checked locking over the volatile field, so at most one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) y()).injectSearchFragment((SearchFragment) dq.e_2.a(this));
        }
    }

    @Override
    public Context V() {
        // Returns null only while the base context is null and no Hilt context was recorded.
        // Otherwise it returns componentContext, creating it if needed.
        if (super.V() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void W0(Activity activity) {
        super.W0(activity);
        // After componentContext exists, a later attach must pass the activity that f_2.d reports
        // for it. A different one fails with the message below.
        dq.d_2.c(componentContext == null
                || dagger.hilt.android.internal.managers.f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is built before injection. Both calls do nothing after the first time, so W0
        // and X0 may both run.
        initializeComponentContext();
        inject();
    }

    @Override
    public void X0(Context context) {
        super.X0(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater j1(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.j1(savedInstanceState);
        // The inflater is cloned with the context from f_2.c, so views inflated here do not use
        // the plain inflater's context.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(localInflater, this));
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    private void initializeComponentContext() {
        // Runs once: componentContext and hasHiltContext are fixed from the base context seen on
        // the first call.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.f_2.b(super.V(), this);
            hasHiltContext = xp.a_2.a(super.V());
        }
    }

    @Override
    public w0_2.b_2 getDefaultViewModelProviderFactory() {
        return aq.a_2.b(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}

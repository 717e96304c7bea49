package nl.elletec.rng.follow.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import xp.a_2;

/**
 * Hilt base class of {@link FollowAuthorDialog}: provides the component context and injects the dialog once.
 */
abstract class HiltFragmentBase extends androidx.fragment.app.e_2 implements dq.c_2 {
    // ContextWrapper for this fragment's component.
    private ContextWrapper componentContext;

    private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    // The dialog is only injected once.
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    /**
     * Created once. disableContextLookup is recorded at the same moment from the same base
     * context.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.f_2.b(super.V(), this);
            disableContextLookup = a_2.a(super.V());
        }
    }

    /**
     * Double-checked locking. The volatile field publishes the instance to other threads, and the
     * lock keeps it from being created twice.
     */
    public final dagger.hilt.android.internal.managers.f_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.f_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.f_2(this);
    }

    /**
     * The flag is set before injecting, so calls from both onAttach overloads inject only once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FollowAuthorDialogInjector)y())
                    .injectFollowAuthorDialog((FollowAuthorDialog)dq.e_2.a(this));
        }
    }

    // Result of the context check made when the component context was created; when set, the
    // component context is returned even while the base context is null.
    private boolean disableContextLookup;
    @Override
    public Context V() {
        // Check the base impl.
        if (super.V() == null && !disableContextLookup) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's d result
        // is this activity.
        dq.d_2.c(
                wrapper == null || dagger.hilt.android.internal.managers.f_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater j1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.j1(savedInstanceState);
        // Returns a clone, so the inflater from super.j1 is left unchanged.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
    }

    @Override
    public w0_2.b_2 getDefaultViewModelProviderFactory() {
        return aq.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object y() {
        return componentManager().y();
    }
}

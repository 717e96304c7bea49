/*
 * Connects a SignupButtonViewHolder to its inflated layout. The constructor finds the signupButton
 * view, keeps it, and sends its clicks to the holder's onSignupButtonClicked through a debouncing
 * listener. unbind undoes that and may run only once per binding.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class EventSignupButtonAdapterDelegate$SignupButtonViewHolder_ViewBinding implements Unbinder {
    private EventSignupButtonAdapterDelegate.SignupButtonViewHolder target;

    private View signupButtonView;

    @UiThread
    public EventSignupButtonAdapterDelegate$SignupButtonViewHolder_ViewBinding(final EventSignupButtonAdapterDelegate.SignupButtonViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no signupButton id. The description string
        // names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.signupButton, "method 'onSignupButtonClicked'");
        signupButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignupButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call fails the null check above.
        target = null;

        // Detaching the listener drops its captured reference to target, so the view no longer
        // reaches the holder.
        signupButtonView.setOnClickListener(null);
        signupButtonView = null;
    }
}

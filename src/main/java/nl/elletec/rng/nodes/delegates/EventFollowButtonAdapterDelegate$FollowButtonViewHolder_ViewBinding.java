/*
 * Attaches a debouncing click listener to the required followButton view of an event follow-button
 * row and forwards each accepted click to the holder's onFollowButtonClicked. unbind detaches the
 * listener again. The view is kept in a field only so that unbind can remove the listener and
 * release the view.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class EventFollowButtonAdapterDelegate$FollowButtonViewHolder_ViewBinding implements Unbinder {
    private EventFollowButtonAdapterDelegate.FollowButtonViewHolder target;

    private View followButton;

    public EventFollowButtonAdapterDelegate$FollowButtonViewHolder_ViewBinding(EventFollowButtonAdapterDelegate.FollowButtonViewHolder target,
                                                                           View source) {
        this.target = target;

        // A layout without followButton makes construction throw, and the message names
        // onFollowButtonClicked so the failing binding is easy to find.
        View view = Utils.findRequiredView(source, R.id.followButton, "method 'onFollowButtonClicked'");
        followButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFollowButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EventFollowButtonAdapterDelegate.FollowButtonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener drops the view's reference to the captured holder, so clicks
        // after unbind no longer reach it.
        followButton.setOnClickListener(null);
        followButton = null;
    }
}

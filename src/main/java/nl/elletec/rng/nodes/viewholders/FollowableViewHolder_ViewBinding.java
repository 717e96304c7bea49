/*
 * Binds a FollowableViewHolder's optional follow button and its surrounding block, forwarding
 * button clicks to onFollowButtonClicked. unbind may run once; it nulls both view fields and
 * removes the click listener.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class FollowableViewHolder_ViewBinding implements Unbinder {
  private FollowableViewHolder target;

  private View followButtonView;

  public FollowableViewHolder_ViewBinding(FollowableViewHolder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.followButton);
    // A missing button yields null; a view with this id that is not a Button throws.
    target.followButton = Utils.castView(view, R.id.followButton, "field 'followButton'", Button.class);
    // The click listener is attached only when the button exists.
    if (view != null) {
      followButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onFollowButtonClicked();
        }
      });
    }
    // Optional as well: null when the layout lacks this id.
    target.followButtonBlock = source.findViewById(R.id.followButtonBlock);
  }

  @Override
  public void unbind() {
    FollowableViewHolder target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followButton = null;
    target.followButtonBlock = null;

    if (followButtonView != null) {
      followButtonView.setOnClickListener(null);
      followButtonView = null;
    }
  }
}

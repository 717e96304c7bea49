/*
 * Binds the follow dialog's text view and routes clicks on the follow and cancel buttons to
 * onFollowButtonPressed and onCancelButtonPressed through debouncing listeners. The button views
 * are kept only in this object so unbind can remove their listeners. Calling unbind twice throws.
 */
package nl.elletec.rng.follow.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class SimpleFollowAuthorDialog_ViewBinding implements Unbinder {
  private SimpleFollowAuthorDialog target;

  private View followButtonView;

  private View cancelButtonView;

  public SimpleFollowAuthorDialog_ViewBinding(final SimpleFollowAuthorDialog target,
      View source) {
    this.target = target;

    View view;
    target._followUpdatesText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.followUpdatesText, "field '_followUpdatesText'", TextView.class);
    // The button is not stored in the dialog; a missing id makes this lookup throw.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.followButton, "method 'onFollowButtonPressed'");
    followButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowButtonPressed();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cancel, "method 'onCancelButtonPressed'");
    cancelButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleFollowAuthorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind stops at the check above.
    this.target = null;

    target._followUpdatesText = null;

    followButtonView.setOnClickListener(null);
    followButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}

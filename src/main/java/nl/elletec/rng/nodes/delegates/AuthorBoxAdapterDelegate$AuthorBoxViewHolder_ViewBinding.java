/*
 * Connects an AuthorBoxViewHolder to its inflated author box. The constructor looks up each view
 * by id, casts it into the holder's fields, and installs debounced click listeners on the name,
 * the image and the follow button. unbind clears the holder fields and detaches those listeners,
 * and it may run only once.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class AuthorBoxAdapterDelegate$AuthorBoxViewHolder_ViewBinding implements Unbinder {
  private AuthorBoxAdapterDelegate.AuthorBoxViewHolder target;

  private View authorNameView;

  private View authorsImageView;

  private View followButtonView;

  public AuthorBoxAdapterDelegate$AuthorBoxViewHolder_ViewBinding(final AuthorBoxAdapterDelegate.AuthorBoxViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Both the name and the image send taps to onAuthorsImageClicked, so tapping either one opens
    // the author's URL.
    view = Utils.findRequiredView(source, R.id.authorName, "method 'onAuthorsImageClicked'");
    target.authorName = Utils.castView(view, R.id.authorName, "field 'authorName'", TextView.class);
    authorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAuthorsImageClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.authorsImage, "method 'onAuthorsImageClicked'");
    target.authorsImage = Utils.castView(view, R.id.authorsImage, "field 'authorsImage'", CircleImageView.class);
    authorsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAuthorsImageClicked(clickedView);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // This lookup is optional: a layout without that id leaves the field null, and the delegate
    // checks for that null before using the field.
    target.authorsTwitter = Utils.findOptionalViewAsType(source, R.id.authorsTwitter, "field 'authorsTwitter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followButton, "field 'followButton' and method 'onFollowClicked'");
    target.followButton = Utils.castView(view, R.id.followButton, "field 'followButton'", Button.class);
    followButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFollowClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorBoxAdapterDelegate.AuthorBoxViewHolder target = this.target;
    // A second unbind throws, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorName = null;
    target.authorsImage = null;
    target.description = null;
    target.authorsTwitter = null;
    target.followButton = null;

    // The listener views are held separately because the holder fields that point to the same
    // views were set to null above.
    authorNameView.setOnClickListener(null);
    authorNameView = null;
    authorsImageView.setOnClickListener(null);
    authorsImageView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
  }
}

/*
 * Connects a ReadMoreViewHolder to the views of its inflated layout and sends taps on the parent
 * view to the holder's onViewClicked. The constructor fills the holder's view fields from the
 * source view and fails if the image or the parent view is missing, while the other lookups leave
 * their fields null. unbind undoes all of this and may run only once: a second call finds the
 * target already cleared and throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public class ReadMoreAdapterDelegate$ReadMoreViewHolder_ViewBinding implements Unbinder {
  private ReadMoreAdapterDelegate.ReadMoreViewHolder target;

  private View parentView;

  public ReadMoreAdapterDelegate$ReadMoreViewHolder_ViewBinding(
      final ReadMoreAdapterDelegate.ReadMoreViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without R.id.image makes this throw, whereas the optional lookups
    // below return null when their id is absent.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.premiumIcon = Utils.findOptionalViewAsType(source, R.id.premiumIcon, "field 'premiumIcon'", ImageView.class);
    target.chapeauView = Utils.findOptionalViewAsType(source, R.id.chapeau, "field 'chapeauView'", TextView.class);
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.contentView = source.findViewById(R.id.content);
    target.chapeauAndTitle = Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
    // The parent view is kept in a field only so that unbind can later remove the click listener
    // set here.
    view = Utils.findRequiredView(source, R.id.parentView, "method 'onViewClicked'");
    parentView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that come in quick succession, so one
    // burst of taps opens the link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadMoreAdapterDelegate.ReadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any later unbind call fail at the null
    // check above.
    this.target = null;

    target.imageView = null;
    target.premiumIcon = null;
    target.chapeauView = null;
    target.titleView = null;
    target.contentView = null;
    target.chapeauAndTitle = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}

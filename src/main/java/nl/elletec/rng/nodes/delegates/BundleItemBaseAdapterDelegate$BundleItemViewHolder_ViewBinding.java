/*
 * Binds a BundleItemViewHolder to the views inside one inflated item layout, and later undoes that
 * binding. The constructor looks up each view by id and writes it into the holder's public fields.
 * It also attaches debounced click listeners to the parent view and the read-more button when the
 * layout has them. unbind clears the fields and detaches the listeners. Every field except
 * backgroundImage is looked up as optional, so one holder type can serve layouts that leave most
 * of these views out.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public class BundleItemBaseAdapterDelegate$BundleItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private BundleItemBaseAdapterDelegate.BundleItemViewHolder target;

  /**
   * Kept only so unbind can detach the click listener; it stays null when the layout has no such
   * view.
   */
  private View readMoreButton;

  private View parentView;

  public BundleItemBaseAdapterDelegate$BundleItemViewHolder_ViewBinding(final BundleItemBaseAdapterDelegate.BundleItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This is the only required lookup: a layout without R.id.image makes the constructor throw
    // IllegalStateException, while each optional lookup just leaves its field null.
    target.backgroundImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'backgroundImage'", AspectRatioImageView.class);
    target.lead = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.lead, "field 'lead'", TextView.class);
    target.chapeau = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
    target.chapeauContainer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chapeau_container, "field 'chapeauContainer'", TextView.class);
    target.duration = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.chapeauAndTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
    target.playIcon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
    target.slideshowIcon = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.slideshowIcon, "field 'slideshowIcon'", ImageView.class);
    target.brightStuffBadge = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.brightStuffBadge, "field 'brightStuffBadge'", ImageView.class);
    target.date = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.imageContainer = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.image_container, "field 'imageContainer'", CardView.class);
    // A plain findViewById is enough here because only the click listener is needed, not a holder
    // field.
    view = source.findViewById(R.id.parentView);
    if (view != null) {
      parentView = view;
      // The debouncing listener ignores further clicks until the main thread has run again after
      // the first one, so a fast double tap opens the link once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onParentClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.readMoreButton);
    if (view != null) {
      readMoreButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onReadMoreButtonClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BundleItemBaseAdapterDelegate.BundleItemViewHolder target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backgroundImage = null;
    target.lead = null;
    target.chapeau = null;
    target.chapeauContainer = null;
    target.duration = null;
    target.chapeauAndTitle = null;
    target.playIcon = null;
    target.slideshowIcon = null;
    target.brightStuffBadge = null;
    target.date = null;
    target.imageContainer = null;

    if (parentView != null) {
      // Removing the listener drops the anonymous class's captured reference to the holder, so the
      // view no longer keeps the holder reachable.
      parentView.setOnClickListener(null);
      parentView = null;
    }
    if (readMoreButton != null) {
      readMoreButton.setOnClickListener(null);
      readMoreButton = null;
    }
  }
}

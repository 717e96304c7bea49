/*
 * Connects a slideshow row's holder to its views. It looks up five required views, stores them in
 * the holder's fields, and makes both the link button and the image call onLinkButtonClicked when
 * tapped. It keeps its own references to those two clickable views, so unbind can remove their
 * listeners before clearing every field.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class BlockSlideshowAdapterDelegate$BlockSlideshowViewHolder_ViewBinding implements Unbinder {
  private BlockSlideshowAdapterDelegate.BlockSlideshowViewHolder target;

  private View linkButtonView;
  private View imageView;

  public BlockSlideshowAdapterDelegate$BlockSlideshowViewHolder_ViewBinding(BlockSlideshowAdapterDelegate.BlockSlideshowViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click wiring. It throws if the id is missing, and
    // the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.linkButton, "field 'linkButton' and method 'onLinkButtonClicked'");
    target.linkButton = Utils.castView(view, R.id.linkButton, "field 'linkButton'", TextView.class);
    linkButtonView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkButtonClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    // The image is wired to the same handler as the link button, so tapping the picture also
    // follows the block's link.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onLinkButtonClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", AspectRatioImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlockSlideshowAdapterDelegate.BlockSlideshowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkButton = null;
    target.title = null;
    target.caption = null;
    target.copyright = null;
    target.image = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the cleared holder.
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}

/*
 * Connects a LinkToBundleViewHolder to its inflated row. The constructor looks up the title and
 * count TextViews by id and stores them in the holder, then hooks the parentView element to
 * onParentClicked through a debouncing click listener. unbind reverses all of this once: it clears
 * the holder fields and detaches the listener, and a second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class ArticleLinkToBundleAdapterDelegate$LinkToBundleViewHolder_ViewBinding implements Unbinder {
  private ArticleLinkToBundleAdapterDelegate.LinkToBundleViewHolder target;

  private View parentView;

  public ArticleLinkToBundleAdapterDelegate$LinkToBundleViewHolder_ViewBinding(ArticleLinkToBundleAdapterDelegate.LinkToBundleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.bundleTitle = Utils.findRequiredViewAsType(source, R.id.bundleTitle, "field 'bundleTitle'", TextView.class);
    target.numberOfArticles = Utils.findRequiredViewAsType(source, R.id.numberOfArticles, "field 'numberOfArticles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentView, "method 'onParentClicked'");
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onParentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleLinkToBundleAdapterDelegate.LinkToBundleViewHolder target = this.target;
    // The nulled target marks a finished unbind, so a repeated call fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bundleTitle = null;
    target.numberOfArticles = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}

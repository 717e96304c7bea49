/*
 * Connects a BlockAutoscaleCombinedViewHolder to its inflated layout by looking up each container
 * and the background image by id and storing them in the holder's fields. No click listeners are
 * installed. unbind only clears those fields, and it may run once.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BlockAutoscaleCombinedAdapterDelegate$BlockAutoscaleCombinedViewHolder_ViewBinding implements Unbinder {
  private BlockAutoscaleCombinedAdapterDelegate.BlockAutoscaleCombinedViewHolder target;

  public BlockAutoscaleCombinedAdapterDelegate$BlockAutoscaleCombinedViewHolder_ViewBinding(
      BlockAutoscaleCombinedAdapterDelegate.BlockAutoscaleCombinedViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids fails at bind time with an
    // exception that names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", ViewGroup.class);
    target.openingView = Utils.findRequiredViewAsType(source, R.id.openingView, "field 'openingView'", ViewGroup.class);
    target.secondOpeningView = Utils.findRequiredViewAsType(source, R.id.secondOpeningView, "field 'secondOpeningView'", ViewGroup.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.itemListView, "field 'itemListView'", ViewGroup.class);
    target.moreButtonView = Utils.findRequiredViewAsType(source, R.id.moreButtonView, "field 'moreButtonView'", ViewGroup.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockAutoscaleCombinedAdapterDelegate.BlockAutoscaleCombinedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.titleView = null;
    target.openingView = null;
    target.secondOpeningView = null;
    target.itemListView = null;
    target.moreButtonView = null;
    target.backgroundImage = null;
  }
}

/*
 * Binds the required list RecyclerView and the dark autoscale colour into a
 * BlockOpeningListViewHolder, and clears the list reference on unbind. Because the list is
 * required, construction fails when the layout lacks it; the colour is resolved from the source
 * view's context.
 */
package nl.elletec.rng.nodes.viewholders;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BlockOpeningListViewHolder_ViewBinding implements Unbinder {
  private BlockOpeningListViewHolder target;

  public BlockOpeningListViewHolder_ViewBinding(BlockOpeningListViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

    Context context = source.getContext();
    target._autoscaleDarkColor = ContextCompat.getColor(context, R.color.autoscale_dark_theme);
  }

  @Override
  public void unbind() {
    BlockOpeningListViewHolder target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}

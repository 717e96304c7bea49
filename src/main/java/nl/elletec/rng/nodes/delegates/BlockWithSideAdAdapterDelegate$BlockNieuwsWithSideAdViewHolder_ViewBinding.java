/*
 * Connects the side-ad row's holder to its RecyclerView grid and its ad container, both of them
 * required, and clears them on unbind.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

public class BlockWithSideAdAdapterDelegate$BlockNieuwsWithSideAdViewHolder_ViewBinding implements Unbinder {
  private BlockWithSideAdAdapterDelegate.BlockNieuwsWithSideAdViewHolder target;

  public BlockWithSideAdAdapterDelegate$BlockNieuwsWithSideAdViewHolder_ViewBinding(BlockWithSideAdAdapterDelegate.BlockNieuwsWithSideAdViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming field 'grid', if the row has no view with this id or that view is not a
    // RecyclerView.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BlockWithSideAdAdapterDelegate.BlockNieuwsWithSideAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding a second time throws, because the first call cleared target.
    this.target = null;

    target.grid = null;
    target.adContainer = null;
  }
}

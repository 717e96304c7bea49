package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.view.ViewGroup;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class Block4NodesAdapterDelegate$Block4NodesViewHolder_ViewBinding implements Unbinder {
  private Block4NodesAdapterDelegate.Block4NodesViewHolder target;

  public Block4NodesAdapterDelegate$Block4NodesViewHolder_ViewBinding(Block4NodesAdapterDelegate.Block4NodesViewHolder target, View source) {
    this.target = target;
    target.titleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'titleView'", ViewGroup.class);
    target.openingView = Utils.findOptionalViewAsType(source, R.id.openingView, "field 'openingView'", ViewGroup.class);
    target.item1View = Utils.findOptionalViewAsType(source, R.id.item1, "field 'item1View'", ViewGroup.class);
    target.item2View = Utils.findOptionalViewAsType(source, R.id.item2, "field 'item2View'", ViewGroup.class);
    target.item3View = Utils.findOptionalViewAsType(source, R.id.item3, "field 'item3View'", ViewGroup.class);
    target.moreButtonView = Utils.findOptionalViewAsType(source, R.id.moreButtonView, "field 'moreButtonView'", ViewGroup.class);
    target.dividerBottom = Utils.findOptionalViewAsType(source, R.id.dividerBottom, "field 'dividerBottom'", View.class);
  }

  @Override
  public void unbind() {
    Block4NodesAdapterDelegate.Block4NodesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.openingView = null;
    target.item1View = null;
    target.item2View = null;
    target.item3View = null;
    target.moreButtonView = null;
    target.dividerBottom = null;
  }
}

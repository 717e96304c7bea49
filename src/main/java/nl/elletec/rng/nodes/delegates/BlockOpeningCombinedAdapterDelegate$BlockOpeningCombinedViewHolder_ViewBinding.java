/*
 * Connects the combined opening row's holder to its views. The constructor looks up three
 * ViewGroups in the inflated row and stores them in the holder's fields, and unbind clears them
 * again. The opening and list views must exist, while the tabs view may be absent.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

public class BlockOpeningCombinedAdapterDelegate$BlockOpeningCombinedViewHolder_ViewBinding implements Unbinder {
  private BlockOpeningCombinedAdapterDelegate.BlockOpeningCombinedViewHolder target;

  public BlockOpeningCombinedAdapterDelegate$BlockOpeningCombinedViewHolder_ViewBinding(BlockOpeningCombinedAdapterDelegate.BlockOpeningCombinedViewHolder target,
      View source) {
    this.target = target;

    target.openingView = Utils.findRequiredViewAsType(source, R.id.openingView, "field 'openingView'", ViewGroup.class);
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.itemListView, "field 'itemListView'", ViewGroup.class);
    // This lookup is optional. A layout without this id leaves tabsView null, and the holder's
    // bind checks for that before building the tabs.
    target.tabsView = Utils.findOptionalViewAsType(source, R.id.tabsWithArticlesView, "field 'tabsView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BlockOpeningCombinedAdapterDelegate.BlockOpeningCombinedViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openingView = null;
    target.itemListView = null;
    target.tabsView = null;
  }
}

package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class NodeItemColumnAdapterDelegate$NodeItemColumnViewHolder_ViewBinding implements Unbinder {
  private NodeItemColumnAdapterDelegate.NodeItemColumnViewHolder target;

  public NodeItemColumnAdapterDelegate$NodeItemColumnViewHolder_ViewBinding(NodeItemColumnAdapterDelegate.NodeItemColumnViewHolder target, View source) {
    this.target = target;
    target.chevronText = Utils.findRequiredViewAsType(source, R.id.chevronText, "field 'chevronText'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeItemColumnAdapterDelegate.NodeItemColumnViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.chevronText = null;
  }
}

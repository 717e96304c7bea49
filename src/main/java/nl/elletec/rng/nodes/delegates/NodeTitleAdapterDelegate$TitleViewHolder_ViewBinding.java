/*
 * Connects a node-title holder to its inflated layout by looking up its single text view, and
 * clears that field again in unbind(), which may run only once.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class NodeTitleAdapterDelegate$TitleViewHolder_ViewBinding implements Unbinder {
    private NodeTitleAdapterDelegate.TitleViewHolder target;

    public NodeTitleAdapterDelegate$TitleViewHolder_ViewBinding(NodeTitleAdapterDelegate.TitleViewHolder target, View source) {
        this.target = target;

        // The text view is required, so a layout without it fails here instead of returning a null
        // field.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        NodeTitleAdapterDelegate.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}

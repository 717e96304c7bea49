/*
 * Binds NodeFragment on top of the content-fragment binding. It adds a required recycler view, two
 * optional views that may be absent from the layout, and two pixel sizes read from dimension
 * resources. unbind nulls the three views, then runs the parent unbind; the two sizes keep their
 * values.
 */
package nl.elletec.rng.nodes;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.elletec.rng.ContentFragment_ViewBinding;
import nl.elletec.rtlnieuws.R;

public final class NodeFragment_ViewBinding extends ContentFragment_ViewBinding {
    private NodeFragment target;

    public NodeFragment_ViewBinding(NodeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Optional views: null when the layout doesn't contain them
        target.blueGuilotine = source.findViewById(R.id.blueGuilotine);
        target.blueBox = source.findViewById(R.id.blueBox);

        Resources res = source.getContext().getResources();

        // getDimensionPixelSize converts the dimension to whole pixels for the current density,
        // and a non-zero size becomes at least one pixel.
        target.toolbarHeight = res.getDimensionPixelSize(R.dimen.toolbar_height);
        target.statusbarHeight = res.getDimensionPixelSize(R.dimen.statusbar_height);
    }

    @Override
    public void unbind() {
        NodeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.blueGuilotine = null;
        target.blueBox = null;

        // Runs after this class's own fields are cleared.
        super.unbind();
    }
}

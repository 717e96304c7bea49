/*
 * Extends the shared content-fragment binding with a recycler view. The super constructor binds
 * the inherited views before recyclerView is looked up. unbind clears recyclerView and then
 * delegates to the parent unbind.
 */
package nl.elletec.rng.nodes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.elletec.rng.ContentFragment_ViewBinding;
import nl.elletec.rtlnieuws.R;

public final class MoreMenuFragment_ViewBinding extends ContentFragment_ViewBinding {
    /**
     * Typed reference this class uses for its own already-cleared guard.
     */
    private MoreMenuFragment target;

    public MoreMenuFragment_ViewBinding(MoreMenuFragment target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreMenuFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        // The parent unbind runs last, after this class's field is cleared.
        super.unbind();
    }
}

/*
 * Extends the small-opening binding with one extra view for BroadcastItemViewHolder: the
 * superclass constructor binds the inherited fields first, then titleWithDate is looked up. unbind
 * clears that field before handing over to the superclass unbind.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import butterknife.internal.Utils;

import nl.elletec.rng.nodes.viewholders.BlockItemOpeningSmallViewHolder_ViewBinding;
import nl.elletec.rng.widget.TextViewWithDate;
import nl.elletec.rtlnieuws.R;

public class BroadcastItemAdapterDelegate$BroadcastItemViewHolder_ViewBinding extends BlockItemOpeningSmallViewHolder_ViewBinding {
    /**
     * Kept apart from the superclass's own target so each level checks and clears its own
     * reference.
     */
    private BroadcastItemAdapterDelegate.BroadcastItemViewHolder target2;

    public BroadcastItemAdapterDelegate$BroadcastItemViewHolder_ViewBinding(BroadcastItemAdapterDelegate.BroadcastItemViewHolder target2,
            View source) {
        super(target2, source);
        this.target2 = target2;

        // Optional lookup: titleWithDate is null when the layout lacks it, which is why the
        // delegate checks it before use.
        target2.titleWithDate = Utils.findOptionalViewAsType(source, R.id.titleWithDate, "field 'titleWithDate'", TextViewWithDate.class);
    }

    @Override
    public void unbind() {
        BroadcastItemAdapterDelegate.BroadcastItemViewHolder target2 = this.target2;
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target2.titleWithDate = null;

        super.unbind();
    }
}

/*
 * Extends the base binding to wire and clear the two related-article views as well. The
 * constructor lets the base assign the shared fields first, then looks up the heading and the
 * nested list. unbind clears its own two fields and then hands off to the base unbind, which
 * clears the rest.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BaseSectionItemWithRelatedViewHolder_ViewBinding extends BaseSectionItemViewHolder_ViewBinding {
    /**
     * The same holder object the base binding stores; null after unbind.
     */
    private BaseSectionItemWithRelatedViewHolder holder2;

    public BaseSectionItemWithRelatedViewHolder_ViewBinding(BaseSectionItemWithRelatedViewHolder holder2, View view) {
        super(holder2, view);
        this.holder2 = holder2;

        // Both related-article views are required, so a layout without them fails here.
        holder2.titleRelated = Utils.findRequiredViewAsType(view, R.id.titleRelated, "field 'titleRelated'", TextView.class);
        holder2.relatedArticlesList = Utils.findRequiredViewAsType(view, R.id.relatedArticlesList, "field 'relatedArticlesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseSectionItemWithRelatedViewHolder holder2 = this.holder2;
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling first makes a repeated unbind throw here, before the base unbind runs a
            // second time.
            this.holder2 = null;

            holder2.titleRelated = null;
            holder2.relatedArticlesList = null;

            // The base unbind then clears the shared view fields and its own holder reference.
            super.unbind();
        }
    }
}

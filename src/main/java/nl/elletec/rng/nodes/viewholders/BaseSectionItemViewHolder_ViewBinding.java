/*
 * Wires the view fields of a BaseSectionItemViewHolder from a row view and clears them again. The
 * constructor assigns each view field and converts the vertical padding dimension to pixels.
 * unbind checks that the binding has not been cleared already, then nulls the stored holder and
 * every view field. blockItemPaddingVertical keeps its value after unbind.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

/**
 * Assigns and clears the holder's views. Fields found with plain findViewById may be null; the
 * rest go through Utils.findViewAsType with a field description.
 */
public class BaseSectionItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; null marks the binding as cleared.
     */
    private BaseSectionItemViewHolder holder;

    public BaseSectionItemViewHolder_ViewBinding(BaseSectionItemViewHolder holder, View view) {
        this.holder = holder;

        // The string argument names the field in the error that is raised when the layout lacks
        // the required view.
        holder.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        holder.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'", TextView.class);
        holder.parentView = Utils.findRequiredViewAsType(view, R.id.parentView, "field 'parentView'", ViewGroup.class);
        // Looked up without a requirement, so this field may be null; the holder checks it before
        // hiding or showing the divider.
        holder.dividerBottom = view.findViewById(R.id.dividerBottom);
        holder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        holder.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
        holder.chapeauAndTitle = Utils.findRequiredViewAsType(view, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
        holder.label = Utils.findRequiredViewAsType(view, R.id.chapeau, "field 'label'", TextView.class);
        holder.chapeauContainer = Utils.findRequiredViewAsType(view, R.id.chapeau_container, "field 'chapeauContainer'", TextView.class);
        holder.lead = Utils.findRequiredViewAsType(view, R.id.lead, "field 'lead'", TextView.class);
        holder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        holder.imageContainer = Utils.findRequiredViewAsType(view, R.id.image_container, "field 'imageContainer'", CardView.class);
        // May be null; applyColorMode and its label-dimming rule both test this field before use.
        holder.imageReadMask = view.findViewById(R.id.read_mask);
        holder.playIcon = Utils.findRequiredViewAsType(view, R.id.playIcon, "field 'playIcon'", ImageView.class);
        holder.slideshowIcon = Utils.findRequiredViewAsType(view, R.id.slideshowIcon, "field 'slideshowIcon'", ImageView.class);
        holder.premiumIcon = Utils.findRequiredViewAsType(view, R.id.premiumIcon, "field 'premiumIcon'", ImageView.class);
        // sectionBackground, titleBackground and bottomHalf may each be null when the layout does
        // not contain them.
        holder.sectionBackground = view.findViewById(R.id.sectionBackground);
        holder.titleBackground = view.findViewById(R.id.titleBackground);
        holder.bottomHalf = view.findViewById(R.id.bottomHalf);
        // Ids missing from the layout are dropped, so the list holds zero to four views, kept in
        // the listed order.
        holder.contentViews = Utils.listFilteringNull(new View[]{view.findViewById(R.id.contentView), view.findViewById(R.id.item1), view.findViewById(R.id.item2), view.findViewById(R.id.item3)});
        // Converts the dimension resource to whole pixels for the holder's padding arithmetic.
        holder.blockItemPaddingVertical = view.getContext().getResources().getDimensionPixelSize(R.dimen.block_item_padding_vertical);
    }

    @Override
    public void unbind() {
        // Copying the field to a local lets the method null it before clearing the views; the
        // second call to unbind then finds null and throws.
        BaseSectionItemViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;

            holder.date = null;
            holder.duration = null;
            holder.parentView = null;
            holder.dividerBottom = null;
            holder.title = null;
            holder.number = null;
            holder.chapeauAndTitle = null;
            holder.label = null;
            holder.chapeauContainer = null;
            holder.lead = null;
            holder.image = null;
            holder.imageContainer = null;
            holder.imageReadMask = null;
            holder.playIcon = null;
            holder.slideshowIcon = null;
            holder.premiumIcon = null;
            holder.sectionBackground = null;
            holder.titleBackground = null;
            holder.bottomHalf = null;
            holder.contentViews = null;

        }
    }
}

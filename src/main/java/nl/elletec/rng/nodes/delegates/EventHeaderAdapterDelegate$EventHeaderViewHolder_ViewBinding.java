/*
 * Binds event-header holder fields to views in an inflated row and clears them on unbind.
 * chapeauAndTitle, date and time use optional lookups and may end up null. image and the
 * articleLead view are required, so construction throws if either is missing. premiumIcon is
 * fetched with a plain findViewById and is null when the layout has none.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public class EventHeaderAdapterDelegate$EventHeaderViewHolder_ViewBinding implements Unbinder {
    private EventHeaderAdapterDelegate.EventHeaderViewHolder target;

    public EventHeaderAdapterDelegate$EventHeaderViewHolder_ViewBinding(EventHeaderAdapterDelegate.EventHeaderViewHolder target,
                                                                   View source) {
        this.target = target;

        target.chapeauAndTitle = Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
        // The field is called lead, but the layout must supply the id articleLead; without it,
        // construction throws.
        target.lead = Utils.findRequiredViewAsType(source, R.id.articleLead, "field 'lead'", TextView.class);
        target.premiumIcon = source.findViewById(R.id.premiumIcon);
    }

    @Override
    public void unbind() {
        EventHeaderAdapterDelegate.EventHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw rather than run twice.
        this.target = null;

        target.chapeauAndTitle = null;
        target.date = null;
        target.time = null;
        target.image = null;
        target.lead = null;
        target.premiumIcon = null;
    }
}

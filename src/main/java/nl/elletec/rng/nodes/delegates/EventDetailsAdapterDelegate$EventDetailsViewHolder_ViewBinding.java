/*
 * Binds event-detail holder fields to views in an inflated row and clears them on unbind. Date,
 * time, location and price use optional lookups, so a layout may omit any of them and the field is
 * then null. The image lookup is required and throws if that view is absent. premiumIcon comes
 * from a plain findViewById, so it too is null when missing.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class EventDetailsAdapterDelegate$EventDetailsViewHolder_ViewBinding implements Unbinder {
    private EventDetailsAdapterDelegate.EventDetailsViewHolder target;

    public EventDetailsAdapterDelegate$EventDetailsViewHolder_ViewBinding(EventDetailsAdapterDelegate.EventDetailsViewHolder target,
                                                                      View source) {
        this.target = target;

        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.location = Utils.findOptionalViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AspectRatioImageView.class);
        // The holder field is typed as plain View, so no typed lookup or cast is needed; a layout
        // without the id simply yields null.
        target.premiumIcon = source.findViewById(R.id.premiumIcon);
    }

    @Override
    public void unbind() {
        EventDetailsAdapterDelegate.EventDetailsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of clearing the fields a
        // second time.
        this.target = null;

        target.date = null;
        target.time = null;
        target.location = null;
        target.price = null;
        target.image = null;
        target.premiumIcon = null;
    }
}

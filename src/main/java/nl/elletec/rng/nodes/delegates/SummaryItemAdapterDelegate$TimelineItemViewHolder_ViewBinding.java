/*
 * Looks up the timeline item holder's title, date-time, link and two grey line views in the source
 * view and stores them on the holder, then clears them all on unbind. Title, date-time and both
 * lines must exist in the layout or the lookup throws; link is optional and stays null when
 * absent.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

public class SummaryItemAdapterDelegate$TimelineItemViewHolder_ViewBinding implements Unbinder {
    private SummaryItemAdapterDelegate.TimelineItemViewHolder target;

    public SummaryItemAdapterDelegate$TimelineItemViewHolder_ViewBinding(SummaryItemAdapterDelegate.TimelineItemViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
        // Optional lookup: a layout without this id leaves link null, and the adapter checks for
        // that before using it.
        target.link = Utils.findOptionalViewAsType(source, R.id.link, "field 'link'", TextView.class);
        target.topGreyLine = Utils.findRequiredView(source, R.id.topGreyLine, "field 'topGreyLine'");
        target.bottomGreyLine = Utils.findRequiredView(source, R.id.bottomGreyLine, "field 'bottomGreyLine'");
    }

    @Override
    public void unbind() {
        SummaryItemAdapterDelegate.TimelineItemViewHolder target = this.target;
        // Unbinding works only once: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.dateTime = null;
        target.link = null;
        target.topGreyLine = null;
        target.bottomGreyLine = null;
    }
}

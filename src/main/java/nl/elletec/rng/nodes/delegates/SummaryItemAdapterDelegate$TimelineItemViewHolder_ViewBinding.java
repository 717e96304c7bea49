package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import g6.d_2;
import nl.elletec.rtlnieuws.R;

/**
 * Wires the holder's view fields to views in the item layout. unbind clears them again.
 */
public class SummaryItemAdapterDelegate$TimelineItemViewHolder_ViewBinding implements Unbinder {
    private SummaryItemAdapterDelegate.TimelineItemViewHolder target;

    public SummaryItemAdapterDelegate$TimelineItemViewHolder_ViewBinding(SummaryItemAdapterDelegate.TimelineItemViewHolder target, View source) {
        this.target = target;

        target.title = d_2.e(source, R.id.title, "field 'title'", TextView.class);
        target.dateTime = d_2.e(source, R.id.dateTime, "field 'dateTime'", TextView.class);
        target.link = d_2.c(source, R.id.link, "field 'link'", TextView.class);
        target.topGreyLine = d_2.d(source, R.id.topGreyLine, "field 'topGreyLine'");
        target.bottomGreyLine = d_2.d(source, R.id.bottomGreyLine, "field 'bottomGreyLine'");
    }

    @Override
    public void unbind() {
        SummaryItemAdapterDelegate.TimelineItemViewHolder target = this.target;
        // Unbinding works only once. The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the views.
        target.title = null;
        target.dateTime = null;
        target.link = null;
        target.topGreyLine = null;
        target.bottomGreyLine = null;
    }
}

/*
 * Binds the timeline header holder's title, lead and chapeau fields to their views in the item
 * layout. title and lead are required; chapeau is optional and stays null when missing. unbind
 * nulls all three, and a second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public class TimelineHeaderAdapterDelegate$TimelineHeaderViewHolder_ViewBinding implements Unbinder {

  private TimelineHeaderAdapterDelegate.TimelineHeaderViewHolder target;

  public TimelineHeaderAdapterDelegate$TimelineHeaderViewHolder_ViewBinding(TimelineHeaderAdapterDelegate.TimelineHeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.articleTitle, "field 'title'", TextView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.articleLead, "field 'lead'", TextView.class);
    target.chapeau = Utils.findOptionalViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineHeaderAdapterDelegate.TimelineHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lead = null;
    target.chapeau = null;
  }
}

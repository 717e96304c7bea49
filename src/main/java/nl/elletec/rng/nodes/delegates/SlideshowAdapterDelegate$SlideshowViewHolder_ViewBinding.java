/*
 * Connects a slideshow view holder to its layout. The pager, label, text and page indicator are
 * required, while the lead is optional and may stay null. No click listeners are attached, so
 * unbind only clears the fields and throws on a second call.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import nl.elletec.rng.widget.OffsetCirclePageIndicator;
import nl.elletec.rtlnieuws.R;
import butterknife.internal.Utils;

public class SlideshowAdapterDelegate$SlideshowViewHolder_ViewBinding implements Unbinder {
  private SlideshowAdapterDelegate.SlideshowViewHolder target;

  public SlideshowAdapterDelegate$SlideshowViewHolder_ViewBinding(
      SlideshowAdapterDelegate.SlideshowViewHolder target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // A layout without a lead leaves this field null, so any code that writes to the lead must
    // accept null.
    target.lead = Utils.findOptionalViewAsType(source, R.id.lead, "field 'lead'", TextView.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", OffsetCirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    SlideshowAdapterDelegate.SlideshowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.label = null;
    target.text = null;
    target.lead = null;
    target.pageIndicator = null;
  }
}

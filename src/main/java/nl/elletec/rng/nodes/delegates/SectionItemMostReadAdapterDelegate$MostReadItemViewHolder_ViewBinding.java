/*
 * Extends the base section-item binding with the number and contentFrame views of a most-read row.
 * The superclass binds the shared views first. unbind clears these two fields and then hands over
 * to the superclass unbind.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder_ViewBinding;
import nl.elletec.rtlnieuws.R;

public class SectionItemMostReadAdapterDelegate$MostReadItemViewHolder_ViewBinding extends BaseSectionItemViewHolder_ViewBinding {
  private SectionItemMostReadAdapterDelegate.MostReadItemViewHolder target;

  public SectionItemMostReadAdapterDelegate$MostReadItemViewHolder_ViewBinding(
      SectionItemMostReadAdapterDelegate.MostReadItemViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // number is a required lookup, so the layout must contain R.id.number; contentFrame may be
    // absent and then stays null.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.contentFrame = source.findViewById(R.id.contentFrame);
  }

  @Override
  public void unbind() {
    SectionItemMostReadAdapterDelegate.MostReadItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.contentFrame = null;

    super.unbind();
  }
}

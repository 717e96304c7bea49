/*
 * Adds the optional titleWithDate view on top of the base section item bindings. The base
 * constructor binds its fields first. unbind clears this class's field and then delegates, and
 * each level keeps its own target and its own guard against a second call.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;

import butterknife.internal.Utils;

import nl.elletec.rng.widget.TextViewWithDate;
import nl.elletec.rtlnieuws.R;

public class SectionItemWithDateViewHolder_ViewBinding extends BaseSectionItemViewHolder_ViewBinding {
  private SectionItemWithDateViewHolder target;

  public SectionItemWithDateViewHolder_ViewBinding(SectionItemWithDateViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.titleWithDate = Utils.findOptionalViewAsType(source, R.id.titleWithDate, "field 'titleWithDate'", TextViewWithDate.class);
  }

  @Override
  public void unbind() {
    SectionItemWithDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleWithDate = null;

    super.unbind();
  }
}

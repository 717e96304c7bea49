/*
 * Adds the optional darkTopHalf view to the base section-item binding. The constructor lets the
 * base bind first and then looks the view up; unbind clears this class's field before delegating
 * to the base unbind.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;

import nl.elletec.rtlnieuws.R;

public class BlockItemOpeningSmallViewHolder_ViewBinding extends BaseSectionItemViewHolder_ViewBinding {
  private BlockItemOpeningSmallViewHolder target;

  public BlockItemOpeningSmallViewHolder_ViewBinding(BlockItemOpeningSmallViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    // findViewById returns null when the id is absent, so this view is optional.
    target.darkTopHalf = source.findViewById(R.id.darkTopHalf);
  }

  @Override
  public void unbind() {
    BlockItemOpeningSmallViewHolder target = this.target;
    // A second call throws here, before the base unbind runs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.darkTopHalf = null;

    super.unbind();
  }
}

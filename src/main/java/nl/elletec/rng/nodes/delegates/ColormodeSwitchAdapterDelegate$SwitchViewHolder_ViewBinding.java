/*
 * Binds the colour-mode switch holder with ButterKnife. Only the divider view is looked up and
 * stored on the holder, and unbind nulls it again.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class ColormodeSwitchAdapterDelegate$SwitchViewHolder_ViewBinding implements Unbinder {
  private ColormodeSwitchAdapterDelegate.SwitchViewHolder target;

  public ColormodeSwitchAdapterDelegate$SwitchViewHolder_ViewBinding(ColormodeSwitchAdapterDelegate.SwitchViewHolder target, View source) {
    this.target = target;
    // The lookup is required, so a layout without this id fails at binding time.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", View.class);
  }

  @Override
  public void unbind() {
    ColormodeSwitchAdapterDelegate.SwitchViewHolder target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.divider = null;
  }
}

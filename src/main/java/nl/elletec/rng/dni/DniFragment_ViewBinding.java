/*
 * Butter Knife view binding for DniFragment. The superclass constructor binds ContentFragment's
 * views first, then recyclerView is looked up. unbind clears this binding and then the
 * superclass's.
 */
package nl.elletec.rng.dni;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.elletec.rng.ContentFragment_ViewBinding;
import nl.elletec.rng.R;

public final class DniFragment_ViewBinding extends ContentFragment_ViewBinding {
  private DniFragment target;

  public DniFragment_ViewBinding(DniFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws if the layout lacks R.id.recyclerView or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DniFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}

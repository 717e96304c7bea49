/*
 * Binds the title and underline views of a MenuSubitemViewHolder and nulls them again on unbind.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class MenuSubitemViewHolder_ViewBinding implements Unbinder {
  private MenuSubitemViewHolder target;

  public MenuSubitemViewHolder_ViewBinding(MenuSubitemViewHolder target, View source) {
    this.target = target;

    // A missing title throws, but a missing underline only leaves the field null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.underline = source.findViewById(R.id.underline);
  }

  @Override
  public void unbind() {
    MenuSubitemViewHolder target = this.target;
    // The first unbind clears target, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.underline = null;
  }
}

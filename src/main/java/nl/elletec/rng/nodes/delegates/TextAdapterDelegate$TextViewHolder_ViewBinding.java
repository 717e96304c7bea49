/*
 * Binds the text holder's single textView field to the text view in the item layout, failing if
 * that view is missing. unbind clears the field, and a second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public class TextAdapterDelegate$TextViewHolder_ViewBinding implements Unbinder {

  private TextAdapterDelegate.TextViewHolder target;

  public TextAdapterDelegate$TextViewHolder_ViewBinding(TextAdapterDelegate.TextViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextAdapterDelegate.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
